/*
 * Static helpers that connect location and product queries to view actions. The two location
 * sources differ only in their converter: one converts an AddressWithLocation to a place, the
 * other converts an android Location. Both pass the result to a street updater and fall back to
 * the error listener with Strings.location_error. createLocationStream turns a filtering tab into
 * a product-list request and reduces the result to an Optional of its first product. createQuery
 * builds the product-details-by-id query that both taxi screens run with a Long id.
 */
package eu.pelravex.vas.standalone.taxi;

import android.content.Context;
import android.location.Location;

import operation.binding.ErrorListener;
import operation.binding.Operation;
import operation.binding.ResultErrorListener;
import operation.binding.ResultListener;

import app.collect.Converter;

import app.collections3.CollectionFunctions;

import com.dorrebex.android.base.interfaces.ValueAction;

import eu.pelravex.vas.action2.ExecutionChain;
import eu.pelravex.vas.list.Document2;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.functional.Optional;
import eu.pelravex.vas.location3.FullLocation;
import eu.pelravex.vas.location2.AddressWithLocation;
import eu.pelravex.vas.location.LocationSources;
import eu.pelravex.vas.location2.LocationToPlaceConverter;
import eu.pelravex.vas.location2.PlaceConverter;
import eu.pelravex.vas.matchers.PageInfo;
import eu.pelravex.vas.product2.CartProduct;
import eu.pelravex.vas.product2.ProductDetailsById;
import eu.pelravex.vas.products.Product;
import eu.pelravex.vas.products.ProductsListCollection;
import eu.pelravex.vas.products.ProductsListCollectionLoader;
import eu.pelravex.vas.products.ProductsListRequest;
import eu.pelravex.vas.productlist.ProductsListResult;
import eu.pelravex.vas.query.ActionAdapters;
import eu.pelravex.vas.query.QueryBuilder;
import eu.pelravex.vas.query.QueryFactory2;
import eu.pelravex.vas.query.RequestContext;
import eu.pelravex.vas.query.ServiceOperation;
import eu.pelravex.vas.productlist.FilteringTab;

import res.Strings;

import java.util.List;

public final class TaxiSources {

	public static ResultErrorListener<AddressWithLocation, Object> createRequestSource(Context ctx, ValueAction<? super FullLocation> streetUpdater, ErrorListener<Object> errorListener) {
		return LocationSources.mapWithFallback(ctx, ActionAdapters.fromExecutable(ExecutionChain.wrap(streetUpdater)
				.map(PlaceConverter.instance)), errorListener, Strings.location_error);
	}

	public static ResultErrorListener<Location, Object> createLocationSource(Context ctx, ValueAction<? super FullLocation> streetUpdater, ErrorListener<Object> errorListener) {
		return LocationSources.mapWithFallback(ctx, ActionAdapters.fromExecutable(ExecutionChain.wrap(streetUpdater)
				.map(LocationToPlaceConverter.getInstance())), errorListener,
				Strings.location_error);
	}

	/**
	 * Steps in order: cast and extract the product list, take its first element, then wrap that
	 * element in an Optional. For a list of three products, only the first reaches the result
	 * listener.
	 */
	private static Converter<ProductsListCollection, Optional<Product>> buildResultPipeline() {
		return Functions.andThen(Functions.wrap(locationListMapper()).then(CollectionFunctions.firstOfList()), Functions.optionOf());
	}

	private static Converter<ProductsListCollection, List<Product>> locationListMapper() {
		return TaxiSources::extractLocations;
	}

	/**
	 * The operation is bound through the request context's error handling. Each tab becomes a
	 * loader request, and each result goes through buildResultPipeline before reaching
	 * resultListener.
	 */
	public static ValueAction<FilteringTab> createLocationStream(RequestContext reqCtx, Operation<ServiceOperation, ProductsListCollection> operation, ResultListener<? super Optional<Product>> resultListener) {
		return reqCtx.getErrors().bind(operation,
				ActionAdapters.wrap(resultListener, buildResultPipeline()), TaxiSources::toLocationResult);
	}

	private static ProductsListCollectionLoader toLocationResult(FilteringTab value) {
		// Every tab is requested with the same PageInfo(0, 1).
		return new ProductsListCollectionLoader(new ProductsListRequest(value, new PageInfo(0, 1)));
	}

	/**
	 * The input is a product id. Document2::getData turns the loaded CartProduct into its data,
	 * which then goes to productSource.
	 */
	static QueryBuilder<Long, ? extends ServiceOperation> createQuery(QueryFactory2 queryFactory,
																	  ValueAction<CartProduct.CartProductData> productSource) {
		return queryFactory.forFactory(ProductDetailsById.createFactory())
		        .build(ActionAdapters.fromExecutable(productSource),
		                Functions.self((Converter<CartProduct, CartProduct.CartProductData>) Document2::getData));
	}

	private static List<Product> extractLocations(ProductsListCollection collection) {
		// If the collection holds a result of any type other than ProductsListResult, the cast
		// throws ClassCastException.
		return ((ProductsListResult) collection.getResult()).getProducts();
	}
}
