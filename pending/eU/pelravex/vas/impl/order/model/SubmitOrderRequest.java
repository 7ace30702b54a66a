/*
 * Builds the request that submits an order. create turns the submit parameters into a single post
 * query for the submit operation. The parcel constructor and creator rebuild it from a parcel.
 */
package eu.pelravex.vas.impl.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseSerializableQuery;
import eu.pelravex.vas.impl.model.PostQueries;
import eu.pelravex.vas.impl.model.Request;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.SubmitOrderParams;

@Json
@Root(name = "request")
public class SubmitOrderRequest extends Request {

	/**
	 * The parameters go through the shared helper, which pairs them with the submit-order query.
	 */
	public static SubmitOrderRequest create(SubmitOrderParams p) {
		return new SubmitOrderRequest(getPostQueryWithParams(p, PostQueries.SUBMIT_ORDER));
	}

	private SubmitOrderRequest(BaseSerializableQuery... qs) {
		super(qs);
	}

	public SubmitOrderRequest(Parcel in) {
		super(in);
	}
	public static final Parcelable.Creator<SubmitOrderRequest> CREATOR = new ClassParcelableCreator<>(SubmitOrderRequest.class);
}
