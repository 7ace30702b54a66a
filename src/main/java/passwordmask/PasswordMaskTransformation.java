package passwordmask;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * Password Masking with boolean to determine if it will be revealed.
 */
public class PasswordMaskTransformation extends PasswordTransformationMethod {

    /**
     * Determines if the password characters are displayed or masked.
     */
    boolean revealed = false;

    /**
     * Determines the shape of the masking characters. If true, masking char is a filled circle,
     * otherwise is a solid square.
     */
    boolean masked;

    /**
     * Initializes a new password masks transformation object.
     * @param masked whether the masking characters are displayed as a filled circle instead of a solid square.
     */
    public PasswordMaskTransformation(boolean masked) {
        this.masked = masked;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        // A new wrapper is created per call. It reads revealed and masked when each character is
        // requested, so toggling either field changes the output without transforming again.
        return new MaskedCharSequence(source);
    }

    private class MaskedCharSequence implements CharSequence {

        public MaskedCharSequence(CharSequence text) {
            this.text = text;
        }

        private CharSequence text;

        @Override
        public char charAt(int index) {
            // Every position yields the same mask character unless revealed is set: '●' when
            // masked is true, '■' otherwise. length still matches the source, so cursor positions
            // line up.
            return !revealed ? (masked ? '●' : '■') : text.charAt(index);
        }

        @Override
        public int length() {
            return text.length();
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            return text.subSequence(start, end);
        }
    }
}
