/*
 * Builds the request that unlinks an outer account: one post query for the unlink operation, with
 * no parameters. The parcel constructor and creator rebuild it.
 */
package eu.pelravex.vas.impl.outeraccount;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.PostQueries;
import eu.pelravex.vas.impl.model.PostQueryObject;
import eu.pelravex.vas.impl.model.Request;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;

@Json
@Root(name = "request")
public class UnlinkOuterAccountRequest extends Request {

	/**
	 * Every request built here is the same, because nothing is put into the query.
	 */
	public UnlinkOuterAccountRequest() {
		super(new PostQueryObject(PostQueries.UNLINK_OUTER_ACCOUNT));
	}

	protected UnlinkOuterAccountRequest(Parcel in) {
		super(in);
	}
	public static final Parcelable.Creator<UnlinkOuterAccountRequest> CREATOR = new ClassParcelableCreator<>(UnlinkOuterAccountRequest.class);
}
