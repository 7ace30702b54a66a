/*
 * Parcelable recipe for a value consumer that only runs when a filter accepts the extracted value.
 * It holds two parcelable suppliers, one for the filter and one for the consumer, writes them in
 * that order and reads them back in the same order. Calling get builds a new ConditionalConsumer
 * from what both suppliers currently return, so the spec itself holds only the suppliers, never a
 * live consumer.
 */
package eu.pelravex.vas.functional;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.logic.event.EventFilter;
import app.parcel.ParcelCreator;

/**
 * Specification combining {@link EventFilter} and {@link ValueConsumer} as parcelable entity
 *
 */
public class ConsumerSpec<Data, Extracted> implements ParcelableSupplier<ValueConsumer<Data, Extracted>> {

    /**
     * Creator used by Android to rebuild specs from a parcel.
     */
    public static final Parcelable.Creator<ConsumerSpec> CREATOR = new ParcelCreator<ConsumerSpec>(
            ConsumerSpec.class);

    private ParcelableSupplier<? extends EventFilter<? super Extracted>> predicateSource;
    private ParcelableSupplier<? extends ValueConsumer<? super Data, ? super Extracted>> consumerSource;

    /**
     * Reads the predicate supplier first and the consumer supplier second, matching the write
     * order; both are loaded with this class's class loader.
     */
    protected ConsumerSpec(Parcel in) {
        this.predicateSource = in
                .<ParcelableSupplier<? extends EventFilter<? super Extracted>>> readParcelable(getClass()
                        .getClassLoader());
        this.consumerSource = in
                .<ParcelableSupplier<? extends ValueConsumer<? super Data, ? super Extracted>>> readParcelable(getClass()
                        .getClassLoader());
    }

    /**
     * constructs new spec. The first parameter is parcelable specification the predicate and the second the the consumer
     *
     * @param predicateSource parcelable source of the predicate
     * @param consumerSource parcelable source of the consumer
     */
    public ConsumerSpec(ParcelableSupplier<? extends EventFilter<? super Extracted>> predicateSource,
            ParcelableSupplier<? extends ValueConsumer<? super Data, ? super Extracted>> consumerSource) {
        this.predicateSource = predicateSource;
        this.consumerSource = consumerSource;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters: the Parcel constructor reads the predicate source before the consumer
        // source.
        dest.writeParcelable(this.predicateSource, 0);
        dest.writeParcelable(this.consumerSource, 0);
    }

    @Override
    public ValueConsumer<Data, Extracted> get() {
        // Each call asks both suppliers again; if either supplier field is null, this call throws
        // NullPointerException.
        return new ConditionalConsumer<Data, Extracted>(this.consumerSource.get(), this.predicateSource.get());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ConsumerSpec that = (ConsumerSpec) o;

        // Equality compares both suppliers, treating two null sources as equal; hashCode uses the
        // same two fields so equal specs hash alike.
        if (predicateSource != null ? !predicateSource.equals(that.predicateSource)
                : that.predicateSource != null)
            return false;
        return !(consumerSource != null ? !consumerSource.equals(that.consumerSource)
                : that.consumerSource != null);

    }

    @Override
    public int hashCode() {
        int result = predicateSource != null ? predicateSource.hashCode() : 0;
        // Standard 31-multiplier combination; for example hashes 2 and 3 give 31*2+3 = 65.
        result = 31 * result + (consumerSource != null ? consumerSource.hashCode() : 0);
        return result;
    }
}
