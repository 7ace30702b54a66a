/*
 * Splits a result into its product and its favourites and hands both, in that order, to the
 * favourite handler's handleSelection.
 */
package app.favourites;

import eu.pelravex.vas.common.ProductWithFavourites;

import operation.binding.ResultListener;

class FavouriteResultListener<Result extends ProductWithFavourites<Product, ProductFavourites>, Product, ProductFavourites> implements
	ResultListener<Result> {

	private FavouriteHandler<? super Product, ? super ProductFavourites> listener;

	FavouriteResultListener(FavouriteHandler<? super Product, ? super ProductFavourites> listener) {
		this.listener = listener;
	}

	@Override
	public void onResult(Result result) {
		listener.handleSelection(result.getProduct(), result.getProductFavourites());
	}
}
