/*
 * Joins two optional texts into a fresh SpannableStringBuilder and skips null parts; IF_NON_EMPTY
 * appends the right text only when the left one was present.
 */
package app.text10;

import android.text.Editable;
import android.text.SpannableStringBuilder;

import eu.pelravex.vas.functional.TriFunction;

/**
 * Appends non-null CharSequence instances to the {@link Editable} given with
 * {@link Editable#append(CharSequence)}.
 *
 */
public class NullableTextConcatenator implements TriFunction<SpannableStringBuilder, CharSequence, CharSequence> {
	public static final NullableTextConcatenator DEFAULT = new NullableTextConcatenator();
	public static final NullableTextConcatenator IF_NON_EMPTY = new NullableTextConcatenator(false);

	/**
	 * Here "empty" means a null left text: a zero-length left text is still appended and so still
	 * lets the right one follow.
	 */
	private boolean appendWhenEmpty = true;

	public NullableTextConcatenator() {
	}

	public NullableTextConcatenator(boolean appendWhenEmpty) {
		this.appendWhenEmpty = appendWhenEmpty;
	}

	static boolean appendIfPresent(CharSequence src, Editable dst) {
		boolean appended = src != null;
		if (appended)
			dst.append(src);
		return appended;
	}

	@Override
	public SpannableStringBuilder apply(CharSequence left, CharSequence right) {
		final SpannableStringBuilder result = new SpannableStringBuilder();
		boolean leftWasAppended = appendIfPresent(left, result);
		// Example: with left null and right "b", DEFAULT gives "b" but IF_NON_EMPTY gives an empty
		// builder.
		if (leftWasAppended || appendWhenEmpty)
			appendIfPresent(right, result);
		return result;
	}
}
