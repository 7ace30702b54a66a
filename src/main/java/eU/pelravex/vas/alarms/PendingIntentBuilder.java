/*
 * Holds everything needed to build an Android PendingIntent (target kind, Intent, flags and
 * request code) in a Parcelable form, so createPendingIntent can build the PendingIntent later.
 * Target2 chooses which PendingIntent factory is called. The setters return the builder for
 * chaining, and copy gives an independent builder with its own Intent.
 */
package eu.pelravex.vas.alarms;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.parcel.ParcelUtils;
import app.intent.callers.IntentUtils;

public final class PendingIntentBuilder implements Parcelable {

	/**
	 * Each constant calls its matching PendingIntent factory (getActivity, getService or
	 * getBroadcast) with the builder's requestCode, intent and flags.
	 */
	public enum Target2 {
		ACTIVITY {
			@Override
			PendingIntent create(PendingIntentBuilder builder, Context context) {
				return PendingIntent.getActivity(context, builder.requestCode, builder.intent, builder.flags);
			}
		},
		SERVICE {
			@Override
			PendingIntent create(PendingIntentBuilder builder, Context context) {
				return PendingIntent.getService(context, builder.requestCode, builder.intent, builder.flags);
			}
		},
		BROADCAST {
			@Override
			PendingIntent create(PendingIntentBuilder builder, Context context) {
				return PendingIntent.getBroadcast(context, builder.requestCode, builder.intent, builder.flags);
			}
		};

		abstract PendingIntent create(PendingIntentBuilder builder, Context context);
	}

	/**
	 * Cached once. The Parcel constructor reads the target by name (ParcelUtils.readEnum with the class).
	 */
	private final static Target2[] TARGETS = Target2.values();

	public static final Creator<PendingIntentBuilder> CREATOR = new ClassParcelableCreator<PendingIntentBuilder>(PendingIntentBuilder.class);

	private Target2 target;
	private Intent intent;
	private int flags;
	private int requestCode;

	/**
	 * Reads target, intent, flags and requestCode in the same order writeToParcel writes them.
	 */
	protected PendingIntentBuilder(Parcel source) {
		this.flags = PendingIntent.FLAG_UPDATE_CURRENT;
		this.target = ParcelUtils.readEnum(source, Target2.class);
		this.intent = source.readParcelable(getClass().getClassLoader());
		IntentUtils.withClassLoader(this.intent);
		this.flags = source.readInt();
		this.requestCode = source.readInt();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		ParcelUtils.writeEnum(dest, this.target);
		dest.writeParcelable(this.intent, 0);
		dest.writeInt(this.flags);
		dest.writeInt(this.requestCode);
	}

	/**
	 * Flags start as FLAG_UPDATE_CURRENT, so an existing matching PendingIntent is kept and its
	 * extras are replaced with this intent's extras; setFlags changes that.
	 */
	public PendingIntentBuilder(Target2 target, Intent intent, int requestCode) {
		this.flags = PendingIntent.FLAG_UPDATE_CURRENT;
		this.target = target;
		this.intent = intent;
		this.requestCode = requestCode;
	}

	public PendingIntentBuilder setIntent(Intent intent) {
		this.intent = intent;
		return this;
	}

	public PendingIntentBuilder setTarget(Target2 target) {
		this.target = target;
		return this;
	}

	public PendingIntentBuilder setFlags(int flags) {
		this.flags = flags;
		return this;
	}

	public PendingIntentBuilder setRequestCode(int requestCode) {
		this.requestCode = requestCode;
		return this;
	}

	public Target2 getTarget() {
		return this.target;
	}

	public int getFlags() {
		return this.flags;
	}

	public int getRequestCode() {
		return this.requestCode;
	}

	public Intent getIntent() {
		return this.intent;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Delegates to the target constant; a null target throws NullPointerException.
	 */
	public PendingIntent createPendingIntent(Context context) {
		return this.target.create(this, context);
	}

	/**
	 * The Intent is duplicated with Intent's copy constructor, so setData on one builder does not
	 * alter the other builder's Intent. Flags are copied explicitly because the constructor resets
	 * them to FLAG_UPDATE_CURRENT.
	 */
	public PendingIntentBuilder copy() {
		Intent copy = new Intent(this.intent);

		PendingIntentBuilder p = new PendingIntentBuilder(this.target, copy, this.requestCode);
		p.setFlags(flags);

		return p;
	}

	/**
	 * Changes the held Intent in place, so every holder of that same Intent sees the new data; the
	 * intent must not be null.
	 */
	public PendingIntentBuilder setData(Uri data) {
		intent.setData(data);

		return this;
	}
}
