/*
 * A text watcher that forwards the edited text to a single action after every change; the other
 * watcher callbacks come from EmptyTextWatcher.
 */
package app.text10;

import android.text.Editable;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.text.EmptyTextWatcher;

public class TextChangeListener extends EmptyTextWatcher {
	private final ValueAction<? super CharSequence> listener;

	public TextChangeListener(ValueAction<? super CharSequence> listener) {
		super();
		this.listener = listener;
	}

	@Override
	public void afterTextChanged(Editable s) {
		listener.execute(s);
	}
}
