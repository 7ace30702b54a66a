/*
 * Binds items that have a name and a description into a row. The base binding fills
 * android.R.id.text1 and android.R.id.text2 through the name and value actions. fillList then adds
 * one more action for the view with id WidgetIds.description under the same container.
 */
package app.favourites;

import android.view.View;
import android.widget.TextView;

import app.android.resource.WidgetIds;
import app.view2.DualViewBinding;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.model.Named;
import com.dorrebex.android.toolkit.model.WithDescription;
import com.dorrebex.android.toolkit.view.ViewActionCreator;

import eu.pelravex.vas.util.ViewUtils;

import java.util.List;

public class TwoLineItemBinder<Item extends Named & WithDescription> extends
        DualViewBinding<Item> {
    private ViewActionCreator<Item, ? super View> descriptionAction;

    public TwoLineItemBinder(ViewActionCreator<Item, ? super TextView> nameAction,
            ViewActionCreator<Item, ? super TextView> valueAction,
            ViewActionCreator<Item, ? super View> descriptionAction) {
        super(nameAction, valueAction, android.R.id.text1, android.R.id.text2);
        this.descriptionAction = descriptionAction;
    }

    @Override
    public void fillList(List<ValueAction<? super Item>> itemFillActions, View container) {
        // The base actions are added first, so the description action is appended after the two
        // text-line actions in the list.
        super.fillList(itemFillActions, container);
        View descriptionView = ViewUtils.findView(container, WidgetIds.description);
        itemFillActions.add(descriptionAction.createViewAction(descriptionView));
    }
}
