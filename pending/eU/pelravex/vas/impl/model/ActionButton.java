/*
 * Button holding a label together with the dynamic action from BaseActionItem. The label serves as
 * both title and label, and the reported action type is always NEUTRAL. It is parcelled as the
 * base action followed by the label.
 */
package eu.pelravex.vas.impl.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.actions.ParcelableDynamicAction;
import eu.pelravex.vas.buttons.ButtonType;
import eu.pelravex.vas.messagebox.DialogActionButton;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Element;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import eu.pelravex.vas.matchers.Labeled;

@Json
public class ActionButton extends BaseActionItem implements DialogActionButton, Labeled {

    public static final Parcelable.Creator<ActionButton> CREATOR = new ClassParcelableCreator<>(ActionButton.class);

    /**
     * Required by Simple XML because no required flag is set.
     */
    @Element(name = "label")
    private String label;

    public ActionButton(ParcelableDynamicAction action, String label) {
        super(action);
        this.label = label;
    }

    public ActionButton(Parcel in) {
        super(in);
        this.label = in.readString();
    }

    @Override
    public String getTitle() {
        return label;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.label);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Equality and hash depend only on the label, not on the action, so two buttons with the
        // same label but different actions are equal.
        if (!(o instanceof ActionButton)) return false;

        ActionButton that = (ActionButton) o;

        return label != null ? label.equals(that.label) : that.label == null;

    }

    @Override
    public int hashCode() {
        return label != null ? label.hashCode() : 0;
    }

    @Override
    public String getLabel() {
        return label;
    }

    /**
     * Fixed here; MessageBoxButton overrides this with its stored type.
     */
    @Override
    public ButtonType getAction() {
        return ButtonType.NEUTRAL;
    }
}
