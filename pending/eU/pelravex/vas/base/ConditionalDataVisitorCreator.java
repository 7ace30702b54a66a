/*
 * A parcelable factory that pairs a condition factory with a data visitor factory, and builds a
 * ConditionalDataVisitor from what each of them creates. Both inner factories are parcelable, so
 * the pair can be written to a Parcel and rebuilt later. The Parcel constructor reads the two
 * factories in the same order that writeToParcel writes them. Equality and the hash depend only on
 * the two inner factories.
 */
package eu.pelravex.vas.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import search3.Condition;
import unnamed.ConditionalDataVisitor;
import unnamed.DataVisitor;

public class ConditionalDataVisitorCreator<Data, Extracted> implements ParcelableNoParametrizedCreator {

    /**
     * It implements the raw interface, so the result is typed Object; callers that need the typed
     * visitor call build() directly.
     */
    @Override
    public Object create() {
        return build();
    }

    public static final Parcelable.Creator<ConditionalDataVisitorCreator> CREATOR = new ClassParcelableCreator<>(ConditionalDataVisitorCreator.class);

    private ParcelableNoParametrizedCreator<? extends Condition<? super Extracted>> predicateCreator;
    private ParcelableNoParametrizedCreator<? extends DataVisitor<? super Data, ? super Extracted>> visitorCreator;

    public ConditionalDataVisitorCreator(ParcelableNoParametrizedCreator<? extends Condition<? super Extracted>> predicateCreator, ParcelableNoParametrizedCreator<? extends DataVisitor<? super Data, ? super Extracted>> visitorCreator) {
        this.predicateCreator = predicateCreator;
        this.visitorCreator = visitorCreator;
    }

    /**
     * The predicate factory is read first and the visitor factory second, matching writeToParcel;
     * swapping either order breaks unparcelling.
     */
    protected ConditionalDataVisitorCreator(Parcel in) {
        predicateCreator = in.readParcelable(getClass().getClassLoader());
        visitorCreator = in.readParcelable(getClass().getClassLoader());
    }

    /**
     * Both inner factories are asked to create on every call, and the visitor goes in as the first
     * constructor argument and the condition as the second.
     */
    public DataVisitor<Data, Extracted> build() {
        return new ConditionalDataVisitor<>(
                visitorCreator.create(),
                predicateCreator.create()
        );
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(predicateCreator, 0);
        dest.writeParcelable(visitorCreator, 0);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ConditionalDataVisitorCreator that = (ConditionalDataVisitorCreator) o;

        // The comparison treats null on either side, so two creators with both factories null are
        // equal and hash to 0.
        if (predicateCreator != null ? !predicateCreator.equals(that.predicateCreator) : that.predicateCreator != null)
            return false;
        return visitorCreator != null ? visitorCreator.equals(that.visitorCreator) : that.visitorCreator == null;

    }

    @Override
    public int hashCode() {
        int result = predicateCreator != null ? predicateCreator.hashCode() : 0;
        result = 31 * result + (visitorCreator != null ? visitorCreator.hashCode() : 0);
        return result;
    }
}
