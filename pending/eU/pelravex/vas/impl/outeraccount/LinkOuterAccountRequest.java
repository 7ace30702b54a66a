/*
 * Builds the request that links an outer account. create turns the link parameters into one post
 * query for the link operation and wraps it. The constructor that takes queries is private, so
 * code outside the class makes a request only through create.
 */
package eu.pelravex.vas.impl.outeraccount;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseSerializableQuery;
import eu.pelravex.vas.impl.model.PostQueries;
import eu.pelravex.vas.impl.model.PostQueryObject;
import eu.pelravex.vas.impl.model.Request;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.OuterAccountLinkParams;

@Json
@Root(name = "request")
public class LinkOuterAccountRequest extends Request {

	private LinkOuterAccountRequest(BaseSerializableQuery... baseQueries) {
		super(baseQueries);
	}

	/**
	 * Protected, but the creator still rebuilds instances from a parcel through it.
	 */
	protected LinkOuterAccountRequest(Parcel in) {
		super(in);
	}

	public static LinkOuterAccountRequest create(OuterAccountLinkParams params){
		return new LinkOuterAccountRequest(getLinkAccountQuery(params));
	}

	/**
	 * Pairs the parameters with the link-outer-account query in the shared helper.
	 */
	private static PostQueryObject getLinkAccountQuery(OuterAccountLinkParams s) {
		return getPostQueryWithParams(s, PostQueries.LINK_OUTER_ACCOUNT);
	}
	
	
	public static final Parcelable.Creator<LinkOuterAccountRequest> CREATOR =
			new ClassParcelableCreator<>(LinkOuterAccountRequest.class);
	
}
