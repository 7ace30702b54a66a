/*
 * Builds the product favourites dialog from a label and value pair: the value list becomes the
 * dialog's favourites and the label its product.
 */
package eu.pelravex.vas.impl.favourites;

import app.favourites.FavouriteBundles;

import androidx.fragment.app.DialogFragment;

import app.collect.Factory;

import eu.pelravex.vas.amount.NamedEntity;
import eu.pelravex.vas.impl.favourites.FavouriteItems.FavouriteProduct;

import common.LabelValue;

import java.util.List;

public class ProductFavouritesDialogCreator<P extends NamedEntity> implements Factory<DialogFragment, LabelValue<P, List<FavouriteProduct>>> {
    @Override
    public DialogFragment create(LabelValue<P, List<FavouriteProduct>> arguments) {
        ProductFavouritesDialogFragment retval = ProductFavouritesDialogFragment.newInstance(arguments.value, arguments.label);
        // Also writes the product through FavouriteBundles into the arguments newInstance just
        // created, alongside the dialog's own product entry.
        FavouriteBundles.putProduct(retval.getArguments(), arguments.label);
        return retval;
    }
}
