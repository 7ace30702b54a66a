/*
 * Parcelable dynamic action identified only by its ActionType, which is its sole parcelled field
 * and the basis of equality and hashing.
 */
package eu.pelravex.vas.actions;

import eu.pelravex.vas.action2.ActionType;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.model.json.Json;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.DynamicAction;

@Json
public class BaseDynamicAction implements ParcelableDynamicAction
{
    public static final Parcelable.Creator<BaseDynamicAction> CREATOR = new ClassParcelableCreator<>(BaseDynamicAction.class);

    private ActionType type;

    public BaseDynamicAction(ActionType type)
    {
        this.type = type;
    }

    public BaseDynamicAction(Parcel in)
    {
        type = ParcelUtils.readEnum(in, ActionType.class);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        ParcelUtils.writeEnum(dest, type);
    }

    @Override
    public ActionType getType()
    {
        return type;
    }

    /**
     * Equal to any DynamicAction, of any class, whose getType returns the same constant; contexts
     * and other subclass fields are not compared here.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this != o)
        {
            if (!(o instanceof DynamicAction))
                return false;

            DynamicAction that = (DynamicAction) o;
            return type == that.getType();
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        // A null type hashes to 0.
        return type != null ? type.hashCode() : 0;
    }
}
