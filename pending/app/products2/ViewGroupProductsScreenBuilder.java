/*
 * Supplies the configuration shared by products screens that use the products-with-categories
 * layout. It registers a refresh handler on the screen's event bus when settings allow refresh. It
 * also binds the location view into its container. The layout and presenter type are still left to
 * subclasses.
 */
package app.products2;

import android.view.ViewGroup;

import app.android.resource.LayoutIds2;
import app.android.resource.WidgetIds;
import app.events.filter.Predicates;

import eu.pelravex.vas.categories.NavigatorHolder;
import eu.pelravex.vas.impl.ScreenActivity;
import eu.pelravex.vas.location.LocationViewBinder;
import eu.pelravex.vas.productlist.RefreshEventHandler;

import holder.SelectionHolder;

public abstract class ViewGroupProductsScreenBuilder<Parent> extends ProductsScreenBuilder<Parent> {

    /**
     * @param activity   the activity containing the products list
     * @param idProvider data id provider
     * @param enabled    whether the side controller stays enabled
     */
    protected ViewGroupProductsScreenBuilder(ScreenActivity activity, SelectionHolder<Object, Long> idProvider, Boolean enabled) {
        super(activity, idProvider, enabled);
    }

    @Override
    protected void configure(NavigatorHolder navigation, ScreenActivity activity) {
        // The check runs once during build(), so changing the setting later adds or removes no
        // handler.
        if (activity.getSettings().isRefreshEnabled()) {
            // Predicates.anything() lets every bus event reach the handler. The handler gets the
            // same NavigatorHolder that build() created.
            activity.getScreen().getEventBus().registerListener(
                    Predicates.anything(),
                    new RefreshEventHandler(navigation));
        }
        // The cast needs the widget with this id to be a ViewGroup in the layout from getLayoutId.
        LocationViewBinder.bindLocationView(activity, (ViewGroup) activity.findViewById(WidgetIds.locationContainer));
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds2.productsWithCategories;
    }
}
