/*
 * Passes the first favourite in the list to the consumer; the product argument is ignored.
 */
package app.favourites;

import eu.pelravex.vas.common.ItemList;

class FirstFavouriteSelector<FavouriteProduct, ProductFavourites extends ItemList<FavouriteProduct>>
        implements
        FavouriteHandler<Object, ProductFavourites> {

    private ValueConsumer<? super FavouriteProduct> favouriteHandler;

    public FirstFavouriteSelector(ValueConsumer<? super FavouriteProduct> favouriteHandler) {
        super();
        this.favouriteHandler = favouriteHandler;
    }

    @Override
    public void handleSelection(Object product, ProductFavourites favourites) {
        // An empty list produces no call at all. The count is not checked, so a list of any size
        // longer than zero yields only its first item.
        if (!favourites.getItems().isEmpty()) {
            FavouriteProduct favourite = favourites.getItems().get(0);
            favouriteHandler.accept(favourite);
        }
    }

}
