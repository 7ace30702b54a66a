/*
 * XML request with root element "request", also marked for JSON, whose only content is the
 * RESET_PASSWORD post query that the inherited getPostQueryWithParams builds from the caller's
 * AccessParams.
 */
package eu.pelravex.vas.impl.access;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.PostQueries;
import eu.pelravex.vas.impl.model.Request;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Root;

import unnamed.AccessParams;
import com.dorrebex.android.parcel.ClassParcelableCreator;

@Root(name = "request")
@Json
public class ResetPasswordRequest extends Request {

    public static final Parcelable.Creator<ResetPasswordRequest> CREATOR = new ClassParcelableCreator<>(ResetPasswordRequest.class);

    public ResetPasswordRequest(AccessParams data) {
        super(getPostQueryWithParams(data, PostQueries.RESET_PASSWORD));
    }

    /**
     * Has no fields of its own, so parcel restore is left to Request.
     */
    public ResetPasswordRequest(Parcel parcel) {
        super(parcel);
    }
}
