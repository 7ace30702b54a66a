/*
 * ViewModel factory that builds an ActionViewModel from the three item actions it holds, passing
 * the same action objects to every model it creates.
 */
package eu.pelravex.vas.invoices;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dorrebex.android.base.interfaces.ValueAction;

import eu.pelravex.vas.products.CartProductItem;

public final class ActionViewModelFactory implements ViewModelProvider.Factory {

    private final ValueAction<CartProductItem> firstAction;
    private final ValueAction<CartProductItem> secondAction;
    private final ValueAction<CartProductItem> thirdAction;

    public ActionViewModelFactory(ValueAction<CartProductItem> firstAction, ValueAction<CartProductItem> secondAction, ValueAction<CartProductItem> thirdAction) {
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is ignored and the cast is unchecked, so callers must ask for
        // ActionViewModel, which is the only type created.
        return (T) new ActionViewModel(firstAction, secondAction, thirdAction);
    }
}
