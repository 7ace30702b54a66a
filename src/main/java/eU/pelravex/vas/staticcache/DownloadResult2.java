/*
 * Pairs a download status with its resolved value, usually a file path, and can be sent as a
 * Parcel.
 */
package eu.pelravex.vas.staticcache;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.base.interfaces.ValueGetter;
import com.dorrebex.android.parcel.ParcelUtils;

import app.parcel.ParcelCreator;

public class DownloadResult2<R> implements ValueGetter<R>, Parcelable {
	private DownloadResult	status;

	private R				value;

	/**
	 * The raw type lets a single creator rebuild results of any value type.
	 */
	public static final Creator<DownloadResult2>	CREATOR	= new ParcelCreator<DownloadResult2>(
																	DownloadResult2.class);

	/**
	 * Reads the value first and then the status. This must match the order in writeToParcel, or
	 * unparcelling reads the wrong fields.
	 */
	protected DownloadResult2(Parcel in) {
		value  = ParcelUtils.readObject(in);
		status = ParcelUtils.readEnum(in, DownloadResult.class);
	}

	public DownloadResult2(R value, DownloadResult status) {
		super();
		this.value = value;
		this.status = status;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public DownloadResult getStatus() {
		return status;
	}

	@Override
	public R getValue() {
		return value;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void writeToParcel(Parcel out, int flags) {
		ParcelUtils.writeObject(value, out);
		ParcelUtils.writeEnum(out, status);
	}
}
