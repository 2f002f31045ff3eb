package com.ralvilia.collage.ralvilia.frame;

import android.content.Intent;
import android.view.View;

class OpenSecondaryClickListener implements View.OnClickListener {
    final Act_Slash splash;

    OpenSecondaryClickListener(Act_Slash splash) {
        super();
        this.splash = splash;
    }

    public void onClick(View view) {
        // Goes to CreationsActivity only when canProceed() allows it. Otherwise the click does nothing.
        if (this.splash.canProceed()) {
            Intent intent = new Intent(this.splash, CreationsActivity.class);
            this.splash.startActivity(intent);
            this.splash.finishSplash();
        }
    }
}
