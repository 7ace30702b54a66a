/*
 * Fills ${name}-style placeholders in a template string with values set through the chained
 * withValue, withPrefix and withSuffix calls. format() builds two strings side by side: the final
 * text, where every found placeholder is replaced (empty values included), and a processed
 * template, where only non-empty values are substituted, so unfilled keys stay visible.
 * Placeholders whose keys are still in the processed template are reported as not replaced. Start
 * and end offsets for each replaced placeholder in the final text are recorded as well.
 */
package app.text10;

import eu.pelravex.vas.matchers.HasActivity;
import eu.pelravex.vas.matchers.TwoValues;
import eu.pelravex.vas.util.StringUtils2;

import text.EditableTexts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TemplateFormatter<F extends TemplateFormatter.Placeholder> {
/**
 * Only keys made of lowercase ASCII letters inside ${ } are found, so a Placeholder whose key has
 * digits or capitals is never substituted.
 */
private static final Pattern placeholderPattern = Pattern.compile("(\\$\\{[a-z]*\\})");
	
	private Map<F, String> values = new HashMap<F, String>();
	private Map<F, String> prefixes = new HashMap<F, String>();
	private Map<F, String> suffixes = new HashMap<F, String>();
	/**
	 * This map is shared with every FormattedTemplate returned, and an entry is never overwritten
	 * once set, so offsets come from the first format() call that replaced each placeholder.
	 */
	private Map<F, TwoValues<Integer>> positions = new HashMap<F, TwoValues<Integer>>();
	private String template;

	private TemplateFormatter(String template) {
		super();
		this.template = template;
	}

	/**Bada pierwszy prefix które te dwa stringi różnicuje
	 */
	private static int commonPrefixLength(CharSequence text1, CharSequence text2) {
		if (text1 == text2) {
			return -1;
		}
		if (text1 == null || text2 == null) {
			return 0;
		}
		int i = 0;
		for (; i < text1.length() && i < text2.length(); i++) {
			if (text1.charAt(i) != text2.charAt(i)) {
				return i;
			}
		}
		// Returns -1 when both strings are equal through their full length, otherwise the shorter
		// length when one is a prefix of the other; for example, "ab" and "abc" give 2.
		return i < text2.length() || i < text1.length() ? i : -1;
	}

	private String replacePlaceholder(String str, F placeholder, String value, boolean remember) {
		String newText = str.replace(placeholder.key(), value);
		if (newText == null) {
			newText = "";
		}
		int begin = commonPrefixLength(str, newText);
		if (begin < 0) {
			begin = 0;
		}
		// spr czy nie rozpoczeliśmy dopasowywania od rownania
		if ((begin >= 2) && "${".equals(newText.subSequence(begin - 2, begin))) {
			// Steps back when the divergence fell just after a "${" shared by both strings:
			// "a${x}${y}" with x emptied becomes "a${y}", the first difference is at 3, and it is
			// corrected to 1.
			begin -= 2;
		}
		/* zapamiętanie pozycji dla first */
		if (remember && !this.positions.containsKey(placeholder)) {
			this.positions.put(placeholder, new TwoValues<Integer>(begin, begin + value.length()));
		}

		if (str.equals(newText)) {
			return newText;
		}
		// String.replace already replaced every occurrence, so the recursive call finds the
		// strings equal and returns; the position kept is the one from the first pass.
		return replacePlaceholder(newText, placeholder, value, remember);
	}

	public static <F extends Placeholder> TemplateFormatter<F> create(String template) {
		return new TemplateFormatter<F>(template);
	}

	private List<F> findPlaceholders(String template) {
		Matcher m = placeholderPattern.matcher(template);
		List<F> keys = new ArrayList<F>();
		while (m.find()) {
			String key = m.group();
			for (F p : values.keySet()) {
				// Placeholders come back in order of first appearance, each listed once, and only
				// if a value was set for them.
				if (p.key().equals(key) && !keys.contains(p)) {
					keys.add(p);
				}
			}
		}
		return keys;
	}

	public FormattedTemplate<F> format() {
		List<F> notReplacedPlaceholders = new ArrayList<F>();
		String template = this.template;
		String processedTemplate = this.template;
		for (F p : findPlaceholders(processedTemplate)) {
			String value = values.get(p);
			if (value == null) {
				value = "";
			} else {
				String prefix = prefixes.get(p);
				String suffix = suffixes.get(p);
				// A prefix or suffix attaches only to a non-empty value: value "5" with prefix "x"
				// and suffix "kg" yields "x5kg", while an empty value stays empty.
				if (EditableTexts.isNotEmpty(value) && EditableTexts.isNotEmpty(prefix)) {
					value = prefix + value;
				}

				if (EditableTexts.isNotEmpty(value) && EditableTexts.isNotEmpty(suffix)) {
					value = value + suffix;
				}
			}
			if (!StringUtils2.isNullOrEmpty(value)) {
				processedTemplate = replacePlaceholder(processedTemplate, p, value, false);
			}
			template = replacePlaceholder(template, p, value, true);
		}
		/* placeholdery, które nie zostały zastąpione */
		for (F p : values.keySet()) {
			if (processedTemplate.contains(p.key())) {
				notReplacedPlaceholders.add(p);
			}
		}
		return new FormattedTemplate<F>(template, processedTemplate, notReplacedPlaceholders, positions);
	}

	public TemplateFormatter<F> withSuffix(F key, String value) {
		suffixes.put(key, value);
		return this;
	}

	public TemplateFormatter<F> withPrefix(F key, String value) {
		prefixes.put(key, value);
		return this;
	}

	public TemplateFormatter<F> withValue(F key, String value) {
		values.put(key, value);
		return this;
	}

	public static class FormattedTemplate<F extends Placeholder> implements HasActivity, CharSequence {
		private final String text;
		private final String template;
		private List<F> placeholders = new ArrayList<F>();
		private final Map<F, TwoValues<Integer>> positions;

		public FormattedTemplate(String text, String template, List<F> placeholders, Map<F, TwoValues<Integer>> positions) {
			super();
			this.text = text;
			this.template = template;
			this.placeholders = placeholders;
			this.positions = positions;
		}

		/**
		 * The offset is taken from the processed template, where an unreplaced key still appears,
		 * not from the final text.
		 */
		public int indexOf(F placeholder) {
			if (!contains(placeholder)) {
				return -1;
			}
			return template.indexOf(placeholder.key());
		}

		public String getText() {
			return text;
		}

		public TwoValues<Integer> getPosition(F placeholder) {
			return positions.get(placeholder);
		}

		@Override
		public char charAt(int index) {
			return text.charAt(index);
		}

		@Override
		public boolean isActive() {
			// Active only when every placeholder with a value was actually filled.
			return placeholders.isEmpty();
		}

		public List<F> getPlaceholders() {
			return placeholders;
		}

		public boolean contains(F placeholder) {
			return placeholders.contains(placeholder);
		}

		@Override
		public int length() {
			return text.length();
		}

		@Override
		public CharSequence subSequence(int start, int end) {
			return text.subSequence(start, end);
		}

		@Override
		public String toString() {
			return text;
		}

	}

	public interface Placeholder {
		String key();
	}
}
