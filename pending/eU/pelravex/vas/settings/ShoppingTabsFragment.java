/*
 * Hosts three child fragments (active shopping, non-validated tickets and suggested products)
 * inside one multi-part recycler container, and keeps the list scrolled to the top. A lazy start
 * action gets its real action on each lifecycle START and loses it on any event bus event. A
 * boolean event source and a stored "StartRefreshTime" value drive a refresh timestamp for the
 * start page.
 */
package eu.pelravex.vas.settings;

import android.os.Bundle;

import app.res.DrawableIds;
import app.res.StringIds;
import app.events.filter.Consumers;
import app.events.filter.Predicates;
import ui.adapter.MultiPartRegistry;
import ui.adapter.PartRegistryOwner;
import ui.adapter.ScrollToPositionFiller;

import com.dorrebex.android.base.interfaces.VoidAction;
import com.dorrebex.android.toolkit.actions.LazyAction;
import com.dorrebex.android.toolkit.lifecycle.LifecycleUtilsKt;
import com.dorrebex.android.toolkit.recyclerview.MultiRecyclerViewAdapter;

import eu.pelravex.android.lifecycle.LifecycleEvent;
import eu.pelravex.vas.analytics.Page;
import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.s.products.ExtendedActiveProductsFragment;
import eu.pelravex.vas.s.products.SimpleActiveProductsFragment;
import eu.pelravex.vas.functional.screens.ScreenRouter;
import eu.pelravex.vas.suggested2.SuggestedProductsFragment;
import eu.pelravex.vas.fragment.ScreenInitializer;
import eu.pelravex.vas.impl.ViewLoaderFragment;

import java.util.Arrays;

public class ShoppingTabsFragment extends ViewLoaderFragment implements PartRegistryOwner {
    private MultiPartRegistry tabPagerAdapter;
    /**
     * Until START binds a real action, running this wrapper runs nothing; any event bus event
     * resets it to that empty state.
     */
    private LazyAction startAction = new LazyAction();

    /**
     * The lifecycle event is not used; only the action is bound.
     */
    private void bindStartAction(VoidAction action, LifecycleEvent lifecycleEvent) {
        startAction.setRealAction(action);
    }

    private void clearStartAction(Void action) {
        startAction.clearRealAction();
    }

    private static int getContainerId() {
        return StringIds.startContainer;
    }

    @Override
    protected int getLayoutId() {
        return DrawableIds.startLayout;
    }

    @Override
    protected void initViews(ScreenInitializer initializer, Bundle savedInstanceState) {
        MultiRecyclerViewAdapter tabAdapter = new MultiRecyclerViewAdapter();

        // These three part keys must match the keys passed to addFragment below, because the
        // registry and the initializer are linked only through these strings.
        tabPagerAdapter = new MultiPartRegistry(tabAdapter,
                                                Arrays.asList("ACTIVE_SHOPPING_FRAGMENT",
                                                              "NOT_VALIDATED_TICKETS",
                                                              "SUGGESTED_PRODUCTS_FRAGMENT"));

        initializer.addFragment("ACTIVE_SHOPPING_FRAGMENT", ExtendedActiveProductsFragment.class);
        initializer.addFragment("NOT_VALIDATED_TICKETS", SimpleActiveProductsFragment.class);
        initializer.addFragment("SUGGESTED_PRODUCTS_FRAGMENT", SuggestedProductsFragment.class);
        // The container id is set before the adapter is attached to it, so findContainerView below
        // looks up the same view.
        setContainerId(ShoppingTabsFragment.getContainerId());
        initializer.addAdapter(getContainerId(), tabAdapter);

        // Scrolls the tabs back to the first position on every start.
        VoidAction fillAction = ActionCallbacks.fromValue(new ScrollToPositionFiller(findContainerView(getContainerId())), 0);
        getLifecycleBus().registerListener(LifecycleUtilsKt.START, (lifecycleEvent) -> bindStartAction(fillAction, lifecycleEvent));
        // Every event passes Predicates.anything(), so any event clears the scroll action until
        // the next START binds it again.
        getEventBus().registerListener(Predicates.anything(), (event) -> clearStartAction(event));
        setupRefreshTimer();
    }

    private void setupRefreshTimer() {
        // Each true value from the host's boolean events runs the stored "StartRefreshTime" value.
        getHostComponent().createBooleanEvents().registerListener(Predicates.isTrue(), Consumers.executeConsumer(getStorage().getValue("StartRefreshTime")));
        // This registers an action that writes the START page record into the "StartRefreshTime"
        // storage source.
        registerAction(ActionCallbacks.fromValue(getStorage().getValueSource("StartRefreshTime"), new Page("START", "StartRefreshTime", "ExampleCorp")));
    }

    @Override
    public PartRegistryOwner.PartRegistry getRegistry() {
        return tabPagerAdapter;
    }

    @Override
    public String getKey() {
        return ScreenRouter.ScreenKey.START_FRAGMENT.getKey();
    }
}
