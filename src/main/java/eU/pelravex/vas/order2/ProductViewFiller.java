/*
 * Binds a product to a list row's name text view. fillList adds two actions for the row: one made
 * by the ViewActionCreator for the name view, and one that makes that view clickable. A click on
 * the name hands the row's product to the consumer.
 */
package eu.pelravex.vas.order2;

import app.view2.ListViewFiller;

import android.view.View;
import android.widget.TextView;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.view.ClickableViewFiller;
import com.dorrebex.android.toolkit.view.OnDataViewClickListener;
import com.dorrebex.android.toolkit.view.ViewActionCreator;

import eu.pelravex.vas.util.ViewUtils;

import app.android.resource.WidgetIds;

import java.util.List;

public class ProductViewFiller<P> implements ListViewFiller<P>, OnDataViewClickListener<View, P> {
    private ViewActionCreator<? super P, ? super TextView> viewActionCreator;
    private ProductConsumer<? super P> listener;

    public ProductViewFiller(ProductConsumer<? super P> listener,
                             ViewActionCreator<? super P, ? super TextView> viewActionCreator) {
        this.listener = listener;
        this.viewActionCreator = viewActionCreator;
    }

    @Override
    public void fillList(List<ValueAction<? super P>> list, View view) {
        TextView nameTextView = ViewUtils.findView(view, WidgetIds.productName);
        list.add(viewActionCreator.createViewAction(nameTextView));
        // The cast selects the View-typed click listener, so a click on the name calls
        // onViewClicked with the bound product.
        list.add(new ClickableViewFiller<TextView, P>(nameTextView, (OnDataViewClickListener<View, P>) this));
    }

    @Override
    public void onViewClicked(View view, P t) {
        listener.accept(t);
    }
}
