/*
 * Sets the given text as the activity's title, keeping a reference to the activity for as long as
 * this object lives.
 */
package app.title;

import android.app.Activity;

import com.dorrebex.android.base.interfaces.ValueAction;

public class TitleSetter implements ValueAction<CharSequence> {

	private Activity activity;

	public TitleSetter(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void execute(CharSequence value) {
		activity.setTitle(value);
	}
}
