/*
 * Request that wraps a caller-chosen GetDsQueries value in a GetDsQueryObject with no parameters,
 * serialized with Simple XML under a root named "request".
 */
package eu.pelravex.vas.impl.terms.model;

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
public class TermsRequest extends Request {

    public static final Parcelable.Creator<TermsRequest> CREATOR = new ClassParcelableCreator<>(TermsRequest.class);

    public TermsRequest(GetDsQueries getDsQuery) {
        super(new GetDsQueryObject(getDsQuery));
    }

    /**
     * Request does all the reading, because this class has no fields of its own.
     */
    protected TermsRequest(Parcel in) {
        super(in);
    }
}
