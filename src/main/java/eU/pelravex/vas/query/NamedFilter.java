/*
 * Accepts an event only when the event's validator finds the stored name valid. The Named
 * constructor just stores getName().
 */
package eu.pelravex.vas.query;

import com.dorrebex.android.logic.event.EventFilter;
import com.dorrebex.android.toolkit.model.Named;

public class NamedFilter implements EventFilter<ValidatorProvider> {
    private final String name;

    public NamedFilter(Named name) {
        this(name.getName());
    }

    public NamedFilter(String name) {
        this.name = name;
    }

    @Override
    public boolean accepts(ValidatorProvider value) {
        return value.getValidator().isValid(name);
    }
}
