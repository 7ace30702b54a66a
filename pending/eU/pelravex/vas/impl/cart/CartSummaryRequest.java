/*
 * Request body for the cart summary query. It holds only a get-data-source query object for
 * GetDsQueries.CartSummary and is marked for JSON and XML output, with request as the XML root
 * element name; the Parcel constructor defers to Request.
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
public class CartSummaryRequest extends Request {
    public static final Parcelable.Creator<CartSummaryRequest> CREATOR = new ClassParcelableCreator<CartSummaryRequest>(
            CartSummaryRequest.class);

    public CartSummaryRequest() {
        super(new GetDsQueryObject(GetDsQueries.CartSummary));
    }

    public CartSummaryRequest(Parcel source) {
        super(source);
    }

}
