/*
 * Static factory for the loaders and actions that run the product list and region lookup calls
 * through a QueryFactory2. The product calls take no input: voidMapper turns the Void argument
 * into a fresh CountrySearch query, and itemsMapper pulls the item list out of the CountryResult.
 * regionRequest instead builds a new Lookup from each Location2 it is given.
 */
package eu.pelravex.vas.address2;

import app.collect.Converter;

import com.dorrebex.android.base.interfaces.ValueAction;

import eu.pelravex.vas.location6.Location2;
import eu.pelravex.vas.location7.LocationSummary;
import eu.pelravex.vas.query.ActionAdapters;
import eu.pelravex.vas.query.MappedRequests;
import eu.pelravex.vas.query.QueryFactory2;
import eu.pelravex.vas.query.ServiceOperation;

import operation.binding.Loader;
import operation.binding.Operation;
import operation.binding.ResultListener;

import java.util.List;

public final class RegionRequests {

	/**
	 * Extracts result.getResult().getItems(); a null inner result throws NullPointerException
	 * here.
	 */
	private static final Converter<CountryResult, List<? extends LocationSummary>> itemsMapper = result -> extractProducts(result);
	/**
	 * Ignores its argument and creates a new CountrySearch on every call, so runs share no query
	 * state.
	 */
	private static final Converter<Void, CountrySearch> voidMapper = ignored -> emptyResult(ignored);

	public static Loader<List<? extends LocationSummary>, ? super Void> productsRequest( //
			Operation<? super ServiceOperation, CountryResult> op, QueryFactory2 factory) {
		// The inner loader turns Void into a CountrySearch query, and mapNested then maps its
		// CountryResult through itemsMapper.
		return MappedRequests.mapNested( //
				factory.mapQuery(op, voidMapper), itemsMapper);
	}

	/**
	 * Creates a loader for a region lookup.
	 */
	public static Loader<Region2, Location2> regionRequest( //
			QueryFactory2 factory, Operation<? super Lookup, LookupResult> op) {
		// Lookup::new resolves to the Lookup(Location2) constructor, so each input location yields
		// its own lookup request.
		Loader<Region2, Location2> request = factory.mainResultQuery(op, Lookup::new);
		return request;
	}

	public static ValueAction<Void> productsRequestWithCallback( //
			Operation<? super ServiceOperation, CountryResult> op, QueryFactory2 factory, //
			ResultListener<? super List<? extends LocationSummary>> listener) {
		// Runs the query without returning a loader; the listener is wrapped with itemsMapper so
		// it gets the list and not the raw CountryResult.
		return factory.executeOnly(op, ActionAdapters.wrap(listener, itemsMapper), voidMapper);
	}

	/**
	 * Returns a raw List so the unchecked result can be assigned to List<? extends
	 * LocationSummary>.
	 */
	private static List extractProducts(CountryResult result) {
		return result.getResult().getItems();
	}

	private static CountrySearch emptyResult(Void ignored) {
		return new CountrySearch();
	}
}
