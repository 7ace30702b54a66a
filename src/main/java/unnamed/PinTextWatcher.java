package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches a code typed into a field: after each change its listener is told whether the code has
 * an accepted length (from the minimum to the maximum given).
 */
public class PinTextWatcher implements TextWatcher {

	public interface Listener {
		void onPinChanged(boolean accepted);
	}

	private final int minLength;
	private final int maxLength;
	private Listener listener;

	public PinTextWatcher(int minLength, int maxLength) {
		this.minLength = minLength;
		this.maxLength = maxLength;
	}

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (listener != null) {
			listener.onPinChanged(s.length() >= minLength && s.length() <= maxLength);
		}
	}
}
