/*
 * A query that loads an EmbAppContext for an AppContext through EmbAppService with default request
 * params. The two overrides give ParamQuery the service class and the base call.
 */
package eu.pelravex.vas.embapp2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.context.AppContext;
import eu.pelravex.vas.entity.ParamQuery;

import eu.pelravex.vas.query.Call2;

public class EmbAppLoadRequest extends ParamQuery<EmbAppContext, EmbAppService, EmbAppRequestParams, AppContext>
{
	public static final Parcelable.Creator<EmbAppLoadRequest> CREATOR = new ParcelCreator<>(EmbAppLoadRequest.class);

	protected EmbAppLoadRequest(Parcel in)
	{
		super(in);
	}

	public EmbAppLoadRequest(AppContext ctx)
	{
		// Every request built this way asks for the app info page and the settings page from
		// createDefault.
		super(EmbAppRequestParams.createDefault(), ctx);
	}

	@Override
	public Class<EmbAppService> getServiceClass()
	{
		return EmbAppService.class;
	}

	@Override
	protected Call2<EmbAppContext> createBaseCall(EmbAppService service, EmbAppRequestParams parameters)
	{
		return service.fetchContext(parameters);
	}

}
