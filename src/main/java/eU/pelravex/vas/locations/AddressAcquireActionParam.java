/*
 * Parcelable parameter for an address-acquisition action, carrying the cached and active flags of
 * SimpleLocationActionParam. It adds no fields, only its own CREATOR, so unparcelling yields this
 * subclass.
 */
package eu.pelravex.vas.locations;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ClassParcelableCreator;

public class AddressAcquireActionParam extends SimpleLocationActionParam
{
    public static final Parcelable.Creator<AddressAcquireActionParam> CREATOR = new ClassParcelableCreator<AddressAcquireActionParam>(AddressAcquireActionParam.class);

    public AddressAcquireActionParam(boolean cached, boolean active)
    {
        super(cached, active);
    }

    public AddressAcquireActionParam(String actionId, boolean cached, boolean active)
    {
        super(actionId, cached, active);
    }

    protected AddressAcquireActionParam(Parcel parcel)
    {
        super(parcel);
    }
}
