/*
 * Lists hotels through a PlacesProviderImpl presenter, with a navigation drawer, image rows with
 * count badges, and a place-details action. createPresenterFactory builds the shared pieces once:
 * the NavigatorHolder, the drawer, the details action, the row binder and the item source. It
 * returns a factory that assembles a PlacesProviderImpl from them for each ListPresenter.
 * attachFragment adds HotelsListFragment under "HOTELS_FRAGMENT", and getListFragment looks it up
 * by that tag. Both the navigator setup and the details action therefore depend on the fragment
 * having been attached.
 */
package eu.pelravex.vas.standalone.hotels;

import androidx.fragment.app.FragmentTransaction;

import app.api2.ClientFactory;
import app.view2.ActionFactory;
import app.view2.ContextStringResources;
import app.view2.ViewProviders;
import app.collect.Factory;
import app.image.ApiService;
import app.image.ImageFillers;
import app.intent.callers.IntentModifierList;
import app.filters.CountBadgeProvider;
import app.filters.FinishOnEmpty;
import app.filters.ItemSource;
import app.filters.ItemSourcePair;
import app.filters.SimpleBinding;
import layouts.ScreenLayouts;
import listing.CategoryIdExtra;
import listing.DrawerController;
import listing.ListPresenter;
import listing.ResourceHelpers;
import listing.RowBinder;
import listing.RowHelpers;
import placedetails.PlaceDetailsAction;
import placedetails.PlaceExtras;
import res.Ids;
import res.Layouts;
import settings.ScreenSettings;
import app.text10.TextBinders;
import views.ViewFillers;

import eu.pelravex.vas.categories.NavigatingClickListener;
import eu.pelravex.vas.categories.NavigatorHolder;
import eu.pelravex.vas.extras.IntentWriter;
import eu.pelravex.vas.impl.DrawerFactory;
import eu.pelravex.vas.impl.VasContext;
import eu.pelravex.vas.intent.IntentWindowActionCreator;
import eu.pelravex.vas.list.DefaultListDependencies;
import eu.pelravex.vas.list.ListActivity;
import eu.pelravex.vas.navigation.ActivityScreen;
import eu.pelravex.vas.places2.PlaceStatusInfo;
import eu.pelravex.vas.places2.PlacesProvider;
import eu.pelravex.vas.places2.PlacesProviderImpl;
import eu.pelravex.vas.places3.HotelsListFragment;
import eu.pelravex.vas.util.DeviceUtils;
import filters.FilterParams;
import filters.FiltersParamsIntentManipulator;

public class HotelsListActivity extends ListActivity implements PlacesProvider.Host {
    /**
     * Static, so it is computed once when the class initialises, from the VasContext singleton.
     * The image binder uses it for every row.
     */
    public static final int itemHeight = DeviceUtils.getDimen(120, VasContext.getInstance());

    @Override
    protected Factory<? extends DefaultListDependencies, ? super ListPresenter> createPresenterFactory() {
        // One NavigatorHolder, built from the intent's category id and the list fragment, is
        // shared by the drawer, the click listener, FinishOnEmpty and each presenter.
        final NavigatorHolder nav = new NavigatorHolder(getVasContext(), CategoryIdExtra.fromIntent(getIntent()), getListFragment());

        ScreenSettings settings = new ScreenSettings();
        DrawerController drawerController = DrawerFactory.createDrawerController(this, nav);
        // Drawer setup runs as a side effect of creating the presenter factory, not when the
        // presenter itself is created.
        DrawerFactory.setupDrawer(this, ScreenLayouts.hotelsDrawer, drawerController, settings);

        // Clicking a place opens ActivityScreen.PLACE_DETAILS. The writer factory below decides
        // what goes into that intent.
        PlaceDetailsAction openPlaceDetailsAction = new PlaceDetailsAction<>(new IntentWindowActionCreator<>(getProductServices(), new Factory<IntentWriter, PlaceStatusInfo>() {
            @Override
            public IntentWriter create(PlaceStatusInfo s) {
                // The place id from PlaceStatusInfo is boxed to a Long for the placeId writer.
                IntentWriter w = PlaceExtras.placeIdWriter.create(Long.valueOf(s.getId()));
                // The list fragment's params are read at click time, so the filters in effect at
                // that moment are forwarded after clearAll() is applied.
                FilterParams filterParams = HotelsListActivity.this.getListFragment().getParams().clearAll();
                // Both writers apply to the same intent: the place id first, then the filter
                // parameters.
                return new IntentModifierList(new IntentWriter[]{w, new FiltersParamsIntentManipulator(filterParams)});
            }
        }, ActivityScreen.PLACE_DETAILS));

        // A single ApiService serves both the dynamic image binder and the count badge provider.
        final ApiService service = ClientFactory.createApiService(this);
        RowBinder listRowBinder = new RowBinder<>(TextBinders.namedText(), TextBinders.withDescription(),
                ResourceHelpers.fromStrings(new ContextStringResources(getContext())), RowHelpers.defaults(),
                ViewFillers.create(ViewProviders.identifiedView(Ids.hotelItemExtra)), ImageFillers.createDynamicBinder(itemHeight, service));
        // Pairs the hotelListItem layout binding with the count badges, so each row gets both.
        ItemSource itemSource = new ItemSourcePair<>(
                new SimpleBinding<>(
                        Layouts.hotelListItem,
                        ActionFactory.create(listRowBinder)
                ),
                new CountBadgeProvider(service, false, null, getResources())
        );
        return new Factory<PlacesProviderImpl, ListPresenter>() {
            @Override
            public PlacesProviderImpl create(ListPresenter s) {
                // Every presenter gets a new FinishOnEmpty tied to this activity and the shared
                // navigator, along with the shared click and details actions.
                return new PlacesProviderImpl(s,new NavigatingClickListener(nav),openPlaceDetailsAction, itemSource, new FinishOnEmpty(HotelsListActivity.this, nav), nav);
            }
        };
    }

    @Override
    protected HotelsListFragment getListFragment() {
        // findFragmentByTag returns null when no fragment has this tag, so this yields null before
        // attachFragment has run.
        HotelsListFragment fragment = (HotelsListFragment) getSupportFragmentManager().findFragmentByTag("HOTELS_FRAGMENT");
        return fragment;
    }

    @Override
    public PlacesProviderImpl providePresenter(ListPresenter it) {
        // The cast holds because the presenter factory above creates PlacesProviderImpl instances.
        // A different factory would make this throw ClassCastException.
        return (PlacesProviderImpl) super.providePresenter(it);
    }

    @Override
    protected void attachFragment(FragmentTransaction ft) {
        // The category id may be absent from the intent here, unlike the
        // CategoryIdExtra.fromIntent call used for the navigator.
        HotelsListFragment fragment = HotelsListFragment.newInstance(CategoryIdExtra.fromIntentNullable(getIntent()),
                FiltersParamsIntentManipulator.getFiltersParams(getIntent()));
        showFragment(ft, fragment, "HOTELS_FRAGMENT");
    }

    @Override
    protected int getLayoutId() {
        return ScreenLayouts.hotelsList;
    }
}
