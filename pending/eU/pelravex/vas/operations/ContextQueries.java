/*
 * Groups several context operations into one, so they can be passed around and parcelled as a
 * single operation. Each requirement check asks the children in turn and answers true as soon as
 * any child needs that context; an empty collection needs none.
 */
package eu.pelravex.vas.operations;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.parcel.ParcelUtils;

public class ContextQueries implements ContextOperation {
    public static final Parcelable.Creator<ContextQueries> CREATOR = new ClassParcelableCreator<>(ContextQueries.class);
    private Collection<? extends ContextOperation> operations;

    public ContextQueries(Collection<? extends ContextOperation> operations) {
        this.operations = operations;
    }

    public ContextQueries(ContextOperation... operations) {
        this(Arrays.asList(operations));
    }

    public ContextQueries(Parcel source) {
        // Reads the children back into a new ArrayList, so after unparcelling the collection is an
        // ArrayList whatever type was passed to the constructor.
        operations = ParcelUtils.readCollection((Collection) new ArrayList(), source);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeCollection(operations, dest);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean isLocationRequired() {
        // Stops at the first child that needs location; with no children the loop is skipped and
        // false is returned.
        for (ContextOperation operation : operations) {
            if (operation.isLocationRequired()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isEmbAppContextRequired() {
        for (ContextOperation operation : operations) {
            if (operation.isEmbAppContextRequired()) {
                return true;
            }
        }
        return false;

    }

    @Override
    public boolean isPlaceContextRequired() {
        for (ContextOperation operation : operations) {
            if (operation.isPlaceContextRequired()) {
                return true;
            }
        }

        return false;
    }
}
