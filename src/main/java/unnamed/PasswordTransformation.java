package unnamed;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import com.dorrebex.datatypes.SecureCharSequence;

/**
 * Shows a password field: masked while secure, otherwise the secret's characters in place of the
 * field's mask characters. reset hides the password again (the window gained or lost focus).
 */
public class PasswordTransformation implements TransformationMethod {

	private final SecureCharSequence value;
	private boolean secure = true;

	public PasswordTransformation(SecureCharSequence value) {
		this.value = value;
	}

	public boolean isSecure() {
		return secure;
	}

	public void setSecure(boolean secure) {
		this.secure = secure;
	}

	public void reset() {
		secure = true;
	}

	@Override
	public CharSequence getTransformation(final CharSequence source, View view) {
		return new CharSequence() {
			@Override
			public int length() {
				return source.length();
			}

			@Override
			public char charAt(int index) {
				return secure || index >= value.length() ? SecureInputFilter.MASK : value.charAt(index);
			}

			@Override
			public CharSequence subSequence(int start, int end) {
				char[] chars = new char[end - start];
				for (int i = start; i < end; i++) {
					chars[i - start] = charAt(i);
				}
				return new String(chars);
			}

			@Override
			public String toString() {
				return subSequence(0, length()).toString();
			}
		};
	}

	@Override
	public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
	}
}
