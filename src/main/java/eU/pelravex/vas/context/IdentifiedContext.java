/*
 * App context variant that builds a SimpleContext copy of itself on first request and caches it.
 * The cache field is excluded from JSON, so it is rebuilt after deserialization.
 */
package eu.pelravex.vas.context;

import android.os.Parcel;
import android.os.Parcelable;

import app.json.JsonExclude;
import app.parcel.ParcelCreator;

import eu.pelravex.vas.model.json.Json;

/**
 * An identified version of the context that can be persisted
 */
@Json
public class IdentifiedContext extends AbstractAppContext
{
    public static final Creator<IdentifiedContext> CREATOR = new ParcelCreator<IdentifiedContext>(IdentifiedContext.class);

    @JsonExclude
    private SimpleContext realContextId;

    public IdentifiedContext()
    {
    }

    public IdentifiedContext(Parcel in)
    {
        super(in);
    }

    public IdentifiedContext(AppContext src)
    {
        super(src);
    }

    @Override
    public SimpleContext getSimpleContext()
    {
        // The copy reflects the code and sub-codes at first call. Later edits to the list returned
        // by getSubCodes do not reach the cached copy.
        if (realContextId == null)
        {
            realContextId = new SimpleContext(this);
        }
        return realContextId;
    }

}
