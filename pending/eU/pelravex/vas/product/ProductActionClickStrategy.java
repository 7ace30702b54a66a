/*
 * Binds one view to a list of items: the view is shown only while items are held, and a click
 * passes the current items to a ClickAction. ProductViewBinder registers one instance under both
 * picture content types.
 */
package eu.pelravex.vas.product;

import android.view.View;

import eu.pelravex.vas.content.ContentType;
import eu.pelravex.vas.intent.IntentFactory;
import eu.pelravex.vas.matchers.Labeled;

import attachments.AbstractStrategy;
import attachments.ClickAction;

import java.util.List;

public class ProductActionClickStrategy<A extends Labeled> extends AbstractStrategy<A> implements View.OnClickListener {
    private View view;
    private final ClickAction clickStrategy;

    /**
     * The strategy registers itself as the view's click listener. A null view is accepted, and
     * then neither clicks nor visibility are ever wired.
     */
    public ProductActionClickStrategy(ClickAction clickStrategy, View view) {
        this.clickStrategy = clickStrategy;
        this.view = view;
        if (view != null) {
            view.setOnClickListener(this);
        }
    }

    public ProductActionClickStrategy(IntentFactory intentFactory, View view) {
        this(new ClickAction(intentFactory), view);
    }

    @Override
    protected void onItemsChanged(List<A> newItems) {
        // Do nothing
    }

    @Override
    protected void onItemsCleared() {
        // Do nothing
    }

    @Override
    public void updateVisibility(ContentType activeType, List<A> items) {
        // The superclass update runs before hasItems() is read, so the visibility follows the
        // items state that update leaves.
        super.updateVisibility(activeType, items);
        if (view != null) {
            view.setVisibility(hasItems() ? View.VISIBLE : View.GONE);
        }
    }

    private boolean hasItems() {
        return getItems().size() != 0;
    }

    @Override
    public void onClick(View v) {
        // With an empty list no action is started, even though the view may still receive the
        // click.
        if (hasItems()) {
            clickStrategy.execute(getItems());
        }
    }
}
