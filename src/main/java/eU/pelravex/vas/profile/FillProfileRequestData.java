/*
 * Carries a FILL_PROFILE action: a message, a required flag and a list of profile field keys.
 * These are exposed as the display name, isEnabled and getRequiredFields. In the parcel layout,
 * the message comes after the parent data, then the field list, then the flag, and the constructor
 * reads them back in that order.
 */
package eu.pelravex.vas.profile;

import android.os.Parcel;
import android.os.Parcelable;

import app.collections3.Lists;
import app.parcel.ParcelCreator;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.action2.TypedJsonModel;
import eu.pelravex.vas.model.json.Json;

import java.util.List;

@Json
public class FillProfileRequestData extends TypedJsonModel implements FillProfileRequest {

    private String message;
    /**
     * Defaults to true, so an instance made with the no-argument constructor counts as enabled.
     */
    private boolean required = true;
    private List<String> requiredFields;

    public static final Parcelable.Creator<FillProfileRequestData> CREATOR = new ParcelCreator<>(FillProfileRequestData.class);

    public FillProfileRequestData(String message, boolean required, List<String> requiredFields) {
        super(ActionType.FILL_PROFILE);
        this.message = message;
        this.required = required;
        this.requiredFields = requiredFields;
    }

    protected FillProfileRequestData() {
        super(ActionType.FILL_PROFILE);
    }

    protected FillProfileRequestData(Parcel in) {
        super(in);
        message = in.readString();
        // Read in the same order as writeToParcel: message, field list, then flag.
        requiredFields = ParcelUtils.readStringList(in);
        required = ParcelUtils.readBoolean(in);
    }

    @Override
    public String getDisplayName() {
        return message;
    }

    @Override
    public boolean isEnabled() {
        return required;
    }

    @Override
    public List<String> getRequiredFields() {
        return requiredFields;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Any FillProfileRequest can compare equal. The message is compared with getDisplayName,
        // and the field lists are compared with Lists.haveSameContent.
        if (!(o instanceof FillProfileRequest)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        FillProfileRequest rhs = (FillProfileRequest) o;
        if (message != null ? !message.equals(rhs.getDisplayName()) : rhs.getDisplayName() != null) {
            return false;
        }
        // The required flag is not compared, so two requests that differ only in that flag can be
        // equal.
        if (!Lists.haveSameContent(requiredFields, rhs.getRequiredFields())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Only the message and the field list go into the hash, and the parent hash and the
        // required flag are left out.
        int result = message != null ? message.hashCode() : 0;
        result = 31 * result + (requiredFields != null ? requiredFields.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeString(message);
        out.writeStringList(requiredFields);
        // The flag is written last, after the string list, matching the Parcel constructor.
        ParcelUtils.writeBoolean(required, out);
    }
}
