/*
 * Base for parcelable service requests that are identified by a single string key. The key is the
 * only thing written to and read from the parcel, and the only basis for equality and hashing.
 * createRequest hands the key and the FileRequestFactory provider to the subclass's createCall.
 */
package eu.pelravex.vas.staticcache;

import android.os.Parcel;

import eu.pelravex.vas.query.Call2;
import eu.pelravex.vas.query.ServiceRequest;

public abstract class KeyedRequest<R> implements ServiceRequest<DownloadResult2<R>, FileRequestFactory> {
	private String key;

	protected KeyedRequest(Parcel in) {
		key = in.readString();
	}

	protected KeyedRequest(String key) {
		this.key = key;
	}

	@Override
	public Call2<DownloadResult2<R>> createRequest(FileRequestFactory provider) {
		return createCall(provider, key);
	}

	protected abstract Call2<DownloadResult2<R>> createCall(FileRequestFactory provider, String key);

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// Compares exact classes, so two different subclasses with the same key are not equal.
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}

		KeyedRequest<?> bcr = (KeyedRequest<?>) obj;
		// Two null keys count as equal.
		return key != null ? key.equals(bcr.key) : bcr.key == null;
	}

	@Override
	public int hashCode() {
		return key != null ? key.hashCode() : 0;
	}

	@Override
	public Class<FileRequestFactory> getServiceClass() {
		return FileRequestFactory.class;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(key);
	}
}
