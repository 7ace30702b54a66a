/*
 * Routes a favourite selection to one of two handlers based on how many favourites there are. A
 * count above one goes to the multiple handler; any other count goes to the single handler.
 */
package app.favourites;

import com.dorrebex.android.toolkit.model.CountProvider;

class CountBasedRouter<Product, ProductFavourites extends CountProvider> implements
        FavouriteHandler<Product, ProductFavourites> {

    private FavouriteHandler<? super Product, ? super ProductFavourites> singleHandler;

    private FavouriteHandler<? super Product, ? super ProductFavourites> multipleHandler;

    CountBasedRouter(FavouriteHandler<? super Product, ? super ProductFavourites> singleHandler,
            FavouriteHandler<? super Product, ? super ProductFavourites> multipleHandler) {
        super();
        this.singleHandler = singleHandler;
        this.multipleHandler = multipleHandler;
    }

    @Override
    public void handleSelection(Product product, ProductFavourites favourites) {
        // A count of 0 or 1 goes to singleHandler. For example, a count of 2 goes to
        // multipleHandler and a count of 1 goes to singleHandler.
        if (favourites.getCount() > 1) {
            multipleHandler.handleSelection(product, favourites);
        } else {
            singleHandler.handleSelection(product, favourites);
        }
    }
}
