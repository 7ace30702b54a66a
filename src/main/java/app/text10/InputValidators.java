/*
 * Builds EventFilter predicates for text input: prefix, full-pattern, length and
 * input-method-target checks, each run only when the filter is asked.
 */
package app.text10;

import android.widget.TextView;

import com.dorrebex.android.logic.event.EventFilter;

import eu.pelravex.vas.util.StringUtils2;

import java.util.regex.Pattern;

public final class InputValidators {
	private static final Pattern EMAIL_PATTERN = Pattern
			.compile("^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");

	public static EventFilter<String> prefixMatches(final String prefix) {
		return t -> hasPrefix(prefix, t);
	}

	public static EventFilter<CharSequence> matchesPattern(final Pattern p) {
		return cs -> matchesRegex(p, cs);
	}

	public static EventFilter<TextView> inputMethodTarget() {
		return (TextView::isInputMethodTarget);
	}

	public static EventFilter<CharSequence> minLength(int length) {
		return (cs) -> hasMinLength(length, cs);
	}

	public static EventFilter<CharSequence> maxLength(int length) {
		return (cs) -> hasMaxLength(length, cs);
	}

	/**
	 * The upper bound is inclusive: "abc" passes maxLength(3), and whitespace counts toward the
	 * length.
	 */
	private static boolean hasMaxLength(int length, CharSequence cs) {
		return cs.length() <= length;
	}

	/**
	 * Unlike maxLength, the length here comes from StringUtils2.lengthTrimmed, so the two bounds
	 * measure the text differently.
	 */
	private static boolean hasMinLength(int length, CharSequence cs) {
		return StringUtils2.lengthTrimmed(cs) >= length;
	}

	private static boolean hasPrefix(final String prefix, String t) {
		return t.startsWith(prefix);
	}

	/**
	 * matches() requires the whole sequence to fit the pattern, so "\\d+" rejects "12a" even
	 * though find() would accept it.
	 */
	private static boolean matchesRegex(final Pattern p, CharSequence cs) {
		return p.matcher(cs).matches();
	}
}
