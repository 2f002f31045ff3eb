package com.ralvilia.collage.ralvilia.frame;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Keeps the text panel's field on one line: a typed newline is dropped and, as Enter ends the
 * typing, the keyboard hides.
 */
class TextChangeWatcher implements TextWatcher {
    final FrameEditorActivity activity;

    TextChangeWatcher(FrameEditorActivity activity) {
        super();
        this.activity = activity;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void afterTextChanged(Editable s) {
        int newline = TextUtils.indexOf(s, '\n');
        if (newline >= 0) {
            // The delete calls this watcher again, which drops any further newline.
            s.delete(newline, newline + 1);
            this.activity.hideSoftKeyboard();
        }
    }
}
