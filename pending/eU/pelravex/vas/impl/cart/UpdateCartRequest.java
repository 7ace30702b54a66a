/*
 * Request body for a cart update. It wraps a post query object for PostQueries.UPDATE_CART that
 * carries the given UpdateCartDocket as its parameter, stored under the key Docket.
 */
package eu.pelravex.vas.impl.cart;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.PostQueries;
import eu.pelravex.vas.impl.model.PostQueryObject;
import eu.pelravex.vas.impl.model.Request;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;

@Json
@Root(name="request")
public class UpdateCartRequest
		extends
		Request {
	public static final Parcelable.Creator<UpdateCartRequest> CREATOR = new ClassParcelableCreator<UpdateCartRequest>(
			UpdateCartRequest.class);

	private static final String DOCKET = "Docket";

    public UpdateCartRequest(UpdateCartDocket docket) {
        // The query object is built and given its parameter in one chained expression before the
        // base Request receives it.
        super(new PostQueryObject(PostQueries.UPDATE_CART).withParameter(DOCKET, docket));
	}

	public UpdateCartRequest(Parcel source) {
		super(source);
	}
}
