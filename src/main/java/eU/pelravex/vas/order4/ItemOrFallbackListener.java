/*
 * Item selection listener that branches on null. A selected purchase goes to the success handler,
 * and a null selection runs the empty handler instead.
 */
package eu.pelravex.vas.order4;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.VoidAction;

import eu.pelravex.vas.purchase.ProductPurchase;

public class ItemOrFallbackListener implements ItemSelectionListener {
    private ValueAction<? super ProductPurchase> successHandler;
    private VoidAction emptyHandler;

    public ItemOrFallbackListener(ValueAction<? super ProductPurchase> successHandler, VoidAction emptyHandler) {
        this.successHandler = successHandler;
        this.emptyHandler = emptyHandler;
    }

    @Override
    public void onItemSelected(ProductPurchase item) {
        // Null stands for nothing selected, so the success handler never receives null.
        if (item != null) {
            successHandler.execute(item);
        } else {
            emptyHandler.execute();
        }
    }
}
