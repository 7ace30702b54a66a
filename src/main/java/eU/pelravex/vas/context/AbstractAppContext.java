/*
 * Base for application contexts that pair a code with an ordered list of sub-codes. Instances come
 * from plain values, from another AppContext, from a Parcel, or from JSON, and then answer code
 * queries and serialize back. Equality compares contents against any AppContext, so subclasses of
 * different types can be equal.
 */
package eu.pelravex.vas.context;

import android.os.Parcel;

import app.collections3.Lists;
import app.json.JsonSupport;
import app.json.PostDeserializable;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.vas.model.json.Json;

import eu.pelravex.vas.util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

@Json
abstract class AbstractAppContext
        implements AppContext, PostDeserializable
{
    private String code;
    private List<String> subCodes;

    AbstractAppContext()
    {
    }

    AbstractAppContext(Parcel in)
    {
        code = in.readString();
        subCodes = ParcelUtils.readStringList(in);
    }

    AbstractAppContext(AppContext src)
    {
        this(src.getCode(), src.getSubCodes());
    }

    protected AbstractAppContext(String code, List<String> subCodes)
    {
        this.code = code;
        // The list is wrapped in a new ArrayList, so this instance owns its sub-codes and later
        // edits to the caller's list do not reach it.
        this.subCodes = new ArrayList<>(Lists.nonNullList(subCodes));
    }

    @Override
    public String getLastCode()
    {
        // Deepest level wins: code "a" with sub-codes [b, c] gives "c", and with no sub-codes the
        // code "a" itself.
        return subCodes.isEmpty() ? code : subCodes.get(subCodes.size() - 1);
    }

    @Override
    public List<String> getSubCodes()
    {
        // Returns the internal list itself, so a caller that modifies it changes this context and
        // its hash.
        return subCodes;
    }

    @Override
    public String getCode()
    {
        return code;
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
        // Any AppContext is accepted here, not only this class, so a SimpleContext and an
        // IdentifiedContext with the same code and sub-codes are equal.
        if (!(o instanceof AppContext))
        {
            return false;
        }

        AppContext that = (AppContext) o;

        return ObjectUtils.areEqual(code, that.getCode()) &&
               Lists.haveSameContent(subCodes, that.getSubCodes());
    }

    @Override
    public int hashCode()
    {
        int result = code != null ? code.hashCode() : 0;
        result = 31 * result + subCodes.hashCode();
        return result;
    }

    @Override
    public String toString()
    {
        return JsonSupport.toJson(this);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Code is written before sub-codes, the same order the Parcel constructor reads them.
        dest.writeString(code);
        dest.writeStringList(subCodes);
    }

    @Override
    public void onDeserialized()
    {
        // Runs after JSON reading, so deserialized instances also get their sub-codes through
        // nonNullList, as the value constructors do.
        subCodes = Lists.nonNullList(subCodes);
    }
}
