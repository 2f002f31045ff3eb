package com.ralvilia.collage.ralvilia.frame;

/**
 * The emoji categories of the sticker dialog, one per category button, each with its emoji
 * drawables.
 */
public enum ToolOption {
    OPTION_A(R.drawable.emoji_a1, R.drawable.emoji_a2, R.drawable.emoji_a3),
    OPTION_B(R.drawable.emoji_b1, R.drawable.emoji_b2, R.drawable.emoji_b3),
    OPTION_C(R.drawable.emoji_c1, R.drawable.emoji_c2, R.drawable.emoji_c3),
    OPTION_D(R.drawable.emoji_d1, R.drawable.emoji_d2, R.drawable.emoji_d3),
    OPTION_E(R.drawable.emoji_e1, R.drawable.emoji_e2, R.drawable.emoji_e3),
    OPTION_F(R.drawable.emoji_f1, R.drawable.emoji_f2, R.drawable.emoji_f3),
    OPTION_G(R.drawable.emoji_g1, R.drawable.emoji_g2, R.drawable.emoji_g3),
    OPTION_H(R.drawable.emoji_h1, R.drawable.emoji_h2, R.drawable.emoji_h3),
    OPTION_I(R.drawable.emoji_i1, R.drawable.emoji_i2, R.drawable.emoji_i3),
    OPTION_J(R.drawable.emoji_j1, R.drawable.emoji_j2, R.drawable.emoji_j3),
    OPTION_K(R.drawable.emoji_k1, R.drawable.emoji_k2, R.drawable.emoji_k3);

    // The emojis the dialog shows when it opens: those of the first category
    public static int[] emojis = OPTION_A.emojiIds;

    final int[] emojiIds;

    ToolOption(int... emojiIds) {
        this.emojiIds = emojiIds;
    }
}
