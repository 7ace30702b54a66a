/*
 * Plain app context holding only code and sub-codes. getSimpleContext returns the instance itself,
 * so no copy is made, unlike IdentifiedContext. The package-private constructors serve Parcel
 * reading and default construction.
 */
package eu.pelravex.vas.context;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.model.json.Json;

import java.util.List;

@Json
public class SimpleContext extends AbstractAppContext
{
    public static final Creator<SimpleContext> CREATOR = new ParcelCreator<SimpleContext>(SimpleContext.class);

    SimpleContext()
    {
    }

    SimpleContext(Parcel in)
    {
        super(in);
    }

    public SimpleContext(AppContext src)
    {
        super(src);
    }

    public SimpleContext(String code, List<String> subCodes)
    {
        super(code, subCodes);
    }

    @Override
    public SimpleContext getSimpleContext()
    {
        return this;
    }

}
