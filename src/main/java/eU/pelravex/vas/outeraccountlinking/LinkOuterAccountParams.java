/*
 * Builds the request body for submitting a linking step. Callers go through create, which turns a
 * StepData into a query registered under the LINK_OUTER_ACCOUNT action type, because the
 * constructor that takes queries is private.
 */
package eu.pelravex.vas.outeraccountlinking;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import eu.pelravex.vas.entity.ActionType;
import eu.pelravex.vas.entity.NamedItem;
import eu.pelravex.vas.entity.QueryBase;
import eu.pelravex.vas.entity.QueryRequest;
import eu.pelravex.vas.model.json.Json;

@Json
public class LinkOuterAccountParams extends QueryRequest {
	public static final Parcelable.Creator<LinkOuterAccountParams> CREATOR = new ParcelCreator<>(
			LinkOuterAccountParams.class);

	protected LinkOuterAccountParams(Parcel source) {
		super(source);
	}

	private LinkOuterAccountParams(QueryBase... queryBases) {
		super(queryBases);
	}

	public static LinkOuterAccountParams create(StepData stepData) {
		return new LinkOuterAccountParams(createLinkSpec(stepData));
	}

	private static NamedItem createLinkSpec(StepData stepData) {
		// The inherited helper receives the StepData, which writes its step and values under
		// "Step" and "Params" when asked.
		return addRegisteredQuery(stepData, ActionType.LINK_OUTER_ACCOUNT);
	}
}
