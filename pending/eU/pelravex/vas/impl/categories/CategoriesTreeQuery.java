/*
 * Network query that fetches the categories tree. The constructor wraps the filter in a
 * CategoriesTreeRequest. getServiceClass names CategoriesService as the service type, and runQuery
 * calls getCategoriesTree on such a service with the stored request, returning a call that yields
 * a CategoriesTreeResult.
 */
package eu.pelravex.vas.impl.categories;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseNetworkQuery;

import unnamed.CategoriesService;
import com.dorrebex.android.parcel.ClassParcelableCreator;
import eu.pelravex.vas.checkout2.ServiceCall;

public class CategoriesTreeQuery extends BaseNetworkQuery<CategoriesTreeResult, CategoriesService, CategoriesTreeRequest> {

	public static final Parcelable.Creator<CategoriesTreeQuery> CREATOR = new ClassParcelableCreator<>(CategoriesTreeQuery.class);

	protected CategoriesTreeQuery(Parcel in) {
		super(in);
	}

	public CategoriesTreeQuery(CategoriesTreeParams filter) {
		super(new CategoriesTreeRequest(filter));
	}

	@Override
	protected ServiceCall<CategoriesTreeResult> runQuery(CategoriesService service, CategoriesTreeRequest request) {
		return service.getCategoriesTree(request);
	}

	@Override
	public Class<CategoriesService> getServiceClass() {
		return CategoriesService.class;
	}
}
