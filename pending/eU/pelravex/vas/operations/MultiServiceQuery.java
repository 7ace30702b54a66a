/*
 * Runs a list of service queries one after another against the same service and gathers their
 * results into one list. Each added query is paired with a creator for a result accumulator; for
 * each query a fresh accumulator is created and merges that query's result into the shared list.
 * The pairs are kept in insertion order, parcelled as a collection, and used for equality, so two
 * instances with the same pairs are equal.
 */
package eu.pelravex.vas.operations;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.base.ParcelableNoParametrizedCreator;
import eu.pelravex.vas.model.ParcelablePair;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.ResultAccumulator;
import unnamed.ServerException;
import eu.pelravex.vas.checkout2.ServiceCall;

public class MultiServiceQuery<SingleResult, Service> implements ServiceQuery<List<SingleResult>, Service> {
    public static final Parcelable.Creator<MultiServiceQuery> CREATOR = new ClassParcelableCreator<>(MultiServiceQuery.class);

    /**
     * Each pair holds a sub-query and the creator of the accumulator that folds its result into
     * the combined list.
     */
    private List<ParcelablePair<ServiceQuery<?, Service>, ParcelableNoParametrizedCreator<? extends ResultAccumulator<? super List<SingleResult>, ?>>>> queries = new LinkedList<>();

    public MultiServiceQuery() {}

    protected MultiServiceQuery(Parcel source) {
        queries = ParcelUtils.readCollection(new LinkedList(), source);
    }

    public <T> void addQuery(ServiceQuery<T, Service> query, ParcelableNoParametrizedCreator<? extends ResultAccumulator<? super List<SingleResult>, ? super T>> adapterCreator) {
        queries.add(new ParcelablePair<ServiceQuery<?, Service>, ParcelableNoParametrizedCreator<? extends ResultAccumulator<? super List<SingleResult>, ?>>>(query, adapterCreator));
    }

    public void addQueries(Iterable<eu.pelravex.vas.operations.ServiceQuery<SingleResult, Service>> list, ParcelableNoParametrizedCreator<? extends ResultAccumulator<? super List<SingleResult>, ? super SingleResult>> adapterCreator) {
        for (eu.pelravex.vas.operations.ServiceQuery<SingleResult, Service> element : list) {
            this.addQuery(element, adapterCreator);
        }
    }

    @Override
    public ServiceCall<List<SingleResult>> createLoader(Service service) {
        return new Execution(service);
    }

    /**
     * Calls the sub-query synchronously, then hands its result to a newly created accumulator,
     * which writes into the list shared by all sub-queries of one execution.
     */
    private <T> void runQuery(ServiceCall<T> query, ParcelableNoParametrizedCreator<? extends ResultAccumulator<? super List<SingleResult>, ?>> adapterCreator, List<SingleResult> accumulator) throws IOException, ServerException {
        T result = query.call();
        ResultAccumulator adapter = (ResultAccumulator) adapterCreator.create();
        adapter.accumulate(accumulator, result);
    }

    @Override
    public Class<Service> getServiceClass() {
        // Takes the service class from the first query, so at least one query must be added first;
        // on an empty list get(0) throws IndexOutOfBoundsException.
        return (Class<Service>) queries.get(0).first.getServiceClass();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeCollection(queries, dest);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MultiServiceQuery that = (MultiServiceQuery) o;

        return queries.equals(that.queries);

    }

    @Override
    public int hashCode() {
        return queries != null ? queries.hashCode() : 0;
    }

    class Execution implements ServiceCall {


        private final Service service;
        public boolean cancelled;
        private ServiceCall<?> currentQuery;

        public Execution(Service service) {
            this.service = service;
        }

        public List<SingleResult> execute() throws IOException, ServerException {
            ArrayList<SingleResult> result = new ArrayList<>();
            for (ParcelablePair<ServiceQuery<?, Service>, ParcelableNoParametrizedCreator<? extends ResultAccumulator<? super List<SingleResult>, ?>>> query : queries) {
                // Cancellation is checked before each sub-query, so a run cancelled during one
                // sub-query stops before starting the next and reports it as an IOException.
                if (cancelled) {
                    throw new IOException("Cancelled");
                }
                currentQuery = query.first.createLoader(service);
                runQuery(currentQuery, query.second, result);
            }
            return result;
        }

        @Override
        public void cancel() {
            // Cancels the sub-call in progress, if any, then sets the flag that makes execute stop
            // before the next query.
            if (currentQuery != null) {
                currentQuery.cancel();
            }
            cancelled = true;
        }

        @Override
        public Object call() throws IOException, ServerException {
            return execute();
        }
    }
}
