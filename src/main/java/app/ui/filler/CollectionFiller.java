/*
 * Fills a LinearLayout with one child view per item of a collection. createView builds the layout
 * and tags it with WidgetIds.itemsLayout, and populate keeps the Context. execute clears the
 * layout, then creates, adds and fills a view for each item, using a separate filler from
 * fillerCreator for every item.
 */
package app.ui.filler;

import app.android.resource.WidgetIds;
import app.view2.LinearLayoutViewCreator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorrebex.android.toolkit.view.ViewCreator;
import com.dorrebex.android.toolkit.view.ViewCreatorAndFiller;

import view.creator.ViewCreatorSource;

import java.util.Collection;

public class CollectionFiller<P> extends LinearLayoutViewCreator<Collection<P>> {
    private ViewCreatorSource<? super P, ?> fillerCreator;

    /**
     * Null until populate stores one; fillItem passes it to createView, so items are built with
     * the Context from the latest populate call.
     */
    private Context context;

    public CollectionFiller(ViewCreatorSource<? super P, ?> fillerCreator, ViewCreator<? extends LinearLayout> viewCreator) {
        super(viewCreator);
        this.fillerCreator = fillerCreator;
    }

    private void fillItem(P parameter) {
        ViewCreatorAndFiller<? super P> viewFiller = fillerCreator.create(null);
        View view = viewFiller.createView(context);
        ViewGroup layout = getLayout();
        layout.addView(view);
        // The view is attached to the layout before the filler writes the item into it.
        viewFiller.execute(parameter);
    }

    @Override
    public View createView(Context context) {
        View view = super.createView(context);
        view.setId(WidgetIds.itemsLayout);
        return view;
    }

    @Override
    protected void populate(ViewGroup layout, Context context) {
        this.context = context;
    }

    @Override
    public void execute(Collection<P> parameter) {
        ViewGroup layout = getLayout();
        // Existing children are removed first, so the layout shows only the given items, in
        // iteration order.
        layout.removeAllViews();
        for (P item : parameter) {
            fillItem(item);
        }
    }
}
