/*
 * Request holding one POST query, serialized under a root element named request. The varargs
 * constructor is private, so instances come only from create or from the Parcel constructor.
 */
package eu.pelravex.vas.impl.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseSerializableQuery;
import eu.pelravex.vas.impl.model.PostQueries;
import eu.pelravex.vas.impl.model.PostQueryObject;
import eu.pelravex.vas.impl.model.Request;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.QueryParams;

@Json
@Root(name = "request")
public class CancelOrderRequest extends Request {

	public static final Parcelable.Creator<CancelOrderRequest> CREATOR = new ClassParcelableCreator<CancelOrderRequest>(CancelOrderRequest.class);

	/**
	 * Makes a PostQueryObject of the given PostQueries kind, lets params apply themselves to it,
	 * then wraps it. params must be non-null, or the apply call throws.
	 */
	public static CancelOrderRequest create(QueryParams params, PostQueries error) {
		PostQueryObject postQueryObject = new PostQueryObject(error);
		params.apply(postQueryObject);
		return new CancelOrderRequest(postQueryObject);
	}

	private CancelOrderRequest(BaseSerializableQuery... serializableQueries) {
		super(serializableQueries);
	}

	public CancelOrderRequest(Parcel parcel) {
		super(parcel);
	}

}
