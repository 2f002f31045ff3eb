/*
 * Wraps an untitled, non-cancelable translucent dialog that shows an animated image and an
 * optional message. The constructor builds it, show starts the animation and opens the dialog,
 * setMessage fills in the text, and dismiss stops the animation and closes the dialog.
 */
package com.ralvilia.collage.ralvilia.frame;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

public class ProgressDialogHelper 
{
	private Activity activity;
	private ImageView imageView;
	private AnimationDrawable animation;
	private Dialog dialog;
	private TextView messageView;
	
	public ProgressDialogHelper(Activity activity)
	{
		this.activity = activity;
		buildDialog();
	}
	
	private void buildDialog()
	{
	   dialog = new Dialog(activity, android.R.style.Theme_Translucent);
	   dialog.getWindow().setLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	   dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	   dialog.setContentView(activity.getLayoutInflater().inflate(R.layout.c001661, null));
	   // Without cancel the user cannot close the dialog, so whoever calls show must later call
	   // dismiss.
	   dialog.setCancelable(false);
	   
	   imageView = (ImageView) dialog.findViewById(R.id.processimageview);
	   messageView = (TextView) dialog.findViewById(R.id.processtextview);
	   
       // The layout's image view must hold an AnimationDrawable, or this cast throws while the
       // constructor runs.
       animation = (AnimationDrawable) imageView.getDrawable();
       animation.setCallback(imageView);
       animation.setVisible(true, true); 
	}
	
	public void show()
	{
		// Calling show while the dialog is already showing does nothing, so the animation is not
		// restarted.
		if(animation != null && !dialog.isShowing())
		{
			animation.start();	
			dialog.show();		
		} 
	}
	
	public void setMessage(String message)
	{
		if(messageView != null)
		{
			messageView.setVisibility(View.VISIBLE);
			messageView.setText(message);
		}
	}
	
	public void dismiss()
	{
		if(animation != null)
		{
			animation.stop();
		}
		dialog.dismiss();	
	}

}
