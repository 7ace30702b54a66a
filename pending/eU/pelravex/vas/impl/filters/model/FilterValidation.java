/*
 * Result of validating a filter: a list of invalid field codes and a message, read from XML or
 * JSON and parceled field by field. Both fields are optional in the XML mapping, so either may be
 * absent, and therefore null, after parsing.
 */
package eu.pelravex.vas.impl.filters.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ParcelField;

import eu.pelravex.vas.model.json.Json;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.ParcelFieldMapper;
import unnamed.PermissionList;

@Json
@Root(name = "filterValidation")
public class FilterValidation implements Parcelable {

    public static final String FILTER_VALIDATION = "filterValidation";

    @ParcelField
    @ElementList(name = "invalidFieldCodes", entry = "code", required = false)
    private List<String> invalidFieldCodes;

    @ParcelField
    @Element(name = "message", required = false)
    private String message;

    public static final Parcelable.Creator<FilterValidation> CREATOR =
            new ClassParcelableCreator<FilterValidation>(FilterValidation.class);

    protected FilterValidation(Parcel in) {
        ParcelFieldMapper.readFields(in, this, FilterValidation.class);
    }

    public FilterValidation() {
    }

    public List<String> getInvalidFieldCodes() {
        // The stored list is null when the element was missing; it is passed through
        // PermissionList.orEmpty instead of being returned directly.
        return PermissionList.orEmpty(invalidFieldCodes);
    }

    public String getMessage() {
        return message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelFieldMapper.writeFields(dest, this, FilterValidation.class);
    }
}
