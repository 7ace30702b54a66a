/*
 * Callback that receives a product and its favourite items as a list.
 */
package app.favourites;

import java.util.List;

public interface FavouriteSelectionListener<Product, ProductFavouriteItem> {
    void onSelected(Product id, List<ProductFavouriteItem> value);
}
