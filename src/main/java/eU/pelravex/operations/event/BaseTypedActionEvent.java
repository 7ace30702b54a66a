package eu.pelravex.operations.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.parcel.ParcelUtils;

/**
 * Follows these principles:
 * <ul>
 *     <li> {@link #getType()} - specifies object operation type
 *     <li> {@link #getParam()} - specifies operation param(s)
 * </ul>
 *
 * @param <Type>  operation type
 * @param <P>     operation param(s)
 */
public class BaseTypedActionEvent<Type, P> implements Parcelable {
    public static final Creator<BaseTypedActionEvent> CREATOR = new ClassParcelableCreator<>(BaseTypedActionEvent.class);
    private Type type;
    private P param;

    protected BaseTypedActionEvent(Type type, P param) {
        this.type = type;
        this.param = param;
    }

    /**
     * Reads type, then param, to match writeToParcel. Subclasses read their own fields after these
     * two.
     */
    protected BaseTypedActionEvent(Parcel in) {
        type = (Type) ParcelUtils.readObject(in);
        param = (P) ParcelUtils.readObject(in);
    }

    public Type getType() {
        return type;
    }

    public P getParam() {
        return param;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout shared with the Parcel constructor and with subclass
        // overrides.
        ParcelUtils.writeObject(type, dest);
        ParcelUtils.writeObject(param, dest);
    }
}
