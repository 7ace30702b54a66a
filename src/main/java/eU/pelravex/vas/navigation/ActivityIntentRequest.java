/*
 * Carries an intent and a retained flag as a parcelable action whose type is always SHOW_ACTIVITY.
 */
package eu.pelravex.vas.navigation;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import app.intent.callers.IntentUtils;
import app.parcel.ParcelCreator;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.vas.action2.ActionType;

public class ActivityIntentRequest implements IntentHolder {

	public static final Parcelable.Creator<ActivityIntentRequest> CREATOR = new ParcelCreator<ActivityIntentRequest>(ActivityIntentRequest.class);

	private Intent intent;
	private boolean retained;

	public ActivityIntentRequest(Intent intent, boolean retained) {
		this.intent = intent;
		this.retained = retained;
	}

	/**
	 * Fields are read in the order writeToParcel writes them: the intent first, then the retained
	 * flag. Changing one side without the other would misread the parcel.
	 */
	public ActivityIntentRequest(Parcel parcel) {
		intent = new Intent();
		intent.readFromParcel(parcel);
		intent = IntentUtils.restoreExtras(intent);
		retained = ParcelUtils.readBoolean(parcel);
	}

	@Override
	public boolean isRetained() {
		return retained;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public ActionType get() {
		return ActionType.SHOW_ACTIVITY;
	}

	@Override
	public Intent getIntent() {
		return intent;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The intent goes out through IntentUtils.withExtras and comes back through restoreExtras,
		// so these two calls must stay paired.
		IntentUtils.withExtras(intent).writeToParcel(dest, flags);
		ParcelUtils.writeBoolean(retained, dest);
	}

}
