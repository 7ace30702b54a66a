/*
 * A dynamic action that carries an email receiver address and subject, tagged SHOW_EMAIL. It is
 * built from XML elements or JSON through the annotated constructor, or from a Parcel.
 * writeToParcel writes the base action's fields, then the address, then the subject, and the
 * Parcel constructor reads them back in that exact order. Equality and hashing use the two strings
 * only.
 */
package eu.pelravex.vas.phone;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.actions.BaseDynamicAction;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;

@Json
@Root(name = SimpleShowEmailParam.SHOW_EMAIL_ACTION)
public class SimpleShowEmailParam extends BaseDynamicAction implements ShowEmailParam {
    public static final String SHOW_EMAIL_ACTION = "showEmailAction";
    private String emailSendTo;
    private String emailSubject;

    public static final Parcelable.Creator<SimpleShowEmailParam> CREATOR = new ClassParcelableCreator<>(SimpleShowEmailParam.class);

    public SimpleShowEmailParam(
            @Element(name = "emailSendTo") String emailSendTo, @Element(name = "emailSubject") String emailSubject) {
        super(ActionType.SHOW_EMAIL);
        this.emailSendTo = emailSendTo;
        this.emailSubject = emailSubject;
    }

    protected SimpleShowEmailParam(Parcel in) {
        super(in);
        // The read order must match writeToParcel: address first, then subject.
        emailSendTo = in.readString();
        emailSubject = in.readString();
    }

    /**
     * Deserialization constructor; both strings stay null here.
     */
    protected SimpleShowEmailParam() {
        super(ActionType.SHOW_EMAIL);
    }

    @Override
    @Element(name = "emailSendTo")
    public String getReceiverAddress() {
        return emailSendTo;
    }

    @Override
    @Element(name = "emailSubject")
    public String getSubject() {
        return emailSubject;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(emailSendTo);
        dest.writeString(emailSubject);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // This accepts any ShowEmailParam and reads the other side through its getters, so the
        // action type plays no part in equality.
        if (!(o instanceof ShowEmailParam)) return false;

        ShowEmailParam that = (ShowEmailParam) o;

        // Null-safe comparison: two null addresses match, while null against a non-null address
        // does not.
        if (emailSendTo != null ? !emailSendTo.equals(that.getReceiverAddress()) : that.getReceiverAddress() != null)
            return false;
        if (emailSubject != null ? !emailSubject.equals(that.getSubject()) : that.getSubject() != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // The standard 31-multiplier combination. With both strings null the result is 0; with
        // only the subject set it is 31*0 plus the subject's hash, which is just the subject's
        // hash.
        int result = emailSendTo != null ? emailSendTo.hashCode() : 0;
        result = 31 * result + (emailSubject != null ? emailSubject.hashCode() : 0);
        return result;
    }

}
