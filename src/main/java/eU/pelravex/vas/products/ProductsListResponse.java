/*
 * Serves as the request body for postProductsList despite its name. create builds it from
 * per-section queries for the content and info screen types, then applies the default place
 * context for the tab's group.
 */
package eu.pelravex.vas.products;

import android.os.Parcel;
import android.os.Parcelable;

import app.collect.Converter;
import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.QueryBase;
import eu.pelravex.vas.entity.ScreenType2;
import eu.pelravex.vas.geo.PlaceContextDefaults;
import eu.pelravex.vas.list.AbstractItem;
import eu.pelravex.vas.matchers.PageInfo;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.productlist.FilteringTab;

@Json
public class ProductsListResponse extends AbstractItem{

	public static final Parcelable.Creator<ProductsListResponse> CREATOR = new ParcelCreator<>(ProductsListResponse.class);

	/**
	 * Lets the inherited applyToSections build an instance from the queries it prepares, through
	 * the private constructor.
	 */
	private static final Converter<QueryBase[], ProductsListResponse> FACTORY = queries -> new ProductsListResponse(queries);
	/**
	 * Shared by create and getType, so both agree on the content section type.
	 */
	private static final ScreenType2 CONTENT_TYPE = ScreenType2.ProductsListContent;

	public ProductsListResponse(Parcel in) {
		super(in);
	}

	/**
	 * Private, so outside code builds instances only through create or the Parcel constructor.
	 */
	private ProductsListResponse(QueryBase... requests){
		super(requests);
	}

	public static ProductsListResponse create(FilteringTab filteringTab, PageInfo pageInfo) {
		ProductsListResponse query = applyToSections(filteringTab, pageInfo, CONTENT_TYPE, ScreenType2.ProductsListInfo, FACTORY);
		// Runs after the sections are built, so the place context is applied to the finished
		// query. A null tab throws NullPointerException here.
		PlaceContextDefaults.setDefaultPlaceContext(query, filteringTab.getGroupId());
		return query;
	}

	@Override
	protected ScreenType2 getType() {
		return CONTENT_TYPE;
	}
}
