/*
 * Offer query that wraps an OfferData built from OfferCodeSearchParams and sends it through
 * OfferApi.fetchOffer, expecting a ResultList in return. createPresenter packages ResultList.class
 * and the params constructor into a QueryDescriptor, so a query can be built from params alone.
 */
package eu.pelravex.vas.offer;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.query.Call2;
import eu.pelravex.vas.entity.BaseServiceRequest;
import eu.pelravex.vas.query.QueryDescriptor;
import eu.pelravex.vas.query.QuerySpec;
import eu.pelravex.vas.categories3.ResultList;
import app.parcel.ParcelCreator;

public class OfferPage extends BaseServiceRequest<ResultList, OfferApi, OfferData> {

	public static final Parcelable.Creator<OfferPage> CREATOR = new ParcelCreator<>(OfferPage.class);

	protected OfferPage(Parcel source) {
		super(source);
	}

	public OfferPage(OfferCodeSearchParams params) {
		super(new OfferData(params));
	}

	public static QuerySpec<OfferCodeSearchParams, OfferPage, ResultList> createPresenter() {
		// OfferPage::new resolves to the OfferCodeSearchParams constructor, so each params value
		// yields a fresh page request.
		return new QueryDescriptor<>(ResultList.class, OfferPage::new);
	}

	@Override
	public Class<OfferApi> getServiceClass() {
		return OfferApi.class;
	}

	@Override
	protected Call2<ResultList> createCall(OfferApi server, OfferData r) {
		return server.fetchOffer(r);
	}
}
