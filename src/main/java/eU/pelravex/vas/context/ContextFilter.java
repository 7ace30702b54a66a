/*
 * Event filter that passes an AppContext only while the given ContextManager reports it as not yet
 * initialized.
 */
package eu.pelravex.vas.context;

import com.dorrebex.android.logic.event.EventFilter;

public class ContextFilter implements EventFilter<AppContext>
{
    private ContextManager validator;

    public ContextFilter(ContextManager validator)
    {
        this.validator = validator;
    }

    @Override
    public boolean accepts(AppContext appContext)
    {
        return validator.isInitialized(appContext) == false;
    }
}
