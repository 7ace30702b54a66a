package eu.pelravex.vas.query;

import eu.pelravex.vas.functional.NotifyingCollection;
import operation.binding.Listener;

/**
 * Forwards each result to every contained listener through the collection's dispatch.
 */
public class CompositeListener<T> extends NotifyingCollection<Listener<? super T>, T> implements Listener<T>
{
    @SafeVarargs
    public CompositeListener(final Listener<? super T>... listeners)
    {
        super(listeners);
    }

    @SafeVarargs
    public static <T> CompositeListener<T> of(final Listener<? super T>... listeners)
    {
        return new CompositeListener<T>(listeners);
    }

    @Override
    protected void handle(final Listener<? super T> v, final T result)
    {
        v.onResult(result);
    }

    public void onResult(final T result)
    {
        dispatch(result);
    }

}
