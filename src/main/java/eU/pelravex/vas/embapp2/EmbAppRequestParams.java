/*
 * The request body for the EmbApp load, a QueryRequest made of page queries. Apart from the Parcel
 * constructor, the only way to build one is createDefault.
 */
package eu.pelravex.vas.embapp2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.PageQuery;
import eu.pelravex.vas.entity.QueryBase;
import eu.pelravex.vas.entity.QueryRequest;
import eu.pelravex.vas.entity.ScreenType2;
import eu.pelravex.vas.model.json.Json;

@Json
public class EmbAppRequestParams extends QueryRequest
{

	public EmbAppRequestParams(Parcel parcel)
	{
		super(parcel);
	}

	public static final Parcelable.Creator<EmbAppRequestParams> CREATOR = new ParcelCreator<>(EmbAppRequestParams.class);

	private EmbAppRequestParams(QueryBase... bases)
	{
		super(bases);
	}

	public static EmbAppRequestParams createDefault()
	{
		// Requests exactly the two pages that EmbAppContext reads: EMB_APP_INFO for getAppInfo and
		// EmbAppSettings for getSettings.
		return new EmbAppRequestParams(new PageQuery(ScreenType2.EMB_APP_INFO), new PageQuery(ScreenType2.EmbAppSettings));
	}

}
