/*
 * Reads the outcome of a linking submission from the generic query response by looking up the
 * status and value filed under the LINK_OUTER_ACCOUNT action name.
 */
package eu.pelravex.vas.outeraccountlinking;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import eu.pelravex.vas.entity.ActionType;
import eu.pelravex.vas.entity.QueryResponse;
import eu.pelravex.vas.entity.QueryResult;

public class LinkOuterAccountResponse extends QueryResponse {
	public static final Parcelable.Creator<LinkOuterAccountResponse> CREATOR = new ParcelCreator<>(
			LinkOuterAccountResponse.class);

	public LinkOuterAccountResponse() {
	}

	public LinkOuterAccountResponse(Parcel source) {
		super(source);
	}

	// 1 when the response carries no status for the linking query
	public int getLinkResultCode() {
		// The status result's size is used as the code. For example, a size of 2 makes the
		// fragment load the step returned by getLinkedAccount.
		QueryResult result = findStatusByName(ActionType.LINK_OUTER_ACCOUNT.getName());
		return result == null ? 1 : result.getSize();
	}

	public String getLinkedAccount() {
		// The fragment uses this string as the next step code; the cast fails if another type is
		// stored.
		return (String) getValueOf(ActionType.LINK_OUTER_ACCOUNT);
	}
}
