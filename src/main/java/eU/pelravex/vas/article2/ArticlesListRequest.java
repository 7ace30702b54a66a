/*
 * Adds a group code to the search parameters. The code is written into the stored category and
 * appended to the parcel after the superclass data.
 */
package eu.pelravex.vas.article2;

import android.os.Parcel;

import app.filters.SearchParams;
import app.parcel.ParcelCreator;
import storage.StorageAccess;

public class ArticlesListRequest extends SearchParams {
	public static final Creator<ArticlesListRequest> CREATOR = new ParcelCreator<>(ArticlesListRequest.class);

	private String groupCode;

	public ArticlesListRequest(Parcel in) {
		super(in);
		// The group code is read after the superclass fields, matching writeToParcel.
		groupCode = in.readString();
	}

	public ArticlesListRequest(String groupCode) {
		// A null group code is stored as given and written out as null in both the category and
		// the parcel.
		this.groupCode = groupCode;
	}

	@Override
	public void writeCategory(StorageAccess category) {
		super.writeCategory(category);
		// The superclass writes first, then the group code is stored under the "GroupCode" key.
		category.putValue("GroupCode", groupCode);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(groupCode);
	}
}
