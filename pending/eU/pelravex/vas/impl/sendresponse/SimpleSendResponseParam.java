/*
 * A send-response action holding a code and an optional parameter map, readable from a
 * sendResponseAction XML element, from JSON and from parcels. Every constructor fixes the action
 * type to SEND_RESPONSE. The parcel carries the base action's fields first, then the code, then
 * the map. Equality accepts any SendResponseParam and compares the base fields, the code and the
 * map.
 */
package eu.pelravex.vas.impl.sendresponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.JsonAdapter;

import eu.pelravex.vas.actions.BaseDynamicAction;
import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.model.convert.SimpleDynamicMapConverter;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.sendresponse.SendResponseParam;

import java.util.Map;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.convert.Convert;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.DynamicMapJsonAdapter;
import unnamed.Equality;
import com.dorrebex.android.parcel.ParcelUtils;

@Json
@Root(
    name = "sendResponseAction"
)
public class SimpleSendResponseParam extends BaseDynamicAction implements SendResponseParam {
    public static final Parcelable.Creator<SimpleSendResponseParam> CREATOR = new ClassParcelableCreator(SimpleSendResponseParam.class);
    public static final String SEND_RESPONSE_ACTION = "sendResponseAction";
    /**
     * A required XML element, unlike parameters, which may be absent and then stays null.
     */
    @Element(
        name = "code"
    )
    private String code;
    /**
     * The map's values are untyped Objects, so XML and JSON each use a dedicated dynamic-map
     * converter.
     */
    @JsonAdapter(DynamicMapJsonAdapter.class)
    @Element(
        name = "parameters",
        required = false
    )
    @Convert(SimpleDynamicMapConverter.class)
    private Map<String, Object> parameters;

    public SimpleSendResponseParam(String code, Map<String, Object> parameters) {
        super(ActionType.SEND_RESPONSE);
        this.code = code;
        this.parameters = parameters;
    }

    /**
     * Sets only the action type; code and parameters stay null.
     */
    protected SimpleSendResponseParam() {
        super(ActionType.SEND_RESPONSE);
    }

    /**
     * Reads in the order writeToParcel writes: base fields, then the code, then the map.
     */
    public SimpleSendResponseParam(Parcel in) {
        super(in);
        this.code = in.readString();
        this.parameters = ParcelUtils.readMap(in);
    }

    @Override
    public String getCode() {
        return this.code;
    }

    @Override
    public Map<String, Object> getParameters() {
        return this.parameters;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.code);
        ParcelUtils.writeMap(this.parameters, dest);
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(!(o instanceof SendResponseParam)) {
            return false;
        } else if(!super.equals(o)) {
            return false;
        } else {
            SendResponseParam that = (SendResponseParam)o;
            if(!Equality.areEqual(this.code, that.getCode())) {
                return false;
            } else {
                // A null map equals only a null map on the other side. For example, null compared
                // with an empty map is unequal.
                return this.parameters != null?this.parameters.equals(that.getParameters()):that.getParameters() == null;
            }
        }
    }

    @Override
    public int hashCode() {
        // The hash uses only parameters and code, not the base fields. For example, a null map and
        // a null code give 0.
        int result = this.parameters != null?this.parameters.hashCode():0;
        result = 31 * result + (this.code != null?this.code.hashCode():0);
        return result;
    }
}
