/*
 * Parcelable holder for a cached and an active flag on top of BaseSystemAction. The parcel
 * constructor reads the superclass data first, then cached, then active, matching the order in
 * writeToParcel. Changing one side alone breaks unparcelling. Equality requires the same runtime
 * class, equal superclass state and equal flags, and hashCode folds in the same three parts.
 */
package eu.pelravex.vas.locations;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.actions.BaseSystemAction;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.parcel.ParcelUtils;

public class SimpleLocationActionParam extends BaseSystemAction implements LocationActionParam
{
    public static final Parcelable.Creator<SimpleLocationActionParam> CREATOR = new ClassParcelableCreator<SimpleLocationActionParam>(SimpleLocationActionParam.class);

    private boolean cached;
    private boolean active;

    public SimpleLocationActionParam(boolean cached, boolean active)
    {
        this.cached = cached;
        this.active = active;
    }

    public SimpleLocationActionParam(String actionId, boolean cached, boolean active)
    {
        super(actionId);
        this.cached = cached;
        this.active = active;
    }

    protected SimpleLocationActionParam(Parcel parcel)
    {
        super(parcel);
        this.cached = ParcelUtils.readBoolean(parcel);
        this.active = ParcelUtils.readBoolean(parcel);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);
        ParcelUtils.writeBoolean(this.cached, dest);
        ParcelUtils.writeBoolean(this.active, dest);
    }

    @Override
    public boolean getCached()
    {
        return this.cached;
    }

    @Override
    public boolean getActive()
    {
        return this.active;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if ((o == null) || (getClass() != o.getClass()))
            return false;
        if (!super.equals(o))
            return false;

        // The getClass check above has already matched, so this cast cannot fail.
        LocationActionParam that = (LocationActionParam) o;

        return (this.cached == that.getCached()) && (this.active == that.getActive());
    }

    @Override
    public int hashCode()
    {
        // Each flag adds 0 or 1 after multiplying by 31, e.g. super hash h with cached true and
        // active false gives 31 * (31 * h + 1) + 0.
        int result = super.hashCode();
        result = 31 * result + (this.cached ? 1 : 0);
        result = 31 * result + (this.active ? 1 : 0);
        return result;
    }
}
