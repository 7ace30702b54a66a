/*
 * Routes a chosen option to one of three actions, applied to the currently selected cart item. The
 * view must call setSelectedItem before handleEvent. handleEvent parses the option id as an
 * integer and compares it with three string resource ids, each tied to its own action.
 */
package eu.pelravex.vas.invoices;

import androidx.lifecycle.ViewModel;

import app.events5.Option;

import app.res.StringIds2;

import com.dorrebex.android.base.interfaces.ValueAction;

import eu.pelravex.vas.products.CartProductItem;

import kotlin.text.StringsKt;

public final class ActionViewModel extends ViewModel {

    private final ValueAction<CartProductItem> firstAction;
    private final ValueAction<CartProductItem> secondAction;
    private final ValueAction<CartProductItem> thirdAction;

    /**
     * Null until setSelectedItem is called; handleEvent does nothing while it is null.
     */
    private CartProductItem selectedItem;

    public ActionViewModel(ValueAction<CartProductItem> first, ValueAction<CartProductItem> second, ValueAction<CartProductItem> third) {
        this.firstAction = first;
        this.secondAction = second;
        this.thirdAction = third;
    }

    public final void setSelectedItem(CartProductItem selectedItem) {
        this.selectedItem = selectedItem;
    }

    public final void handleEvent(Option option) {
        Integer id = StringsKt.toIntOrNull(option.getId());
        // A non-numeric id such as "abc" is dropped without running any action.
        if (id == null) {
            return;
        }
        int id2 = id;
        CartProductItem cartProductItem = this.selectedItem;
        if (cartProductItem == null) {
            return;
        }
        // An id that matches none of the three resource ids runs no action.
        if (id2 == StringIds2.stringB) {
            this.firstAction.execute(cartProductItem);
        } else if (id2 == StringIds2.stringT0) {
            this.secondAction.execute(cartProductItem);
        } else if (id2 == StringIds2.stringU0) {
            this.thirdAction.execute(cartProductItem);
        }
    }
}
