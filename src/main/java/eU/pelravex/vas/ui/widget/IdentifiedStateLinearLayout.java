/*
 * Linear layout that keeps its children's saved view state in a private nested container stored
 * under its own id. Children that share ids across several instances of this layout therefore
 * don't overwrite each other. Saving requires an id, and restoring reads the matching entry back.
 */
package eu.pelravex.vas.ui.widget;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.LinearLayout;

public class IdentifiedStateLinearLayout extends LinearLayout
{
    public IdentifiedStateLinearLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container)
    {
        Parcelable parcelable = container.get(getId());
        // A missing entry, or one of another type, becomes an empty container, so the children
        // find nothing to restore and keep their current state.
        SavedState childContainer = parcelable instanceof SavedState ? (SavedState) parcelable : null;
        if (childContainer == null)
        {
            childContainer = new SavedState();
        }
        super.dispatchRestoreInstanceState(childContainer);
    }

    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container)
    {
        int id = getId();
        // Without an id the nested state could not be found again, so saving throws instead.
        if (id != NO_ID)
        {
            SavedState childContainer = new SavedState();
            container.put(id, childContainer);
            super.dispatchSaveInstanceState(childContainer);
        }
        else
        {
            throw new IllegalStateException("IdentifiedStateLinearLayout must have assigned id");
        }
    }

    /**
     * SparseArray of child states that can be parcelled. writeToParcel writes the count and then
     * each key followed by its Parcelable, and createFromParcel reads them back in that order.
     */
    private static class SavedState extends SparseArray<Parcelable> implements Parcelable
    {
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>()
        {
            @Override
            public SavedState createFromParcel(Parcel in)
            {
                SavedState ss = new SavedState();
                // This class's loader is used to rebuild the stored child states.
                ClassLoader loader = SavedState.class.getClassLoader();
                int size = in.readInt();
                for (int i = 0; i < size; i++)
                {
                    ss.put(in.readInt(), in.readParcelable(loader));
                }
                return ss;
            }

            @Override
            public SavedState[] newArray(int size)
            {
                return new SavedState[size];
            }
        };

        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            int count = size();
            dest.writeInt(count);
            for (int i = 0; i < count; i++)
            {
                dest.writeInt(keyAt(i));
                dest.writeParcelable(valueAt(i), 0);
            }
        }
    }
}
