/*
 * Request with root element "request", marked for JSON, whose only content is the REGISTER post
 * query that the inherited getPostQueryWithParams builds from AccessParams.
 */
package eu.pelravex.vas.impl.access.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.PostQueries;
import eu.pelravex.vas.impl.model.Request;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Root;

import unnamed.AccessParams;
import com.dorrebex.android.parcel.ClassParcelableCreator;

@Json
@Root(name = "request")
public class RegisterRequest extends Request {
	
	public static final Parcelable.Creator<RegisterRequest> CREATOR = new ClassParcelableCreator<RegisterRequest>(RegisterRequest.class);
	
	public RegisterRequest(AccessParams data) {
		super(getPostQueryWithParams(data, PostQueries.REGISTER));
	}

	/**
	 * Has no fields of its own, so parcel restore is left to Request.
	 */
	public RegisterRequest(Parcel parcel) {
		super(parcel);
    }

}
