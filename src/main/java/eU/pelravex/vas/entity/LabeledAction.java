/*
 * Pairs a parcelable action target with a text label so it can act as a dialog button and a keyed
 * item. The label serves as both key and title, and equality depends on the label alone.
 */
package eu.pelravex.vas.entity;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.action2.ParcelableTarget;
import eu.pelravex.vas.matchers.HasKey;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.feedback.Sentiment;

import dialogs.DialogButton;
import app.parcel.ParcelCreator;

@Json
public class LabeledAction extends ActionHolder implements DialogButton, HasKey {

	public static final Parcelable.Creator<LabeledAction> CREATOR = new ParcelCreator<>(LabeledAction.class);

	private String label;

	/**
	 * Fields must be read in the order writeToParcel writes them: the parent's data first, then
	 * the label.
	 */
	protected LabeledAction(Parcel in) {
		super(in);
		label = in.readString();
	}

	public LabeledAction(ParcelableTarget action, String label) {
		super(action);
		this.label = label;
	}

	@Override
	public String getKey() {
		return label;
	}

	@Override
	public Sentiment getTone() {
		return Sentiment.NEUTRAL;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof LabeledAction)) {
			return false;
		}

		LabeledAction that = (LabeledAction) o;

		// Two instances with the same label are equal even if their actions differ, and two null
		// labels also match. hashCode returns 0 for a null label to stay consistent with this.
		return label != null ? label.equals(that.label) : that.label == null;
	}

	@Override
	public String getTitle() {
		return label;
	}

	@Override
	public int hashCode() {
		return label != null ? label.hashCode() : 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(label);
	}
}
