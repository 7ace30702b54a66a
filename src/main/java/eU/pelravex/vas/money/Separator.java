/*
 * Joiner that appends a fixed separator and the label after the amount; for example,
 * SPACED_SEPARATOR turns 10.00 and x into 10.00 / x.
 */
package eu.pelravex.vas.money;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;

public class Separator implements Joiner {
	public static final Separator SPACED_SEPARATOR = new Separator(" / ");
	public static final Separator SEPARATOR = new Separator("/");
	private final String separator;

	public Separator(String separator) {
		this.separator = separator;
	}

	@Override
	public CharSequence join(final CharSequence amount, final String label) {
		// The builder copies the amount along with its spans, so any styling on the amount
		// survives the join.
		final SpannableStringBuilder join = new SpannableStringBuilder(amount);
		final String appendText = separator + label;
		join.append(new SpannableString(appendText));
		return join;
	}
}
