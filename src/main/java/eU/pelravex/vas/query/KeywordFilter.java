package eu.pelravex.vas.query;

import com.dorrebex.android.logic.event.EventFilter;

import java.util.List;

/**
 * Accepts events whose validator matches the given keywords.
 */
public class KeywordFilter implements EventFilter<ValidatorProvider> {
    private final List<String> keywords;

    /**
     * Creates instance of this class.
     *
     * @param keywords keywords the event's validator is matched against.
     */
    public KeywordFilter(final List<String> keywords) {
        this.keywords = keywords;
    }

    @Override
    public boolean accepts(final ValidatorProvider event) {
        return event.getValidator().areAllValid(keywords);
    }
}
