/*
 * Builds the request body for unlinking: a single named item of type UNLINK_OUTER_ACCOUNT with no
 * step or form values.
 */
package eu.pelravex.vas.outeraccountlinking;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import eu.pelravex.vas.entity.ActionType;
import eu.pelravex.vas.entity.NamedItem;
import eu.pelravex.vas.entity.QueryRequest;
import eu.pelravex.vas.model.json.Json;

@Json
public class UnlinkOuterAccountParams extends QueryRequest {
	public static final Parcelable.Creator<UnlinkOuterAccountParams> CREATOR = new ParcelCreator<>(
			UnlinkOuterAccountParams.class);

	public UnlinkOuterAccountParams() {
		super(new NamedItem(ActionType.UNLINK_OUTER_ACCOUNT));
	}

	/**
	 * Restores an instance from a Parcel; used through CREATOR.
	 */
	protected UnlinkOuterAccountParams(Parcel source) {
		super(source);
	}
}
