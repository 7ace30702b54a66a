/*
 * Holds the response of the EmbApp load. QueryResponse stores values by ScreenType2 key, and app
 * info and settings are read from it by cast. This class adds the AppContext the response belongs
 * to, which accept can set. It is parcelable, writing the superclass fields first and then the
 * context.
 */
package eu.pelravex.vas.embapp2;

import android.os.Parcel;
import android.os.Parcelable;

import app.json.TypedValueAdapter;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.context.AppContext;
import eu.pelravex.vas.entity.QueryResponse;
import eu.pelravex.vas.entity.ScreenType2;
import eu.pelravex.vas.matchers.ParamConsumer;

import com.google.gson.annotations.JsonAdapter;

public class EmbAppContext extends QueryResponse implements ParamConsumer<AppContext>
{
	public static final Parcelable.Creator<EmbAppContext> CREATOR = new ParcelCreator<>(EmbAppContext.class);

	@JsonAdapter(TypedValueAdapter.class)
	private AppContext contextId;

	public EmbAppContext()
	{
		super();
	}

	protected EmbAppContext(Parcel in)
	{
		super(in);
		// This must stay after super(in) so the read order matches writeToParcel.
		contextId = in.readParcelable(getClass().getClassLoader());
	}

	public AppContext getContextId()
	{
		return contextId;
	}

	public EmbAppInfo getAppInfo()
	{
		// The cast throws ClassCastException if the value stored under this key has another type.
		return (EmbAppInfo) getValueOf(ScreenType2.EMB_APP_INFO);
	}

	public EmbAppSettings getSettings()
	{
		return (EmbAppSettings) getValueOf(ScreenType2.EmbAppSettings);
	}

	@Override
	public void accept(AppContext ctx)
	{
		contextId = ctx;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		super.writeToParcel(dest, flags);
		dest.writeParcelable(contextId, 0);
	}
}
