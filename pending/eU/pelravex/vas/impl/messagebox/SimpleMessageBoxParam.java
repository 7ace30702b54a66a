/*
 * Parameters for a message-box action: a title and buttons held by the dialog base, plus a message
 * text and an optional icon type. The object is serialized under the messageBoxAction XML root and
 * through JSON. It is parcelled as the base fields followed by the text and the icon. Equality
 * accepts any MessageBoxParam implementation and compares through its getters.
 */
package eu.pelravex.vas.impl.messagebox;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.impl.actions.BaseDialogBoxParam;
import eu.pelravex.vas.messagebox.IconType;
import eu.pelravex.vas.messagebox.MessageBoxParam;
import eu.pelravex.vas.model.json.Json;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.parcel.ParcelUtils;

@Json
@Root(name = SimpleMessageBoxParam.MESSAGE_BOX_ACTION)
public class SimpleMessageBoxParam extends BaseDialogBoxParam implements MessageBoxParam {
    public static final String MESSAGE_BOX_ACTION = "messageBoxAction";
    public static final Parcelable.Creator<SimpleMessageBoxParam> CREATOR = new ClassParcelableCreator<>(SimpleMessageBoxParam.class);

    /**
     * Required in XML because no required flag is set, unlike iconType.
     */
    @Element(name = "text")
    private String text;

    /**
     * Optional icon type.
     */
    @Element(required = false, name = "iconType")
    private IconType iconType;

    public SimpleMessageBoxParam(String title, List<MessageBoxButton> buttons, String message, IconType iconType) {
        // Fixes the action type to MESSAGE_BOX; the message is stored in the text field.
        super(ActionType.MESSAGE_BOX, title, buttons);
        this.text = message;
        this.iconType = iconType;
    }


    /**
     * Sets only the action type, leaving text and iconType null.
     */
    protected SimpleMessageBoxParam() {
        super(ActionType.MESSAGE_BOX);
    }

    protected SimpleMessageBoxParam(Parcel in) {
        // Reads the base fields first, then the text, then the icon enum, mirroring writeToParcel.
        super(in);
        this.text = in.readString();
        this.iconType = ParcelUtils.readEnum(in, IconType.VALUES);
    }

    @Override
    public String getMessage() {
        return text;
    }

    @Override
    public IconType getIconType() {
        return iconType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.text);
        ParcelUtils.writeEnum(dest, this.iconType);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof on the interface rather than an exact class check, so another
        // MessageBoxParam type that passes the base check and has a matching icon and message
        // compares equal.
        if (!(o instanceof MessageBoxParam)) return false;
        if (!super.equals(o)) return false;

        MessageBoxParam that = (MessageBoxParam) o;

        if (iconType != that.getIconType()) return false;
        return text != null ? text.equals(that.getMessage()) : that.getMessage() == null;

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (text != null ? text.hashCode() : 0);
        result = 31 * result + (iconType != null ? iconType.hashCode() : 0);
        return result;
    }
}
