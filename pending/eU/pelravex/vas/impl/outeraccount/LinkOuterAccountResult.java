/*
 * Reads the answer to a link-outer-account request. The link result is the result of that query,
 * and the status comes from its query status.
 */
package eu.pelravex.vas.impl.outeraccount;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.PostQueries;
import eu.pelravex.vas.impl.model.QueryStatus;
import eu.pelravex.vas.impl.model.Response;

import com.dorrebex.android.parcel.ClassParcelableCreator;

public class LinkOuterAccountResult extends Response {

	/**
	 * Status value that callers compare with getStatusValue.
	 */
	public static final int STATUS_PENDING = 2;

	public LinkOuterAccountResult(Parcel in) {
		super(in);
	}

	public LinkOuterAccountResult() {
	}

	public String getLinkResult(){
		// The return type fixes the generic query result as a String.
		return getQueryResult(PostQueries.LINK_OUTER_ACCOUNT);
	}
	
	public int getStatusValue(){
		QueryStatus queryStatus = getQueryStatus(PostQueries.LINK_OUTER_ACCOUNT.getName());
		// With no status for the link query the method returns 1, which matches neither 0 nor
		// STATUS_PENDING.
		return queryStatus == null ? 1 : queryStatus.getStatus();
	}

	public static final Parcelable.Creator<LinkOuterAccountResult> CREATOR =
			new ClassParcelableCreator<>(LinkOuterAccountResult.class);
	
}
