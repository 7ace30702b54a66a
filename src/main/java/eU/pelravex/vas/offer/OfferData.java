/*
 * Request body for offer queries. It extends QueryRequest and keeps its paging handle under the
 * OFFER screen type, so setItemSource and getItemSource use the same slot. It moves between
 * components as a Parcelable through CREATOR and the parcel constructor.
 */
package eu.pelravex.vas.offer;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.entity.QueryRequest;
import eu.pelravex.vas.entity.ScreenType2;
import eu.pelravex.vas.matchers.PageInfo;
import eu.pelravex.vas.model.json.Json;
import listing.ItemSourceProvider;
import app.parcel.ParcelCreator;

@Json
public class OfferData extends QueryRequest implements ItemSourceProvider {

	public OfferData(OfferCodeSearchParams params) {
		// The handle built from the search params is registered under OFFER, the same key that
		// getItemSource reads back.
		super(createAndRegisterHandle(params, ScreenType2.OFFER));
	}

	protected OfferData(Parcel source) {
		super(source);
	}

	/**
	 * Adjust visibility for json deserialization
	 */
	OfferData() {
	}

	@Override
	public void setItemSource(PageInfo itemSource) {
		setHandleOf(itemSource, ScreenType2.OFFER);
	}

	@Override
	public PageInfo getItemSource() {
		return getHandleOf(ScreenType2.OFFER);
	}

	public static final Parcelable.Creator<OfferData> CREATOR = new ParcelCreator<>(OfferData.class);
}
