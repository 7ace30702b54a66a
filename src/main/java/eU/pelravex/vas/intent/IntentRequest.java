/*
 * Parcelable holder of an intent, a request code and an optional options bundle, carried as the
 * event between launchers and propagators.
 */
package eu.pelravex.vas.intent;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

public class IntentRequest implements Parcelable {

	private Intent intent;
	private int requestCode;
	private final Bundle extras;
	
	public static final Creator<IntentRequest> CREATOR = new ParcelCreator<>(IntentRequest.class);

	public IntentRequest(Intent intentIn, int requestCodeIn, Bundle optionsIn) {
		intent = intentIn;
		requestCode = requestCodeIn;
		extras = optionsIn;
	}

	public IntentRequest(Intent intentIn, int requestCodeIn) {
		this(intentIn, requestCodeIn, null);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	// Intents are compared by their filter, extras are ignored
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		IntentRequest that = (IntentRequest) o;
		if (requestCode != that.requestCode) return false;
		// The request code must match too, and the options bundle never takes part; hashCode uses
		// the same filter hash and code to stay consistent with this.
		return (intent != null ? !intent.filterEquals(that.intent) : that.intent != null) ? false : true;
	}

	public Bundle getExtras() {
		return this.extras;
	}

	public int getRequestCode() {
		return this.requestCode;
	}

	@Override
	public int hashCode() {
		int result = (intent != null ? intent.filterHashCode() : 0);
		result = 31 * result + requestCode;
		return result;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The layout is the intent, the request code, a 1 or 0 presence flag, then the bundle only
		// when present; the Parcel constructor reads in the same order.
		dest.writeParcelable(intent, 0);
		dest.writeInt(requestCode);
		dest.writeInt(extras != null ? 1 : 0);
		if (extras != null) {
			extras.writeToParcel(dest, flags);
		}
	}

	public Intent getIntent() {
		return intent;
	}

	public IntentRequest(Parcel source) {
		// The class's own loader is set on the intent so its extras can unpack this app's
		// Parcelable classes.
		ClassLoader loader = getClass().getClassLoader();
		this.intent = source.readParcelable(loader);
		intent.setExtrasClassLoader(loader);
		this.requestCode = source.readInt();
		boolean shouldReadExtras = source.readInt() == 1;
		if (shouldReadExtras) this.extras = Bundle.CREATOR.createFromParcel(source); else this.extras = null;
	}
}
