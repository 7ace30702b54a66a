/*
 * Holds the parameters of a fill-profile action: a message, an optional list of required field
 * names and a required flag. It can be built from code, from XML through the Simple XML
 * annotations on the two-argument constructor and the getters, or rebuilt from a Parcel through
 * CREATOR. That last path depends on the protected Parcel constructor reading the fields in the
 * same order writeToParcel writes them.
 */
package eu.pelravex.vas.user.profile;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.actions.BaseDynamicAction;
import eu.pelravex.vas.model.json.Json;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.PermissionList;

@Json
@Root(name = SimpleFillProfileParam.FILL_PROFILE_ACTION)
public class SimpleFillProfileParam extends BaseDynamicAction implements FillProfileParam {

    public static final String FILL_PROFILE_ACTION = "fillProfileAction";
    private String message;
    private List<String> requiredFields;
    /**
     * Defaults to true, so instances made by the no-argument or XML constructors count as
     * required; only the three-argument constructor can set it false.
     */
    private boolean required = true;

    protected SimpleFillProfileParam() {
        super(ActionType.FILL_PROFILE);
    }

    protected SimpleFillProfileParam(Parcel parcel) {
        super(parcel);

        message = parcel.readString();
        // Reads after the superclass state, in the same order writeToParcel writes: message, field
        // list, then flag.
        requiredFields = ParcelUtils.readStringList(parcel);
        required = ParcelUtils.readBoolean(parcel);
    }

    public SimpleFillProfileParam(String message, boolean required, List<String> requiredFields) {
        super(ActionType.FILL_PROFILE);
        this.message = message;
        this.required = required;
        this.requiredFields = requiredFields;
    }

    /**
     * Used by XML binding, where the requiredFields element may be absent, which leaves the list
     * null; the flag is fixed to true.
     */
    public SimpleFillProfileParam(@Element(name = "message") String message, @ElementList(entry = "field", empty = false, required = false, name = "requiredFields") List<String> requiredFields) {
        this(message, true, requiredFields);
    }

    @Override
    @ElementList(entry = "field", empty = false, required = false, name = "requiredFields")
    public List<String> getRequiredFields() {
        return requiredFields;
    }

    @Override
    @Element(name = "message")
    public String getMessage() {
        return message;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeString(message);
        dest.writeStringList(requiredFields);
        ParcelUtils.writeBoolean(required, dest);
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        else if(!(o instanceof FillProfileParam) || !super.equals(o)) {
            return false;
        }

        // Runs only after the superclass has matched; the message is compared null-safely and the
        // field lists through PermissionList.equal.
        FillProfileParam that = (FillProfileParam)o;
        return ((this.message != null)?
                this.message.equals(that.getMessage()):
                that.getMessage() == null) &&
                PermissionList.equal(requiredFields, that.getRequiredFields());
    }

    @Override
    public int hashCode() {
        // Computed as message hash times 31 plus list hash, with a null message or list counting
        // as 0.
        return ((this.message != null)?
                this.message.hashCode():
                0)*31 +
                ((requiredFields != null)?
                        requiredFields.hashCode():
                        0);
    }

    @Override
    public boolean isRequired() {
        return required;
    }

    public static final Parcelable.Creator<SimpleFillProfileParam> CREATOR = new ClassParcelableCreator<SimpleFillProfileParam>(SimpleFillProfileParam.class);
}
