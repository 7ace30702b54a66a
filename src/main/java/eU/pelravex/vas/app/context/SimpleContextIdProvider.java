/*
 * Wraps a single ContextId as a parcelable provider, writing and reading it as a nested
 * parcelable, with equality based on the wrapped id.
 */
package eu.pelravex.vas.app.context;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ContextIdProvider;
import com.dorrebex.android.parcel.ClassParcelableCreator;

public class SimpleContextIdProvider implements Parcelable, ContextIdProvider {
    public static final Creator<SimpleContextIdProvider> CREATOR = new ClassParcelableCreator<>(SimpleContextIdProvider.class);

    private ContextId contextId;

    public SimpleContextIdProvider(ContextId contextId) {
        this.contextId = contextId;
    }

    public SimpleContextIdProvider(Parcel in) {
        // Uses ContextId's class loader to recreate whichever concrete id writeToParcel wrote.
        contextId = in.readParcelable(ContextId.class.getClassLoader());
    }

    @Override
    public ContextId getContextId() {
        return contextId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(contextId, 0);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires exactly the same class, unlike BaseContextId.equals, which accepts any
        // ContextId. The wrapped ids are then compared, with two null ids counting as equal.
        if (o == null || getClass() != o.getClass()) return false;

        SimpleContextIdProvider that = (SimpleContextIdProvider) o;

        return contextId != null ? contextId.equals(that.contextId) : that.contextId == null;

    }

    @Override
    public int hashCode() {
        return contextId != null ? contextId.hashCode() : 0;
    }
}
