/*
 * Holds named parameter values in a map that subclasses read by name through getParam and that
 * travels through a Parcel. Values come either from a Parcel or from NamedSource entries, each
 * stored under its text.
 */
package eu.pelravex.vas.context;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.vas.matchers.NamedSource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractParams implements Parcelable
{
    private Map<String, Object> params = new HashMap<>();

    protected AbstractParams(Parcel in)
    {
        params = ParcelUtils.readStringMap(in);
    }

    protected AbstractParams(List<? extends NamedSource> inputParams)
    {
        for (NamedSource param : inputParams)
        {
            // A later entry with the same text replaces an earlier one, since the map keeps one
            // value per key.
            putParam(param.getText(), param.getValue());
        }
    }

    public void putParam(String name, Object value)
    {
        params.put(name, value);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    protected Object getParam(String name)
    {
        return params.get(name);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        ParcelUtils.writeStringMap(params, dest);
    }
}
