/*
 * Request for action info: it builds a GetDsQueryObject for the ACTION_INFO query, attaches the
 * action id under the ActionID parameter, and is marked for JSON and for XML with root element
 * request.
 */
package eu.pelravex.vas.impl.loadaction;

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
public class LoadActionRequest extends Request {

    public static final Parcelable.Creator<LoadActionRequest> CREATOR = new ClassParcelableCreator<>(
            LoadActionRequest.class);
    private static final String ACTION_ID = "ActionID";

    public LoadActionRequest(Parcel in) {
        super(in);
    }

    /**
     * The id lives only as a query parameter, because no field of this class holds it.
     */
    public LoadActionRequest(long actionId) {
        //@formatter:off
		super(new GetDsQueryObject(GetDsQueries.ACTION_INFO).
				putParameter(ACTION_ID, actionId));
		//@formatter:on
	}



}
