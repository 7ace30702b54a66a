/*
 * Holds the title and button list shared by dialog-style dynamic actions, on top of the base
 * action fields, and carries them through XML mapping and Android parcels. Parcel reading and
 * writing must keep one order: base fields first, then the title, then the buttons.
 */
package eu.pelravex.vas.impl.actions;

import android.os.Parcel;

import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.actions.BaseDynamicAction;
import eu.pelravex.vas.impl.messagebox.MessageBoxButton;
import eu.pelravex.vas.messagebox.DialogActionButton;
import eu.pelravex.vas.messagebox.DialogBoxParam;
import eu.pelravex.vas.model.json.Json;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;

import com.dorrebex.android.parcel.ParcelUtils;

@Json
public abstract class BaseDialogBoxParam extends BaseDynamicAction implements DialogBoxParam {

	/**
	 * Optional in XML, so a missing title element leaves this null.
	 */
	@Element(required = false, name = "title")
	private String title;

	/**
	 * Each list item is mapped as a button element inside a buttons element.
	 */
	@ElementList(required = false, name = "buttons", empty = false, type = MessageBoxButton.class, entry = "button")
	private List<MessageBoxButton> buttons;

	public BaseDialogBoxParam(ActionType actionType, String title, List<MessageBoxButton> buttons) {
		super(actionType);
		this.title = title;
		this.buttons = buttons;
	}

	/**
	 * Leaves title and buttons null.
	 */
	public BaseDialogBoxParam(ActionType actionType) {
		super(actionType);
	}

	/**
	 * Reads in exactly the order writeToParcel writes: super first, then title, then buttons.
	 */
	public BaseDialogBoxParam(Parcel source) {
		super(source);
		title = source.readString();
		buttons = ParcelUtils.readTypedList(source, MessageBoxButton.CREATOR);
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public List<? extends DialogActionButton> getButtons() {
		return buttons;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(title);
		dest.writeTypedList(buttons);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof DialogBoxParam)) {
			return false;
		}
		if (!super.equals(o)) {
			return false;
		}

		DialogBoxParam dialogBoxParam = (DialogBoxParam) o;

		// Compares through the getters, so any DialogBoxParam implementation equals this one when
		// the base fields, buttons and title all match.
		if (buttons != null ? !buttons.equals(dialogBoxParam.getButtons()) : dialogBoxParam.getButtons() != null) {
			return false;
		}
		if (title != null ? !title.equals(dialogBoxParam.getTitle()) : dialogBoxParam.getTitle() != null) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		// Example: with a null title, null buttons and base hash h, the result is 31 * (31 * h +
		// 0) + 0 = 961 * h.
		int result = super.hashCode();
		result = 31 * result + (title != null ? title.hashCode() : 0);
		result = 31 * result + (buttons != null ? buttons.hashCode() : 0);
		return result;
	}
}
