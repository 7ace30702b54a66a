/*
 * Wires the repeat-order flow: an OrderRepeater that adds the chosen products to the cart, using
 * RepeatOrderDialog to let the user pick them. A cart observer built with the helper's progress
 * switcher opens the cart screen on each cart response. The entry-add operation sends its cart
 * updates through that observer, using an immediate scheduler and a new entries store.
 */
package eu.pelravex.vas.order3;

import com.dorrebex.android.base.interfaces.ValueAction;

import eu.pelravex.vas.checkout.ItemsListMapper;
import eu.pelravex.vas.context.LocatedContextSupplier;
import eu.pelravex.vas.entries.EntriesStore;
import eu.pelravex.vas.navigation.ActivityScreen;
import eu.pelravex.vas.impl.BaseAppComponentHelper;
import eu.pelravex.vas.cart.CartOperations;
import eu.pelravex.vas.cart.CartResponse;
import eu.pelravex.vas.order2.OrderFlows;
import eu.pelravex.vas.purchase.ProductPurchase;
import eu.pelravex.vas.intent.WindowActionFactory;

import app.repeat.OrderRepeater;
import app.cart2.EntryAddOperation;
import app.cart2.ImmediateOperationScheduler;

public class RepeatOrderPresenterFactory {

    public static OrderRepeater<ProductPurchase> create(BaseAppComponentHelper helper, WindowActionFactory windowActions) {
        // Action that opens the cart screen; the observer runs it each time a cart response
        // arrives.
        final ValueAction cartAction = windowActions.createForWindow(ActivityScreen.CART);
        final ValueAction observer = CartOperations.createObserverWithPipeline(
                choice -> executeCommand(cartAction, choice), RepeatOrderPresenterFactory::doNothing,
                helper.getProgressSwitcher(), helper);
        final EntryAddOperation operation = new EntryAddOperation<>(CartOperations.createCartUpdater(observer,
                new ImmediateOperationScheduler(), new EntriesStore<>()));
        // RepeatOrderDialog::newInstance is the factory the repeater uses to build the selection
        // dialog from the order's items.
        return new OrderRepeater<ProductPurchase>(operation,
                OrderFlows.createOrderFlow(windowActions, ItemsListMapper.INSTANCE,
                        new LocatedContextSupplier(helper.getLocator())), helper.getDialogHost(),
                CartOperations.createItemMapper(), RepeatOrderDialog::newInstance);
    }

    private static void executeCommand(ValueAction cartAction, CartResponse choice) {
        // The response itself is not used; the cart screen is opened with a null argument.
        cartAction.execute(null);
    }

    /**
     * Given to the observer as its second handler, so that case performs no action.
     */
    private static void doNothing() {

    }
}
