/*
 * Request body for delivery times: the no-argument constructor wraps a PageQuery for the
 * DeliveryTimes screen type, and the Parcel constructor restores whatever the QueryRequest
 * superclass wrote.
 */
package eu.pelravex.vas.deliverytime;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.PageQuery;
import eu.pelravex.vas.entity.QueryRequest;
import eu.pelravex.vas.entity.ScreenType2;
import eu.pelravex.vas.model.json.Json;

@Json
public class DeliveryTimesConfig extends QueryRequest {

	public static final Parcelable.Creator<DeliveryTimesConfig> CREATOR = new ParcelCreator<>(DeliveryTimesConfig.class);

	public DeliveryTimesConfig() {
		super(new PageQuery(ScreenType2.DeliveryTimes));
	}

	public DeliveryTimesConfig(Parcel parcel) {
		super(parcel);
	}
}
