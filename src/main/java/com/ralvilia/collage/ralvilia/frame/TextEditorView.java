package com.ralvilia.collage.ralvilia.frame;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** The text field of the text dialog (R.id.mainEditText), where the sticker text is written and styled. */
public class TextEditorView extends EditText {
    public TextEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
