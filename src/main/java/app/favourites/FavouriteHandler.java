/*
 * Receives a product together with its favourites when a selection is made.
 */
package app.favourites;

public interface FavouriteHandler<Product, ProductFavourites> {

    void handleSelection(Product product, ProductFavourites favourites);

}
