/*
 * Wraps a single AppContext, possibly null, so it can be passed as a ContextProvider2 and written
 * to a Parcel. Equality and hash follow the wrapped context.
 */
package eu.pelravex.vas.context;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

public class ContextWrapper2 implements ContextProvider2, Parcelable
{
    public static final Creator<ContextWrapper2> CREATOR = new ParcelCreator<ContextWrapper2>(ContextWrapper2.class);
    private AppContext context;

    protected ContextWrapper2(Parcel in)
    {
        // Uses AppContext's class loader to read back the object written by writeParcelable in
        // writeToParcel.
        context = in.readParcelable(AppContext.class.getClassLoader());
    }

    public ContextWrapper2(AppContext context)
    {
        this.context = context;
    }

    @Override
    public AppContext getAppContext()
    {
        return context;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        // The check compares the exact class, so a subclass instance never equals a plain wrapper,
        // and the reverse holds too.
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }

        ContextWrapper2 that = (ContextWrapper2) o;

        return !(context != null ? !context.equals(that.context) : that.context != null);

    }

    @Override
    public int hashCode()
    {
        return context != null ? context.hashCode() : 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeParcelable(context, 0);
    }
}
