/*
 * Request with root element "request", marked for JSON, carrying a bare LOGOUT post query with no
 * parameters.
 */
package eu.pelravex.vas.impl.access.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.PostQueries;
import eu.pelravex.vas.impl.model.PostQueryObject;
import eu.pelravex.vas.impl.model.Request;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;

@Root(name = "request")
@Json
public class LogoutRequest extends Request {

    public static final Parcelable.Creator<LogoutRequest> CREATOR = new ClassParcelableCreator<>(LogoutRequest.class);

    public LogoutRequest() {
        // Unlike the other access requests, this one attaches no AccessParams; the query holds
        // only the LOGOUT constant.
        super(new PostQueryObject(PostQueries.LOGOUT));
    }

    public LogoutRequest(Parcel parcel) {
        super(parcel);
    }
}
