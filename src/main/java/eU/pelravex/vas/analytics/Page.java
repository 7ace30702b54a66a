/*
 * Parcelable record of a viewed page: path, name, title and a timestamp. writeToParcel and the
 * Parcel constructor must use the same order: path, timestamp, name, title.
 */
package eu.pelravex.vas.analytics;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

public class Page implements Parcelable {

	public static final Creator<Page> CREATOR = new ParcelCreator<>(Page.class);

	private String path;
	/**
	 * Stays 0 when the three-argument constructor is used; it has no getter, so it is carried only
	 * through parcels.
	 */
	private long timestamp;
	private String name;
	private String title;

	protected Page(Parcel parcel) {
		// Read order must mirror writeToParcel exactly, or every value after the first mismatch
		// lands in the wrong field.
		path = parcel.readString();
		timestamp = parcel.readLong();
		name = parcel.readString();
		title = parcel.readString();
	}

	public Page(String path, String name, String title) {
		this.path = path;
		this.name = name;
		this.title = title;
	}

	public Page(String path, String name, String title, long timestamp) {
		this(path, name, title);
		this.timestamp = timestamp;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getPath() {
		return path;
	}

	public String getTitle() {
		return title;
	}

	public String getName() {
		return name;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(path);
		dest.writeLong(timestamp);
		dest.writeString(name);
		dest.writeString(title);
	}
}
