/*
 * Request body under a root element named request. It carries a GET data-source query of kind
 * DeliveryTimes with no parameters, so unlike the categories request it takes no filter. The
 * Parcel constructor restores it through Request.
 */
package eu.pelravex.vas.impl.deliverytime;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.GetDsQueries;
import eu.pelravex.vas.impl.model.GetDsQueryObject;
import eu.pelravex.vas.impl.model.Request;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;

@Json
@Root(name = "request")
public class DeliveryTimesRequest extends Request {

	public static final Parcelable.Creator<DeliveryTimesRequest> CREATOR = new ClassParcelableCreator<>(DeliveryTimesRequest.class);

	public DeliveryTimesRequest() {
		super(new GetDsQueryObject(GetDsQueries.DeliveryTimes));
	}

	public DeliveryTimesRequest(Parcel in) {
		super(in);
	}
}
