/*
 * Network query that loads one action by its numeric id. The constructor wraps the id in a
 * LoadActionRequest that the base class keeps. queryAction hands that request to the
 * LoadActionService named by getServiceClass, which returns a ServiceCall yielding a
 * LoadActionResult.
 */
package eu.pelravex.vas.impl.loadaction;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseNetworkQuery;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.LoadActionService;
import eu.pelravex.vas.checkout2.ServiceCall;

public class LoadActionQuery extends BaseNetworkQuery<LoadActionResult, LoadActionService, LoadActionRequest>
{
	public static final Parcelable.Creator<LoadActionQuery> CREATOR = new ClassParcelableCreator<>(LoadActionQuery.class);

	public LoadActionQuery(long loadedActionId)
	{
		super(new LoadActionRequest(loadedActionId));
	}
	/**
	 * Restores the stored request through the base class; CREATOR uses this constructor when
	 * unparceling.
	 */
	protected LoadActionQuery(Parcel in)
	{
		super(in);
	}

	@Override
	protected ServiceCall<LoadActionResult> queryAction(LoadActionService service, LoadActionRequest request)
	{
		return service.loadAction(request);
	}

	@Override
	public Class<LoadActionService> getServiceClass()
	{
		return LoadActionService.class;
	}


}
