/*
 * Routes custom product-dialog events to one of three callbacks, and signals completion when the
 * dialog is closed by a button or cancelled. For ADD it reads the product from the dialog
 * fragment's arguments. For UPDATE and BUY it reads the favourite product from the event's own
 * bundle, which createUpdate or createBuy filled. Button clicks and cancellation both end in the
 * same completion callback, whatever event caused them.
 */
package eu.pelravex.vas.favourite;

import app.favourites.CompletionCallback;
import app.favourites.FavouriteBundles;
import app.favourites.ResultReceiver2;
import app.favourites.ValueCallback2;

import android.os.Parcelable;

import androidx.fragment.app.DialogFragment;

import dialogs4.CustomEventDialogHandler;

import eu.pelravex.android.dialog.ButtonClickedEvent;
import eu.pelravex.android.dialog.DialogEvent;
import eu.pelravex.vas.order2.ProductConsumer;

public class ProductDialogHandler<Product extends Parcelable, FavouriteProduct extends Parcelable> extends CustomEventDialogHandler<ProductDialogEvent> {
    private ResultReceiver2<? super Product> addHandler;
    private ValueCallback2<? super FavouriteProduct> updateHandler;
    private ProductConsumer<? super FavouriteProduct> buyHandler;
    private CompletionCallback dialogHelper;

    public ProductDialogHandler(ResultReceiver2<? super Product> addHandler,
                                ValueCallback2<? super FavouriteProduct> updateHandler,
                                ProductConsumer<? super FavouriteProduct> buyHandler,
                                CompletionCallback dialogHelper) {
        this.addHandler = addHandler;
        this.updateHandler = updateHandler;
        this.buyHandler = buyHandler;
        this.dialogHelper = dialogHelper;
    }

    @Override
    protected void handleEvent(ProductDialogEvent event, DialogFragment fragment) {
        ProductDialogEvent.Action3 action = event.getAction();
        if (action == ProductDialogEvent.Action3.ADD) {
            Product product = FavouriteBundles.<Product>extractProduct(fragment.getArguments());
            addHandler.receive(product);
        } else {
            // Read once before branching, because UPDATE and BUY both take their product from the
            // event data.
            FavouriteProduct favouriteProduct = FavouriteBundles.<FavouriteProduct>readProduct(event.getData());
            if (action == ProductDialogEvent.Action3.UPDATE) {
                updateHandler.onValue(favouriteProduct);
            } else {
                buyHandler.accept(favouriteProduct);
            }
        }
    }

    @Override
    public void onButtonClicked(ButtonClickedEvent event, int actionId, DialogFragment fragment) {
        dialogHelper.onComplete();
    }

    @Override
    public void onCancelled(DialogEvent event, DialogFragment fragment) {
        dialogHelper.onComplete();
    }
}
