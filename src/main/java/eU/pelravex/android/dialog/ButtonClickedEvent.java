package eu.pelravex.android.dialog;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Represents a dialog event in which a button has been clicked.
 * 
 */
public class ButtonClickedEvent extends DialogEvent {

	/**
	 * Lets a parcel restore a ButtonClickedEvent with its button id rather than a plain
	 * DialogEvent.
	 */
	public static final Parcelable.Creator<ButtonClickedEvent> CREATOR = new Creator<ButtonClickedEvent>() {
		@Override
		public ButtonClickedEvent createFromParcel(Parcel parcel) {
			return new ButtonClickedEvent(parcel);
		}

		@Override
		public ButtonClickedEvent[] newArray(int length) {
			return new ButtonClickedEvent[length];
		}
	};

	private int clickedButton;

	public ButtonClickedEvent(int clickedButton) {
		this(clickedButton, null);
	}

	public ButtonClickedEvent(int clickedButton, Bundle data) {
		super(EventType.BUTTON_CLICKED, data);
		this.clickedButton = clickedButton;
	}

	/**
	 * Reads in the same order writeToParcel writes: base fields first, then the button id.
	 */
	private ButtonClickedEvent(Parcel parcel) {
		super(parcel);
		this.clickedButton = parcel.readInt();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		// An exact class check keeps equality symmetric with DialogEvent and its other subclasses.
		if (o == null || getClass() != o.getClass())
			return false;
		if (!super.equals(o))
			return false;

		ButtonClickedEvent other = (ButtonClickedEvent) o;

		if (clickedButton != other.clickedButton)
			return false;

		return true;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// Mixes the button id into the base hash, so events that differ only by button usually
		// hash apart.
		result = 31 * result + clickedButton;
		return result;
	}

	/**
	 * Returns the clicked button identifier. Button identifier can be one of the predefined button ids (e.g.
	 * DialogInterface.BUTTON_POSITIVE) or custom identifier set by application
	 * 
	 * @return clicked button identifier
	 */
	public int getClickedButton() {
		return clickedButton;
	}

	@Override
	public String toString() {
		return "ButtonClickedEvent{" + "clickedButton=" + clickedButton + dataSuffix() + '}';
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		super.writeToParcel(parcel, flags);
		parcel.writeInt(clickedButton);
	}
}
