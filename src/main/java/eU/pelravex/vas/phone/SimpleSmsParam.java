/*
 * An SMS action: the inherited phone number plus a message, tagged SHOW_SMS. The parent class
 * handles the number and the base action fields, and this class appends the message. As a result,
 * the Parcel order is base fields, then number, then message, and reading and writing follow the
 * same sequence.
 */
package eu.pelravex.vas.phone;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;

@Json
@Root(name = SimpleSmsParam.SHOW_SMS_ACTION)
public class SimpleSmsParam extends SimplePhoneNumber implements ShowSmsParam {

    public static final String SHOW_SMS_ACTION = "showSmsAction";
    private String message;

    public static final Parcelable.Creator<SimpleSmsParam> CREATOR = new ClassParcelableCreator<>(SimpleSmsParam.class);

    public SimpleSmsParam(
            @Element(name = "phoneNumber") String phoneNumber, @Element(name = "message") String message) {
        // The parent stores the number under the SHOW_SMS type instead of its default SHOW_PHONE.
        super(ActionType.SHOW_SMS, phoneNumber);
        this.message = message;
    }

    public SimpleSmsParam(Parcel in) {
        super(in);
        // The parent has already consumed the base fields and the number, so the next string is
        // the message.
        message = in.readString();
    }

    protected SimpleSmsParam() {
        // Deserialization constructor; both the number and the message stay null.
        super(ActionType.SHOW_SMS);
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
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ShowSmsParam)) return false;
        // The parent check compares phone numbers; this method adds only the message comparison.
        if (!super.equals(o)) return false;

        ShowSmsParam that = (ShowSmsParam) o;

        if (message != null ? !message.equals(that.getMessage()) : that.getMessage() != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // This extends the parent's number hash. A null message contributes 0, so the result
        // becomes 31 times the number's hash.
        result = 31 * result + (message != null ? message.hashCode() : 0);
        return result;
    }
}
