/*
 * Combines several parcelable states by logical OR. hasPending, isEnabled, check and isSet each
 * loop over the members and return true at the first member that answers true, so later members
 * are not asked. With an empty collection, each of them returns false. Parcelling writes the
 * member collection and reads it back.
 */
package eu.pelravex.vas.query;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelCreator;
import com.dorrebex.android.parcel.ParcelUtils;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Reports a flag as set when any of the contained states has it set.
 */
public class CompositeState implements ParcelableState
{
    public static final Parcelable.Creator<CompositeState> CREATOR = new ParcelCreator<CompositeState>(CompositeState.class);
    private Collection<? extends ParcelableState> states;

    /**
     * Restores the members written by writeToParcel into a new ArrayList.
     */
    public CompositeState(final Parcel in)
    {
        states = ParcelUtils.readCollection(new ArrayList<ParcelableState>(), in);
    }

    /**
     * Keeps the given collection itself rather than a copy, so later changes to that collection
     * change the answers.
     */
    public CompositeState(final Collection<? extends ParcelableState> states)
    {
        this.states = states;
    }

    @Override
    public boolean hasPending()
    {
        for (ParcelableState state : states)
        {
            if (state.hasPending())
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isEnabled()
    {
        for (ParcelableState state : states)
        {
            if (state.isEnabled())
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean check()
    {
        for (ParcelableState state : states)
        {
            if (state.check())
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public boolean isSet()
    {
        for (ParcelableState state : states)
        {
            if (state.isSet())
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags)
    {
        ParcelUtils.writeCollection(states, dest);
    }
}
