/*
 * Click handler on the splash screen that opens Act_Family and calls finishSplash, but only when
 * canProceed() allows it. Otherwise the click does nothing.
 */
package com.ralvilia.collage.ralvilia.frame;

import android.content.Intent;
import android.view.View;

class OpenFamilyClickListener implements View.OnClickListener{
    final Act_Slash splash;

    OpenFamilyClickListener(Act_Slash splash) {
        super();
        this.splash = splash;
    }

    public void onClick(View view) {
        if (this.splash.canProceed()) {
            Intent intent = new Intent(this.splash, Act_Family.class);
            this.splash.startActivity(intent);
            this.splash.finishSplash();
        }
    }
}
