/*
 * Request body for the simplified cart query. It contains just a get-data-source query object for
 * GetDsQueries.SimplifiedCart and is annotated for JSON and XML, with the XML root named request;
 * restoring from a Parcel is left to Request.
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
public class SimplifiedCartRequest extends Request {
    public static final Parcelable.Creator<SimplifiedCartRequest> CREATOR = new ClassParcelableCreator<SimplifiedCartRequest>(
            SimplifiedCartRequest.class);

    public SimplifiedCartRequest() {
        super(new GetDsQueryObject(GetDsQueries.SimplifiedCart));
    }

    public SimplifiedCartRequest(Parcel source) {
        super(source);
    }

}
