/*
 * A parcelable timing record with a required name, a duration, and an optional category and
 * detail; its setters return the same object so calls can be chained.
 */
package eu.pelravex.vas.analytics.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.dorrebex.android.parcel.ClassParcelableCreator;

public class Timing implements Parcelable {

	@NonNull
	private String name;
	private long duration;
	private String category;
	private String detail;
	public static final Creator<Timing> CREATOR = new ClassParcelableCreator<Timing>(Timing.class);

	/**
	 * The duration stays 0 until it is set through the four-argument constructor or setDuration.
	 */
	public Timing(@NonNull String name, String category, String detail) {
		this.name = name;
		this.category = category;
		this.detail = detail;
	}

	public Timing(@NonNull String name, String category, String detail, long duration) {
		this(name, category, detail);
		this.duration = duration;
	}

	/**
	 * Reads name, duration, category and detail in the exact order writeToParcel writes them;
	 * reordering one side alone would mix up the fields.
	 */
	protected Timing(Parcel in) {
		name = in.readString();
		duration = in.readLong();
		category = in.readString();
		detail = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeLong(duration);
		dest.writeString(category);
		dest.writeString(detail);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@NonNull
	public String getName() {
		return name;
	}


	public long getDuration() {
		return duration;
	}


	public String getCategory() {
		return category;
	}


	public String getDetail() {
		return detail;
	}

	public Timing setName(@NonNull String name) {
		this.name = name;
		return this;
	}

	public Timing setDuration(long duration) {
		this.duration = duration;
		return this;
	}

	public Timing setCategory(String category) {
		this.category = category;
		return this;
	}

	public Timing setDetail(String detail) {
		this.detail = detail;
		return this;
	}
}
