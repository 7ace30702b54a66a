/*
 * Dialog button that adds a ButtonType to the labelled action button. The type is used to order
 * buttons and is reported as the button's action. It is parcelled after the base fields and is
 * part of equality and hash.
 */
package eu.pelravex.vas.impl.messagebox;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import eu.pelravex.vas.actions.ParcelableDynamicAction;
import eu.pelravex.vas.buttons.ButtonType;
import eu.pelravex.vas.impl.model.ActionButton;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Element;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.parcel.ParcelUtils;

@Json
public class MessageBoxButton extends ActionButton implements Comparable {
    public static final Parcelable.Creator<MessageBoxButton> CREATOR = new ClassParcelableCreator<>(MessageBoxButton.class);

    @Element(required = false, name = "type")
    private ButtonType type;

    /**
     * Accepts only MessageBoxButton arguments; any other object throws ClassCastException at the
     * cast. Ordering follows the declaration order of ButtonType.
     */
    @Override
    public int compareTo(@NonNull Object another) {
        return compareButtonType((MessageBoxButton) another);
    }

    public MessageBoxButton(ParcelableDynamicAction action, String text, ButtonType type) {
        super(action, text);
        // A null type becomes NEUTRAL, so buttons built through these constructors always have a
        // type.
        this.type = type == null ? ButtonType.NEUTRAL : type;
    }

    public MessageBoxButton(ParcelableDynamicAction action, String text) {
        this(action, text, ButtonType.NEUTRAL);
    }

    protected MessageBoxButton(Parcel in) {
        super(in);
        this.type = ParcelUtils.readEnum(in, ButtonType.VALUES);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        ParcelUtils.writeEnum(dest, type);
    }

    public int compareButtonType(@NonNull MessageBoxButton another) {
        // Compares this button's type with the other's type, which getAction returns, so the
        // result is the difference of the two enum positions.
        return type.compareTo(another.getAction());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Base equality compares labels only; this method then also requires matching types.
        if (!super.equals(o)) return false;

        MessageBoxButton that = (MessageBoxButton) o;

        return type == that.type;

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (type != null ? type.hashCode() : 0);
        return result;
    }

    @Override
    public ButtonType getAction() {
        return type;
    }
}
