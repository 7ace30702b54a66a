/*
 * Builds the send-response request body: one SEND_RESPONSE post query carrying the code under
 * "Code" and the parameter map under "Parameters".
 */
package eu.pelravex.vas.impl.sendresponse;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseSerializableQuery;
import eu.pelravex.vas.impl.model.PostQueries;
import eu.pelravex.vas.impl.model.PostQueryObject;
import eu.pelravex.vas.impl.model.Request;
import eu.pelravex.vas.model.json.Json;

import java.util.Map;

import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;

@Json
@Root(name = "request")
public class SendResponseRequest extends Request {
    private static final String CODE = "Code";
    private static final String PARAMETERS = "Parameters";
    public static final Parcelable.Creator<SendResponseRequest> CREATOR = new ClassParcelableCreator(SendResponseRequest.class);

    public SendResponseRequest(String code, Map<String, Object> parameters) {
        // Builds the single query inline. The key strings passed here spell the same names as the
        // CODE and PARAMETERS constants.
        super(new BaseSerializableQuery[]{new PostQueryObject(PostQueries.SEND_RESPONSE).withParameter("Code", code).withParameter("Parameters", parameters)});
    }

    public SendResponseRequest(Parcel in) {
        super(in);
    }
}
