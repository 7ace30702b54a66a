package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

import com.dorrebex.datatypes.SecureCharSequence;

/**
 * The last filter of a password field: what the user types goes into a SecureCharSequence and the
 * field's text gets a mask character in its place, so the secret never sits in the field's text.
 * Text that is already masked (the field setting its own text again) leaves the secret as it is;
 * a new text set into the field replaces the secret.
 */
public class SecureInputFilter implements InputFilter {

	public static final char MASK = '\u2022';

	private final SecureCharSequence value = new SecureCharSequence();

	public SecureCharSequence getValue() {
		return value;
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		boolean wholeText = dest.length() == 0 && dstart == 0 && dend == 0;
		if (end - start == 0) {
			if (wholeText) {
				value.clear();
			} else {
				value.delete(Math.min(dstart, value.length()), Math.min(dend, value.length()));
			}
			return null;
		}
		if (isMasked(source, start, end)) {
			return null;
		}
		if (wholeText) {
			value.clear();
		}
		int at = Math.min(dstart, value.length());
		value.delete(at, Math.min(dend, value.length()));
		for (int i = start; i < end; i++) {
			value.insert(at + i - start, source.charAt(i));
		}
		return mask(end - start);
	}

	public CharSequence mask(int length) {
		char[] masked = new char[length];
		java.util.Arrays.fill(masked, MASK);
		return new String(masked);
	}

	private static boolean isMasked(CharSequence source, int start, int end) {
		for (int i = start; i < end; i++) {
			if (source.charAt(i) != MASK) {
				return false;
			}
		}
		return true;
	}
}
