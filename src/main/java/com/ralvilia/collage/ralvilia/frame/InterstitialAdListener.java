package com.ralvilia.collage.ralvilia.frame;

import com.google.android.gms.ads.AdListener;

/** Loads the next interstitial once the shown one is closed. */
class InterstitialAdListener extends AdListener {
    final FrameEditorActivity activity;

    InterstitialAdListener(FrameEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        this.activity.loadInterstitial();
    }
}
