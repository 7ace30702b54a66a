/*
 * Picks a FavouriteHandler for each selection. It builds a FavouriteCondition from the fixed
 * product condition and the product's varianted and parametrized flags, then looks that key up
 * among the when/then rules registered on the inherited Match.
 */
package app.favourites;

import com.dorrebex.android.toolkit.Match;

import eu.pelravex.vas.amount.HasFlags;

class FavouriteSelectionMatcher<Product extends HasFlags, ProductFavourites>
        extends Match<FavouriteCondition, FavouriteHandler<? super Product, ? super ProductFavourites>>
        implements FavouriteHandler<Product, ProductFavourites> {
    private ProductCondition condition;

    public FavouriteSelectionMatcher(ProductCondition condition) {
        super();
        this.condition = condition;
    }

    @Override
    public void handleSelection(Product product, ProductFavourites favourites) {
        FavouriteCondition key = new FavouriteCondition(condition, product.getFlags().isVarianted(),
                product.getFlags().isParametrized());
        FavouriteHandler<? super Product, ? super ProductFavourites> handler = getResult(key);
        // If the lookup returns null, the selection is ignored and no handler is called.
        if (handler != null) {
            handler.handleSelection(product, favourites);
        }
    }
}
