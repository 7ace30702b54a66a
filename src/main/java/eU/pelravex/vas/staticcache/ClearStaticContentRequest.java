/*
 * Holds a parcelable JSON action of type CLEAR_STATIC_CONTENT that carries a list of file URLs.
 * CREATOR rebuilds it from a parcel by reading the base fields and then the string list.
 */
package eu.pelravex.vas.staticcache;

import android.os.Parcel;
import android.os.Parcelable;

import app.collections3.Lists;
import app.parcel.ParcelCreator;
import com.dorrebex.android.parcel.ParcelUtils;
import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.action2.TypedJsonModel;
import eu.pelravex.vas.model.json.Json;

import java.util.Collection;
import java.util.List;

@Json
public class ClearStaticContentRequest extends TypedJsonModel implements UrlListRequest {
	public static final Parcelable.Creator<ClearStaticContentRequest> CREATOR = new ParcelCreator<
			ClearStaticContentRequest>(ClearStaticContentRequest.class);
			
	private List<String> files;
	
	public ClearStaticContentRequest() {
		super(ActionType.CLEAR_STATIC_CONTENT);
	}
	
	/**
	 * The base fields are read before the list, in the same order writeToParcel writes them, so
	 * the two must change together.
	 */
	public ClearStaticContentRequest(Parcel in) {
		super(in);
		files = ParcelUtils.readStringList(in);
	}

	@Override
	public Collection<String> getUrls() {
		return files;
	}
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// Accepts any UrlListRequest, not only this class, before handing off to the base class
		// check and then the list comparison.
		if (!(obj instanceof UrlListRequest)) {
			return false;
		}
		if (!super.equals(obj)) {
			return false;
		}
		
		UrlListRequest br = (UrlListRequest) obj;
		return Lists.haveSameContent(files, br.getUrls());
	}
	
	@Override
	public int hashCode() {
		// The hash covers only the file list, and a null list hashes to 0.
		return files != null ? files.hashCode() : 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The base fields are written first so that the parcel constructor can read them back
		// before the list.
		super.writeToParcel(dest, flags);
		dest.writeStringList(files);
	}
}
