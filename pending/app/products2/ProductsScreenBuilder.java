/*
 * Wires up the shared pieces of a products screen, then returns a factory that makes one presenter
 * ("Parent") per list fragment. build() creates the save-all channel, favourites filter, rate
 * listener, side drawer and category navigation, then a title-setting label bus. Category changes
 * flow from the navigator's CompositeHandler into the products and categories fragments, then
 * through an internal dispatcher that refreshes the drawer's empty state. Subclasses supply the
 * presenter type, the error filter, the layout and extra configuration. build() must run before
 * getNavigation returns anything.
 */
package app.products2;

import app.collect.Factory;
import drawer.SideController;
import app.events.filter.Consumers;
import app.filters.FinishOnEmpty;
import listscreen.DrawerController;
import listscreen.ListScreenExtras;
import common.LabelValue;
import app.products.ProductNameSelector;
import app.products.ProductsListDependencies;
import app.title.TitleSetter;

import com.dorrebex.android.logic.event.AcceptAllFilter;
import com.dorrebex.android.logic.event.EventChannel;
import com.dorrebex.android.logic.event.EventPropagator;
import com.dorrebex.android.logic.event.SimpleEventDispatcher;

import eu.pelravex.vas.categories.Category;
import eu.pelravex.vas.categories.CategoryChangeListener;
import eu.pelravex.vas.categories.CategoryClickListener;
import eu.pelravex.vas.categories.NavigatingClickListener;
import eu.pelravex.vas.categories.NavigatorHolder;
import eu.pelravex.vas.categories.NavigatorProvider;
import eu.pelravex.vas.context.ContextNameFunction;
import eu.pelravex.vas.functions.ConsumerFunctions;
import eu.pelravex.vas.impl.ActivityScreen;
import eu.pelravex.vas.impl.DrawerFactory;
import eu.pelravex.vas.impl.ScreenActivity;
import eu.pelravex.vas.common.SortedLongList;
import eu.pelravex.vas.order2.OrderProductContract;
import eu.pelravex.vas.order2.ProductConsumer;
import eu.pelravex.vas.productlist.CompositeHandler;
import eu.pelravex.vas.productlist2.AbstractProductsListFragment;
import eu.pelravex.vas.products.CartProductItem;
import eu.pelravex.vas.products.ProductsListInfo;

import filters.CancelListener;

import holder.SelectionHolder;

import ui.product.LongListener;
import ui.product.ValueConsumer;

public abstract class ProductsScreenBuilder<Parent> {
    private final ScreenActivity activity;
    private final SelectionHolder<Object, Long> idProvider;
    /**
     * Unboxed in build(), so a null value throws NullPointerException there.
     */
    private final Boolean enabled;
    /**
     * Assigned only in build(). getNavigation, bindNavigation and the created presenters all read
     * it afterwards.
     */
    private NavigatorHolder navigation;

    /**
     * @param activity   the activity containing the products list
     * @param idProvider data id provider
     * @param enabled    whether the side controller stays enabled
     */
    protected ProductsScreenBuilder(ScreenActivity activity, SelectionHolder<Object, Long> idProvider, Boolean enabled) {
        this.activity = activity;
        this.idProvider = idProvider;
        this.enabled = enabled;
    }

    protected abstract Parent createParent(ScreenActivity activity,
                                           LongListener rateSetter,
                                           CategoryClickListener delegate,
                                           AbstractProductsListFragment request,
                                           SelectionHolder<Object, Long> idProvider,
                                           ValueConsumer<? super CartProductItem> favouritesFilter,
                                           ProductConsumer<? super OrderProductContract> errorFilter,
                                           EventChannel<SortedLongList> allChannel,
                                           CancelListener cancelListener,
                                           NavigatorHolder navigation,
                                           EventPropagator<LabelValue<ProductsListInfo, Long>> labelDispatcher);

    public Factory<Parent, AbstractProductsListFragment> build() {
        final EventChannel<SortedLongList> allChannel = ProductsListDependencies.saveAllBus();
        final ValueConsumer<? super CartProductItem> favouritesFilter = ProductsListDependencies
                .createFavouritesFilter(activity.getScreen(), createErrorFilter(), allChannel);
        final LongListener rateSetter = ProductsListDependencies.createRates(activity.getScreen());

        final SideController sideController = new SideController();
        final ActivityScreen resources = activity.getScreen();

        EventChannel<Category> dispatcher = new SimpleEventDispatcher<>();
        // The anonymous subclass first lets CompositeHandler update the side controller and both
        // fragments. Then it broadcasts the category so the drawer's empty state is recomputed.
        CompositeHandler changeDelegate = new CompositeHandler(sideController, this::showProducts, this::showCategories) {
            @Override
            public void onCategoryChanged(Category category) {
                super.onCategoryChanged(category);
                dispatcher.propagateEvent(category);
            }
        };
        // The navigator starts at the start category from the intent and reports every change to
        // changeDelegate.
        navigation = new NavigatorHolder(resources, ListScreenExtras.getStartCategory(activity.getIntent()), changeDelegate);
        final DrawerController router = createRouter(navigation);
        // The lambda captures the router created just above. Each category change re-runs
        // initNavigation, so a subclass override of initNavigation also runs on every change.
        dispatcher.registerListener(AcceptAllFilter.getInstance(), category -> onNavigationEvent(router, category));
        DrawerFactory.setupDrawer(activity, getLayoutId(), router, sideController);
        // The drawer is set up first, and only then disabled when enabled is false.
        if (!enabled) {
            sideController.setEnabled(false);
        }
        final CategoryClickListener delegate = new NavigatingClickListener(navigation);
        // Runs once here so the drawer's empty state matches the starting category before any
        // change event arrives.
        initNavigation(router);
        
        // configure sees a fully built navigation and drawer, because it runs after both are set
        // up.
        configure(navigation, activity);

        final CancelListener cancelListener = new FinishOnEmpty(activity, navigation);
        SimpleEventDispatcher<LabelValue<ProductsListInfo, Long>> labelDispatcher = createEventBus();

        return new Factory<Parent, AbstractProductsListFragment>() {
            @Override
            public Parent create(AbstractProductsListFragment request) {
                // Every presenter shares the same listeners, channels, navigation and label bus.
                // createErrorFilter is called again for each, so each presenter gets a freshly
                // created error filter.
                return createParent(activity, rateSetter, delegate, request, idProvider, favouritesFilter,
                        createErrorFilter(), allChannel, cancelListener, navigation, labelDispatcher);
            }
        };
    }


    /**
     * Subclasses can override this to add drawer setup. The base version only syncs the empty flag
     * and runs both at build time and on each category change.
     */
    protected void initNavigation(DrawerController router) {
        bindNavigation(router);
    }

    protected abstract ProductConsumer<? super OrderProductContract> createErrorFilter();

    private DrawerController createRouter(NavigatorProvider provider) {
        return DrawerFactory.createDrawerController(activity, provider);
    }

    private SimpleEventDispatcher<LabelValue<ProductsListInfo, Long>> createEventBus() {
        SimpleEventDispatcher<LabelValue<ProductsListInfo, Long>> dispatcher = new SimpleEventDispatcher<>();
        // The selector is built from a name derived from the application context.
        ProductNameSelector selector = new ProductNameSelector(
                ContextNameFunction.INSTANCE.apply(activity.getAppContext()));
        // Every label event passes the filter and goes to a TitleSetter mapped through the
        // selector, so list label updates drive the activity title.
        dispatcher.registerListener(
                AcceptAllFilter.getInstance(),
                Consumers.executeConsumer(ConsumerFunctions.mapped(
                        new TitleSetter(activity),
                        selector)));
        return dispatcher;
    }

    protected abstract void configure(NavigatorHolder navigation, ScreenActivity activity);

    protected abstract int getLayoutId();

    private void bindNavigation(DrawerController router) {
        // The drawer is marked empty exactly when the current navigator has nothing to show.
        router.setEmpty(navigation.getNavigator().isEmpty());
    }

    private void onNavigationEvent(DrawerController controller, Category ignored) {
        initNavigation(controller);
    }

    private void showProducts(Category category) {
        ((CategoryChangeListener) activity.findFragment("PRODUCTS_LIST_FRAGMENT"))
                .onCategoryChanged(category);
    }

    private void showCategories(Category category) {
        ((CategoryClickListener) activity.findFragment("CATEGORIES_TREE_FRAGMENT"))
                .onCategorySelected(category);
    }

    public NavigatorHolder getNavigation() {
        return navigation;
    }

}
