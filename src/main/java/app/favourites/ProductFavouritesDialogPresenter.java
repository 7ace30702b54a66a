/*
 * Shows a favourites dialog for a product. onSelected pairs the product with its favourite list in
 * a LabelValue and passes the pair to the inherited execute. execute works with the requests
 * manager, tag, listener and dialog factory given at construction.
 */
package app.favourites;

import androidx.fragment.app.DialogFragment;

import app.collect.Factory;
import common.LabelValue;

import com.dorrebex.android.toolkit.dialogs.DialogPresenter;
import com.dorrebex.android.toolkit.dialogs.DialogsRequestsManager;

import eu.pelravex.android.dialog.DialogEventListener;

import java.util.List;

public class ProductFavouritesDialogPresenter<Product, ProductFavouriteItem>
        extends DialogPresenter<LabelValue<Product, List<ProductFavouriteItem>>>
        implements FavouriteSelectionListener<Product, ProductFavouriteItem> {

    public ProductFavouritesDialogPresenter(DialogsRequestsManager dialogsRequestsManager, String tag,
            DialogEventListener listener, Factory<? extends DialogFragment,
            ? super LabelValue<Product, List<ProductFavouriteItem>>> dialogFactory) {
        // The factory's create method is passed as a method reference and becomes the presenter's
        // dialog builder for each LabelValue.
        super(dialogsRequestsManager, tag, listener, dialogFactory::create);
    }

    @Override
    public void onSelected(Product product, List<ProductFavouriteItem> favourites) {
        execute(LabelValue.of(product, favourites));
    }

}
