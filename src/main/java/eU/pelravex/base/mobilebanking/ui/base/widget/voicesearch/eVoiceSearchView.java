package eu.pelravex.base.mobilebanking.ui.base.widget.voicesearch;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A list's filter field with a microphone button beside it for voice input; screens without
 * voice input hide the microphone.
 */
public class eVoiceSearchView extends LinearLayout {

	private final ImageView microphone;

	public eVoiceSearchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		EditText query = new EditText(context);
		addView(query, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
		microphone = new ImageView(context);
		microphone.setImageResource(android.R.drawable.ic_btn_speak_now);
		addView(microphone, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}

	public void setMicrophoneVisibility(int visibility) {
		microphone.setVisibility(visibility);
	}
}
