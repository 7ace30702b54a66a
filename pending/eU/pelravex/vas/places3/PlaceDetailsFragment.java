/*
 * Shows one place's details. The place id comes from the arguments, and a PlaceDetailsPresenter
 * supplies the loader that delivers a PlaceStatusList to onResult. onResult takes the top-level
 * sections plus nested subsections at every depth and sorts them by SECTION_ORDER. It then passes
 * them to resultsSink, which chooses a rendering action per section through strategies keyed by
 * ProductSection. Those strategies draw details, map, description and products into containers
 * that onViewCreated looks up. The fragment also hands out marker and location event channels,
 * which the map strategy and PlacesSearchFragment use.
 */
package eu.pelravex.vas.places3;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.collections3.Lists;

import com.dorrebex.android.base.interfaces.SimpleValueHolder;
import com.dorrebex.android.base.interfaces.ValueAccessor;
import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.logic.event.EventChannel;
import com.dorrebex.android.logic.event.SimpleEventDispatcher;
import com.dorrebex.android.toolkit.events.LastEventSavingPropagatingBus;
import com.dorrebex.android.toolkit.view.ViewCreatorAndFiller;
import com.google.android.gms.maps.model.LatLng;

import view.creator.SectionRenderer;
import view.creator.ViewCreatorSource;

import eu.pelravex.vas.impl.BaseDynamicFragment;
import eu.pelravex.vas.list.Section;
import eu.pelravex.vas.matchers.Mappers;
import eu.pelravex.vas.functional.NullSafeComposedFunction;
import eu.pelravex.vas.functional.StrategyFunction;
import eu.pelravex.vas.navigation.ActivityScreen;
import eu.pelravex.vas.places2.PlaceStatusList;
import eu.pelravex.vas.productitems.ProductItemActions;
import eu.pelravex.vas.productlist.ListenerProvider;
import eu.pelravex.vas.productsections.ProductSection;
import eu.pelravex.vas.query.SectionMapper;

import events.LocationEventsProvider;
import events.TextEventsProvider;

import kotlin.jvm.functions.Function0;

import functions.DefaultMappers;

import views.binding2.LabeledViewCreator;

import app.map.view.MapMarkerItem;

import operation.binding.Loader;
import operation.binding.ResultListener;

import res.LayoutIds;
import res.ViewIds;

import views.FillerAdapter;
import app.view2.ModelViewBinder;
import views.RatingBarFiller;
import app.view2.ViewActions;
import app.view2.ViewAdders;

import widgets.DetailsFiller;
import widgets.MapStrategy;
import widgets.PlaceDetailsPresenter;
import widgets.ProductsStrategy;
import widgets.RatingBarFillers;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

public class PlaceDetailsFragment extends BaseDynamicFragment implements ResultListener<PlaceStatusList>, View.OnClickListener, TextEventsProvider, LocationEventsProvider {
   /**
    * Static and shared by all instances; the comparator only holds a fixed rank map.
    */
   private static final Comparator<Section> SECTION_ORDER = new SectionOrderComparator();
   /**
    * Keyed by ProductSection and filled once by registerStrategies. resultsSink looks it up for
    * each section.
    */
   private final StrategyFunction<ProductSection, ValueAction<? super Section>> strategies = new StrategyFunction<>();
   private final ValueAction<Iterable<? extends Section>> resultsSink;
   private final ModelViewBinder<Section> descriptionSink;
   private final ModelViewBinder<Section> productsSink;
   private final Function0<TextView> titleViewSupplier;
   /**
    * The three view fields below stay null until onViewCreated, so the strategy and sink code that
    * touches them needs the view first.
    */
   private TextView titleView;
   private ViewGroup descriptionContainer;
   private ViewGroup productsContainer;
   private Loader<? extends PlaceStatusList, ? super Long> placeLoader;
   private PlaceStatusList place;
   private PlaceDetailsPresenter presenter;
   private long placeId;
   /**
    * Receives the place name when the details section renders; the same holder is given to
    * MapStrategy.
    */
   private ValueAccessor<String> titleSetter = new SimpleValueHolder<>();
   /**
    * Marker events returned by getMarkerEvents and also passed to MapStrategy.
    */
   private EventChannel<MapMarkerItem> eventBus = LastEventSavingPropagatingBus.saveAll();
   /**
    * Location channel returned by getLocationEvents; PlacesSearchFragment publishes map clicks
    * into it.
    */
   private EventChannel<LatLng> locationBus = new SimpleEventDispatcher<>();

   /**
    * The view argument is not read. The rating bar comes from the supplier and is cast to
    * RatingBar.
    */
   private static RatingBar toRatingBar(Function0<? extends View> viewSupplier, View view) {
      return (RatingBar) viewSupplier.invoke();
   }

   /**
    * The bundle is sized for two entries but holds only PLACE_ID, which initialize reads back.
    */
   public static Fragment newInstance(long placeId) {
      Bundle bundle = new Bundle(2);
      bundle.putLong("PLACE_ID", placeId);
      Fragment placeDetailsFragment = new PlaceDetailsFragment();
      placeDetailsFragment.setArguments(bundle);
      return placeDetailsFragment;
   }

   /**
    * Returns the last loaded place whatever the section; this is null until onResult has stored
    * one.
    */
   private PlaceStatusList getPlace(Section section) {
      return this.place;
   }

   /**
    * Collects subsections at every depth, but not the top-level sections themselves. Example: A
    * with child B, and B with child C whose list is empty, gives [B, C].
    */
   private static Collection<? extends Section> collectNestedTickets(Iterable<Section> sections) {
      Collection result = new LinkedList<>();

      for (Section section : sections) {
         result.addAll(section.getSubSections());
         // Recursion descends only into sections whose subsection list has entries.
         if (!Lists.nonNullList(section.getSubSections()).isEmpty()) {
            result.addAll(collectNestedTickets(section.getSubSections()));
         }
      }

      return result;
   }

   private void registerStrategies() {
      // Supplier for the rating bar view, invoked only when the filler asks for it.
      final Function0 ratingBarView = this.lazyView(ViewIds.rating_bar);
      final RatingBarFiller filler = RatingBarFillers.createRatingBarFiller(this.getContext(), this.titleViewSupplier, view -> toRatingBar(ratingBarView, view));
      // DETAILS maps any section to the stored place and fills it with a DetailsFiller. It adds
      // the view at details_anchor inside the description container, which is fetched at call time
      // because it exists only after onViewCreated.
      PlaceDetailsFragment.this.strategies.addStrategy(ProductSection.DETAILS, new SectionRenderer<>(new SectionMapper<>(section -> PlaceDetailsFragment.this.getPlace(section)), new ViewCreatorSource<PlaceStatusList, Section>() {
         @Override
         public ViewCreatorAndFiller<? super PlaceStatusList> create(Section section) {
            return new DetailsFiller(new FillerAdapter<>(filler), PlaceDetailsFragment.this.getValueSetterSource(), PlaceDetailsFragment.this.getDetailsSource()) {
               @Override
               public void execute(PlaceStatusList place) {
                  super.execute(place);
                  // After the base fill, pushes the place name into titleSetter.
                  PlaceDetailsFragment.this.titleSetter.setValue(place.getPlace().getName());
               }
            };
         }
      }, ViewAdders.addAtPosition(ViewIds.details_anchor, () -> PlaceDetailsFragment.this.getDescriptionContainer()), this.getContext()));
      // Reads presenter.getMapOperations, so registerStrategies must run after the presenter is
      // created.
      PlaceDetailsFragment.this.strategies.addStrategy(ProductSection.MAP, new MapStrategy(this.getContext(), this.getDataSource(), this.presenter.getMapOperations(), this.getChildFragmentManager(), this.eventBus, this.locationBus, this.lazyView(ViewIds.map_container), this.titleSetter));
      LabeledViewCreator descriptionCreator = new LabeledViewCreator<>(LayoutIds.labeled_description, Mappers.nameMapper(), this.getContext());
      // Description values come from the presenter for this placeId, and descriptionSink appends
      // each view to descriptionContainer.
      this.strategies.addStrategy(ProductSection.DESCRIPTION, new SectionRenderer<>(this.presenter.getValueSource(this.placeId), descriptionCreator, this.descriptionSink, this.getContext()));
      // productsSink appends product views to productsContainer. requireContext throws if the
      // fragment is not attached when this runs.
      this.strategies.addStrategy(ProductSection.PRODUCTS_LIST,
              new ProductsStrategy(this.productsSink, this, this.getContext(), new ProductItemActions(this.requireContext(), this.getActionContext())));
   }

   private ViewGroup getDescriptionContainer() {
      return this.descriptionContainer;
   }

   private TextView getTitleView() {
      return this.titleView;
   }

   @Override
   public String getScreenName() {
      return ActivityScreen.PLACE_DETAILS.getKey();
   }

   @Override
   protected void onCreateInternal(Bundle savedInstanceState) {
      super.onCreateInternal(savedInstanceState);
      // Registers ListenerProvider so that onClick can later fetch it with getDependency.
      this.registerDependency(ListenerProvider.class);
      // Needs placeLoader and placeId from initialize. The result comes back through onResult,
      // because this fragment is the listener.
      this.placeLoader.load(this, this.placeId);
   }

   @Override
   protected int getLayoutResId() {
      return LayoutIds.place_details;
   }

   @Override
   public EventChannel<LatLng> getLocationEvents() {
      return this.locationBus;
   }

   @Override
   protected void initialize(Bundle savedInstanceState) {
      super.initialize(savedInstanceState);
      // Reads the id written by newInstance; the fragment must have been given arguments.
      this.placeId = this.getArguments().getLong("PLACE_ID");
      this.presenter = new PlaceDetailsPresenter(this.getContentOperationFactoryRef(), this.getPlaceSource());
      this.placeLoader = this.presenter.createLoader();
      // Runs after presenter creation, because the MAP and DESCRIPTION strategies read from the
      // presenter.
      this.registerStrategies();
   }

   @Override
   public EventChannel<MapMarkerItem> getMarkerEvents() {
      return this.eventBus;
   }

   @Override
   public void onResult(PlaceStatusList result) {
      // Stored before rendering so that getPlace returns this place when the DETAILS strategy maps
      // its section.
      this.place = result;
      List sections = result.getSections();
      // The copy means the extra subsections and the sort never change the list held by the
      // result.
      List allSections = new LinkedList<>(sections);
      allSections.addAll(collectNestedTickets(sections));
      // Ranks are DESCRIPTION 2, PRODUCTS_LIST 3 and everything else 4. Collections.sort is
      // stable, so sections with equal ranks keep their collected order.
      Collections.sort(allSections, SECTION_ORDER);
      this.resultsSink.execute(allSections);
   }

   @Override
   public void onClick(View v) {
      // Dynatrace click callback
      com.dynatrace.android.callback.Callback.onClick_ENTER(v);
      // The finally block makes the EXIT callback run even if the listener throws, so each ENTER
      // is paired.
      try {
         // Reports this place's id to the listener supplied by the ListenerProvider dependency.
         this.getDependency(ListenerProvider.class).getIdListener().onIdSelected(this.placeId);
      } finally {
         com.dynatrace.android.callback.Callback.onClick_EXIT();
      }
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // The strategies and sinks that add views depend on these lookups having run first.
      this.descriptionContainer = (ViewGroup)view.findViewById(ViewIds.description_container);
      this.productsContainer = (ViewGroup)view.findViewById(ViewIds.products_container);
      this.titleView = (TextView)view.findViewById(ViewIds.title);
   }

   public PlaceDetailsFragment() {
      // Each section goes through DEFAULT_MAPPER composed with strategies, and the resulting
      // action is executed for it.
      this.resultsSink = ViewActions.forIterable(ViewActions.fromMapper(new NullSafeComposedFunction<>(DefaultMappers.DEFAULT_MAPPER, this.strategies)));
      this.descriptionSink = new ModelViewBinder<Section>() {
         @Override
         public void bindModel(Section model, View view) {
            // Appends to the container as it stands when the view is produced, so the order of
            // addition decides display order.
            PlaceDetailsFragment.this.descriptionContainer.addView(view);
         }
      };
      this.productsSink = new ModelViewBinder<Section>() {
         @Override
         public void bindModel(Section model, View view) {
            PlaceDetailsFragment.this.productsContainer.addView(view);
         }
      };
      // Reads titleView at call time, so a supplier built before onViewCreated still returns the
      // later view.
      this.titleViewSupplier = new Function0<TextView>() {
         @Override
         public final TextView invoke() {
            return PlaceDetailsFragment.this.getTitleView();
         }
      };
   }
}
