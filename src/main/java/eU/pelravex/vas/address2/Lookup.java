/*
 * Builds the parameterised request that asks RegionApi.fetchLookup for the areas under a
 * Location2. The public constructor creates an AreasListRequest from the parent and passes the
 * parent's prefix as the String parameter. createBaseCall and getServiceClass tell the ParamQuery
 * base which API interface to use and which call to make.
 */
package eu.pelravex.vas.address2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.AreasListRequest;
import eu.pelravex.vas.entity.ParamQuery;
import eu.pelravex.vas.location6.Location2;

import eu.pelravex.vas.query.Call2;

public class Lookup extends ParamQuery<LookupResult, RegionApi, AreasListRequest, String> {



	public static final Parcelable.Creator<Lookup> CREATOR = new ParcelCreator<>(Lookup.class);
	protected Lookup(Parcel in) {
		super(in);
	}

	public Lookup(Location2 parent) {
        super(AreasListRequest.create(parent), parent.getPrefix());
	}

	@Override
	protected Call2<LookupResult> createBaseCall(RegionApi serviceApi, AreasListRequest request) {
		return serviceApi.fetchLookup(request);
	}

	@Override
	public Class<RegionApi> getServiceClass() {
		return RegionApi.class;
	}
}
