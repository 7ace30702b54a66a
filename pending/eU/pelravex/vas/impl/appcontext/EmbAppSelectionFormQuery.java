/*
 * Fetches the embedded-app selection form from a remote service. The no-arg constructor gives the
 * base query a fresh EmbAppSelectionFormRequest. fetchResult hands that request body to the
 * service's call. getServiceClass names the service type that fetchResult's service parameter has.
 * The Parcel constructor rebuilds a query that was parcelled.
 */
package eu.pelravex.vas.impl.appcontext;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseNetworkQuery;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.EmbAppSelectionFormService;
import eu.pelravex.vas.checkout2.ServiceCall;

public class EmbAppSelectionFormQuery extends
		BaseNetworkQuery<EmbAppSelectionFormResult, EmbAppSelectionFormService, EmbAppSelectionFormRequest> {

	public static final Parcelable.Creator<EmbAppSelectionFormQuery> CREATOR = new ClassParcelableCreator<EmbAppSelectionFormQuery>(
			EmbAppSelectionFormQuery.class);

	/**
	 * Each new query starts from a default request, so the caller sets no query parameters here.
	 */
	public EmbAppSelectionFormQuery() {
		super(new EmbAppSelectionFormRequest());
	}

	protected EmbAppSelectionFormQuery(Parcel in) {
		super(in);
	}

	@Override
	protected ServiceCall<EmbAppSelectionFormResult> fetchResult(EmbAppSelectionFormService service,
			EmbAppSelectionFormRequest body) {
		// The body is forwarded unchanged, and the returned ServiceCall is given straight back to
		// the base query.
		return service.call(body);
	}

	@Override
	public Class<EmbAppSelectionFormService> getServiceClass() {
		return EmbAppSelectionFormService.class;
	}
}
