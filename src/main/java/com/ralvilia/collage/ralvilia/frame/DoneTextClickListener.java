package com.ralvilia.collage.ralvilia.frame;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;

/**
 * Done button of the text dialog: the dialog's text, font and text colour go to the text panel
 * (the colour as pref "color_2", which addTextSticker reads), the dialog closes and the panel shows.
 */
class DoneTextClickListener implements View.OnClickListener {
    final FrameEditorActivity activity;

    DoneTextClickListener(FrameEditorActivity activity) {
        super();
        this.activity = activity;
    }

    public void onClick(View view) {
        int color = this.activity.textEditor.getCurrentTextColor();
        EditText textEdit = (EditText) this.activity.findViewById(R.id.textEdit);
        textEdit.setText(this.activity.textEditor.getText().toString());
        textEdit.setTypeface(this.activity.textEditor.getTypeface());
        textEdit.setTextColor(color);
        PreferenceManager.getDefaultSharedPreferences(this.activity).edit().putInt("color_2", color).commit();
        FrameEditorActivity.hideKeyboard(this.activity, this.activity.textEditor);
        this.activity.textDialog.dismiss();
        this.activity.findViewById(R.id.linearText).setVisibility(View.VISIBLE);
    }
}
