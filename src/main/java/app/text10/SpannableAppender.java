/*
 * Appends a text to an existing builder in place and returns that builder; null text is ignored,
 * and IF_NON_EMPTY appends only when the builder already has content.
 */
package app.text10;

import android.text.SpannableStringBuilder;

import eu.pelravex.vas.functional.TriFunction;

public class SpannableAppender implements TriFunction<SpannableStringBuilder, SpannableStringBuilder, CharSequence> {
	public static final SpannableAppender DEFAULT = new SpannableAppender();
	public static final SpannableAppender IF_NON_EMPTY = new SpannableAppender(false);

	private boolean appendWhenEmpty = true;

	public SpannableAppender() {
	}

	public SpannableAppender(boolean appendWhenEmpty) {
		this.appendWhenEmpty = appendWhenEmpty;
	}

	@Override
	public SpannableStringBuilder apply(SpannableStringBuilder dst, CharSequence src) {
		// Example: under IF_NON_EMPTY an empty builder stays empty, whatever src is.
		if (dst.length() > 0 || appendWhenEmpty)
			NullableTextConcatenator.appendIfPresent(src, dst);
		return dst;
	}
}
