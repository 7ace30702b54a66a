/*
 * JSON and parcel model of a SEND_RESPONSE action with a code and a string-keyed parameter map,
 * which can be compared with any ParameterizedRequest.
 */
package eu.pelravex.vas.sendresponse;

import app.json.MapAdapter;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.action2.TypedJsonModel;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.util.StringUtils2;

import com.google.gson.annotations.JsonAdapter;

import parameters.ParameterizedRequest;

import java.util.Map;

/**
 * Can send any operation using given code and parameters.
 */
@Json
public class SendResponseData extends TypedJsonModel implements ParameterizedRequest {

    public static final Parcelable.Creator<SendResponseData> CREATOR = new ParcelCreator<>(SendResponseData.class);
    private String code;
    @JsonAdapter(MapAdapter.class)
    private Map<String, Object> parameters;

    protected SendResponseData() {
        super(ActionType.SEND_RESPONSE);
    }

    public SendResponseData(Parcel in) {
        super(in);
        // Read in the order writeToParcel writes: base fields, then code, then parameters.
        this.code = in.readString();
        this.parameters = ParcelUtils.readStringMap(in);
    }

    /**
     * Equal when the other object is any ParameterizedRequest that also passes super.equals, has a
     * code equal under StringUtils2.equalsIgnoreEmpty, and has equal parameters, with two null
     * maps counting as equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ParameterizedRequest)) {
            return false;
        } else if (!super.equals(other)) {
            return false;
        }
        ParameterizedRequest that = (ParameterizedRequest) other;
        return StringUtils2.equalsIgnoreEmpty(code, that.getCode())
                && (parameters != null ? parameters.equals(that.getParameters()) : that.getParameters() == null);
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public Map<String, Object> getParameters() {
        return parameters;
    }

    @Override
    public int hashCode() {
        // Combines parameters and code with the usual multiplier of 31; a null member adds 0.
        int result = parameters != null ? parameters.hashCode() : 0;
        result = 31 * result + (code != null ? code.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.code);
        ParcelUtils.writeStringMap(parameters, dest);
    }

}
