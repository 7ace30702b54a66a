/*
 * Fans one result out to several listeners. onResult hands the result to the inherited dispatch.
 * handle is the per-listener hook and forwards the result to one listener's onResult. of is a
 * static factory that builds the same object as the constructor.
 */
package eu.pelravex.vas.query;

import eu.pelravex.vas.functional.NotifyingCollection;
import operation.binding.ResultListener;

public class CompositeListener<T> extends NotifyingCollection<ResultListener<? super T>, T> implements ResultListener<T>
{
    @SafeVarargs
    public CompositeListener(final ResultListener<? super T>... listeners)
    {
        super(listeners);
    }

    @SafeVarargs
    public static <T> CompositeListener<T> of(final ResultListener<? super T>... listeners)
    {
        return new CompositeListener<T>(listeners);
    }

    @Override
    protected void handle(final ResultListener<? super T> v, final T result)
    {
        v.onResult(result);
    }

    public void onResult(final T result)
    {
        dispatch(result);
    }

}
