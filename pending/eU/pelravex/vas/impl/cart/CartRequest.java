/*
 * Request body for the full-cart query. It carries only a get-data-source query object built from
 * GetDsQueries.Cart, and it is marked for both JSON and XML serialization, with the XML root
 * element named request.
 */
package eu.pelravex.vas.impl.cart;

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
public class CartRequest extends Request {
    public static final Parcelable.Creator<CartRequest> CREATOR = new ClassParcelableCreator<CartRequest>(
            CartRequest.class);

    public CartRequest() {
        super(new GetDsQueryObject(GetDsQueries.Cart));
    }

    public CartRequest(Parcel source) {
        super(source);
    }

}
