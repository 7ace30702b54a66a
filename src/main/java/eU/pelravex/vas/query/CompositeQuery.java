/*
 * Runs a list of service requests one after another on one service and gathers their results into
 * a single list. addStep and addSteps append steps, each a request paired with a parcelable
 * supplier of a consumer. createRequest returns a StepExecution whose execute runs each step's
 * call and lets that step's consumer fold the result into the shared list. Parcelling, equals and
 * hashCode use only the step list.
 */
package eu.pelravex.vas.query;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelCreator;
import eu.pelravex.vas.query.Call2;
import com.dorrebex.android.parcel.ParcelUtils;
import eu.pelravex.vas.functional.ParcelableSupplier;
import eu.pelravex.vas.functional.ValueConsumer;
import eu.pelravex.vas.matchers.Pair2;
import eu.pelravex.vas.mcommerceapi.operations.HttpStatusException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class CompositeQuery<SingleResult, Service> implements ServiceRequest<List<SingleResult>, Service>
{
    /**
     * Steps run in the order they were added.
     */
    private List<Pair2<ServiceRequest<?, Service>, ParcelableSupplier<? extends ValueConsumer<? super List<SingleResult>, ?>>>> steps = new LinkedList<Pair2<ServiceRequest<?, Service>, ParcelableSupplier<? extends ValueConsumer<? super List<SingleResult>, ?>>>>();

    public static final Parcelable.Creator<CompositeQuery> CREATOR = new ParcelCreator<CompositeQuery>(CompositeQuery.class);

    protected CompositeQuery(Parcel in)
    {
        steps = ParcelUtils.readCollection(new LinkedList<Pair2<ServiceRequest<?, Service>, ParcelableSupplier<? extends ValueConsumer<? super List<SingleResult>, ?>>>>(), in);
    }

    public CompositeQuery()
    {

    }

    /**
     * Cancellation is checked only before each step starts; a step that is already running is
     * stopped by cancelling the call held in current.
     */
    private class StepExecution implements Call2<List<SingleResult>>
    {

        private final Service service;
        private boolean cancelled;
        private Call2<?> current;

        public StepExecution(Service service)
        {
            this.service = service;
        }

        @Override
        public List<SingleResult> execute() throws IOException, HttpStatusException
        {
            List<SingleResult> results = new ArrayList<SingleResult>();
            for (Pair2<ServiceRequest<?, Service>, ParcelableSupplier<? extends ValueConsumer<? super List<SingleResult>, ?>>> entry : steps)
            {
                // A cancel between steps ends the run with an IOException, and the results
                // gathered so far are dropped.
                if (cancelled)
                {
                    throw new IOException("Cancelled");
                }
                // Kept so that cancel can reach the call that is running now.
                current = entry.first.createRequest(service);
                runStep(current, entry.second, results);
            }
            return results;
        }

        @Override
        public void cancel()
        {
            if (null != current)
            {
                current.cancel();
            }
            cancelled = true;
        }

    }

    /**
     * A fresh consumer is taken from the supplier for every step. An exception from execute skips
     * the consumer and propagates out of the whole run.
     */
    private <T> void runStep(Call2<T> req, final ParcelableSupplier<? extends ValueConsumer<? super List<SingleResult>, ?>> entry, List<SingleResult> results) throws IOException,
            HttpStatusException
    {
        T singleResult = req.execute();
        // Unchecked cast: addStep pairs each supplier with a request whose result type its
        // consumer accepts.
        ValueConsumer<? super List<SingleResult>, T> consumer = (ValueConsumer<? super List<SingleResult>, T>) entry.get();
        consumer.accept(results, singleResult);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;

        if (o == null || getClass() != o.getClass())
            return false;

        final CompositeQuery other = (CompositeQuery) o;

        return steps.equals(other.steps);

    }

    /**
     * The generic bound ties the consumer's input to the request's result type T.
     */
    public <T> void addStep(final ServiceRequest<T, Service> b,
            final ParcelableSupplier<? extends ValueConsumer<? super List<SingleResult>, ? super T>> consumer)
    {
        steps.add(new Pair2<ServiceRequest<?, Service>, ParcelableSupplier<? extends ValueConsumer<? super List<SingleResult>, ?>>>(b, consumer));
    }

    /**
     * Each request becomes its own step, and all of them share the same consumer supplier.
     */
    public void addSteps(final Iterable<ServiceRequest<SingleResult, Service>> b,
            final ParcelableSupplier<? extends ValueConsumer<? super List<SingleResult>, ? super SingleResult>> consumer)
    {
        for (ServiceRequest<SingleResult, Service> step : b)
        {
            addStep(step, consumer);
        }
    }

    @Override
    public int hashCode()
    {
        return steps != null ? steps.hashCode() : 0;
    }

    @Override
    public Class<Service> getServiceClass()
    {
        // Taken from the first step, so with no steps get(0) throws IndexOutOfBoundsException.
        return steps.get(0).first.getServiceClass();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        ParcelUtils.writeCollection(steps, dest);
    }

    @Override
    public Call2<List<SingleResult>> createRequest(Service service)
    {
        return new StepExecution(service);
    }
}
