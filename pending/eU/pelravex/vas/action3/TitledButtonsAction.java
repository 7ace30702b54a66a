/*
 * Abstract base for typed JSON actions that carry a title and a list of buttons, exposed through
 * the TitledButtons getters. Subclasses supply the action type. The title and buttons are set by
 * the three-argument constructor, restored from a Parcel, or left null by the type-only
 * constructor. writeToParcel appends the title and then the buttons after the superclass data, and
 * the Parcel constructor reads them back in that order, so the two must change together.
 */
package eu.pelravex.vas.action3;

import android.os.Parcel;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.action2.TypedJsonModel;
import eu.pelravex.vas.messages.TypedMessage;
import eu.pelravex.vas.model.json.Json;

import app.dialog.DialogButton;
import app.dialog.TitledButtons;

import java.util.List;

/**
 * Abstract class for building action type that returns <strong>title</strong> and <strong>buttons</strong>.
 *
 */
@Json
public abstract class TitledButtonsAction extends TypedJsonModel implements TitledButtons
{

	private String title;
	private List<TypedMessage> buttons;

	protected TitledButtonsAction(Parcel in)
	{
		super(in);
		title = in.readString();
		buttons = ParcelUtils.readTypedList(in, TypedMessage.CREATOR);
	}

	protected TitledButtonsAction(ActionType actionType)
	{
		super(actionType);
	}

	protected TitledButtonsAction(ActionType actionType, String title, List<TypedMessage> buttons)
	{
		super(actionType);
		this.title = title;
		this.buttons = buttons;
	}

	@Override
	public List<? extends DialogButton> getButtons()
	{
		return buttons;
	}

	@Override
	public boolean equals(Object other)
	{
		if (this == other)
		{
			return true;
		}
		if (!(other instanceof TitledButtons))
		{
			return false;
		}
		if (!super.equals(other))
		{
			return false;
		}

		final TitledButtons that = (TitledButtons) other;

		// Compares against any TitledButtons, not only this class, and reads the other side
		// through its getters. A null field here equals only a null value there.
		if (buttons != null ? !buttons.equals(that.getButtons()) : that.getButtons() != null)
		{
			return false;
		}
		final String otherTitle = that.getTitle();
		if (title != null ? !title.equals(otherTitle) : otherTitle != null)
		{
			return false;
		}

		return true;
	}

	@Override
	public String getTitle()
	{
		return title;
	}

	@Override
	public int hashCode()
	{
		int result = super.hashCode();
		// Each field is folded in with the factor 31, and a null title or button list adds 0.
		result = 31 * result + (title != null ? title.hashCode() : 0);
		result = 31 * result + (buttons != null ? buttons.hashCode() : 0);
		return result;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		super.writeToParcel(dest, flags);
		dest.writeString(title);
		dest.writeTypedList(buttons);
	}
}
