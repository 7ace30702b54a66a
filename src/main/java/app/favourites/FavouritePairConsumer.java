package app.favourites;

import eu.pelravex.vas.common.ItemList;

/**
 * Invokes listener with the product and the items of its favourites
 *
 *
 * @param <Product>
 * @param <FavouriteItem>
 * @param <ProductFavourites>
 */
class FavouritePairConsumer<Product, FavouriteItem, ProductFavourites extends ItemList<FavouriteItem>> implements
	FavouriteHandler<Product, ProductFavourites> {

	private FavouriteSelectionListener<? super Product, FavouriteItem> consumer;

	FavouritePairConsumer(FavouriteSelectionListener<? super Product, FavouriteItem> consumer) {
		this.consumer = consumer;
	}

	@Override
	public void handleSelection(Product product, ProductFavourites productFavourites) {
		// The listener gets only the favourite items, not the ProductFavourites wrapper.
		consumer.onSelected(product, productFavourites.getItems());
	}

}
