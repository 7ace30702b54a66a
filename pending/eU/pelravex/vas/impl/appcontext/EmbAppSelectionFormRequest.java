/*
 * Request body for the selection-form fetch: it carries one GetDsQueryObject keyed by
 * GetDsQueries.EMB_APP_SELECTION_FORM, is written under a "request" root in XML and is marked for
 * JSON.
 */
package eu.pelravex.vas.impl.appcontext;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.GetDsQueries;
import eu.pelravex.vas.impl.model.GetDsQueryObject;
import eu.pelravex.vas.impl.model.Request;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;

@Root(name = "request")
@Json
public class EmbAppSelectionFormRequest extends Request {

	public static final Parcelable.Creator<EmbAppSelectionFormRequest> CREATOR = new ClassParcelableCreator<EmbAppSelectionFormRequest>(
			EmbAppSelectionFormRequest.class);

	public EmbAppSelectionFormRequest() {
		super(new GetDsQueryObject(GetDsQueries.EMB_APP_SELECTION_FORM));
	}

	/**
	 * Declares no fields of its own, so the base Request's parcel data is the whole state.
	 */
	protected EmbAppSelectionFormRequest(Parcel in) {
		super(in);
	}
}
