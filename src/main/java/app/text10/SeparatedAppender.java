package app.text10;

import android.text.SpannableStringBuilder;

import app.events.filter.Predicates;

import com.dorrebex.android.logic.event.EventFilter;

import eu.pelravex.vas.functional.TriFunction;

import text.EditableTexts;

/**
 * Appends the source text to the target SpannableStringBuilder if the source has text and the filter accepts the target.
 * The separator defined for this instance goes before the appended text when the target is not empty. See {@link
 * SpannableTextBuilder#joinWhere} and similar ones.
 *
 */
public class SeparatedAppender implements TriFunction<SpannableStringBuilder, SpannableStringBuilder, CharSequence> {
    private CharSequence separator;
    private EventFilter<? super SpannableStringBuilder> filter;

    /**
     * emptyRemoveStrategy is tested on the target before each append; when it rejects, nothing is
     * appended.
     */
    public SeparatedAppender(CharSequence separator, EventFilter<? super SpannableStringBuilder> emptyRemoveStrategy) {
        this.separator = separator;
        this.filter = emptyRemoveStrategy;
    }

    public static SeparatedAppender ofSeparator(CharSequence separator) {
        return new SeparatedAppender(separator, Predicates.anything());
    }

    public static SeparatedAppender ofSpaceSeparator(CharSequence separator) {
        return new SeparatedAppender(separator, Predicates.emptyTextTester());
    }

    @Override
    public SpannableStringBuilder apply(SpannableStringBuilder target, CharSequence src) {
        // Emptiness is read before appending, so the first text gets no leading separator: "a"
        // then "b" with ", " gives "a, b".
        final boolean notFirst = target.length() > 0;
        // A source without text adds neither separator nor text.
        if (EditableTexts.hasText(src) && filter.accepts(target)) {
            if (notFirst)
                target.append(separator);
            target.append(src);
        }
        return target;
    }
}
