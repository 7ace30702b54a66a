/*
 * Base for queries that fetch one named static-content file from a StaticContentService. Callers
 * pass the service to createLoader or load, and both end in the subclass's loadContent with the
 * stored file name. That name is the only state, the whole Parcel form and, together with the
 * runtime class, the basis of equality.
 */
package eu.pelravex.vas.staticcontent;

import android.os.Parcel;

import eu.pelravex.vas.operations.ServiceQuery;

import eu.pelravex.vas.checkout2.ServiceCall;
import unnamed.StaticContentService;

public abstract class StaticContentFileQuery<R> implements ServiceQuery {
	private String fileName;

	protected StaticContentFileQuery(String in) {
		fileName = in;
	}

	protected StaticContentFileQuery(Parcel in) {
		fileName = in.readString();
	}

	protected abstract ServiceCall<StaticContentResult<R>> loadContent(StaticContentService service, String fileName);

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public ServiceCall createLoader(Object in) {
		return load((StaticContentService) in);
	}

	public ServiceCall<StaticContentResult<R>> load(StaticContentService service) {
		return loadContent(service, fileName);
	}

	@Override
	public Class<StaticContentService> getServiceClass() {
		return StaticContentService.class;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(fileName);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// Requires the same runtime class, so a String query and a map query for one file are not
		// equal.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		StaticContentFileQuery that = (StaticContentFileQuery) o;
		return !(fileName != null ? !fileName.equals(that.fileName) : that.fileName != null);

	}

	@Override
	public int hashCode() {
		return fileName != null ? fileName.hashCode() : 0;
	}
}
