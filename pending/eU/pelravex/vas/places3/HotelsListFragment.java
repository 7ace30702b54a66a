/*
 * Shows the hotel list on top of PlacesListFragment. initialize builds itemsConsumer from the
 * fragment's data source and registers a listener for every event. Each event re-runs the consumer
 * with the current paging. onViewCreated inserts the consumer's view at the front of the message
 * view group and triggers the first load, so initialize must run before it.
 */
package eu.pelravex.vas.places3;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.dorrebex.android.logic.event.AcceptAllFilter;
import com.dorrebex.android.toolkit.view.ViewCreatorAndFiller;

import eu.pelravex.vas.list.FilteredListFragment;
import eu.pelravex.vas.places2.PlacesListFragment;
import eu.pelravex.vas.util.ViewUtils;

import filters.FilterParams;

import app.filters.SearchParams;

import res.LayoutIds;
import app.res.StringIds;

import widgets.ListFillerFactory;

public class HotelsListFragment extends PlacesListFragment {
   private ViewCreatorAndFiller<? super FilterParams> itemsConsumer;

   /**
    * FilteredListFragment.putArguments writes the category and filter params into the bundle
    * before it is attached with setArguments.
    */
   public static HotelsListFragment newInstance(Long categoryId, FilterParams filterParams) {
      HotelsListFragment hotelsListFragment = new HotelsListFragment();
      Bundle args = new Bundle();
      FilteredListFragment.putArguments(categoryId, filterParams, args);
      hotelsListFragment.setArguments(args);
      return hotelsListFragment;
   }

   /**
    * The event itself is not read. Any event that reaches here reloads with the paging held by
    * getParams.
    */
   private void onEventReceived(SearchParams action) {
      this.refreshItems();
   }

   private void refreshItems() {
      // itemsConsumer is only set in initialize, so this needs initialize to have run first.
      this.itemsConsumer.execute(this.getParams().getPaging());
   }

   @Override
   public String getScreenName() {
      return HotelNavigationMap.HotelListScreenType.HOTELS_LIST.getKey();
   }

   @Override
   protected CharSequence getBaseTitle() {
      return this.resolveText(StringIds.hotels);
   }

   @Override
   protected int getTitleResId() {
      return StringIds.hotels;
   }

   /**
    * Narrows the return type to SearchParams; the value itself still comes from the base class.
    */
   @Override
   public SearchParams getParams() {
      return super.getParams();
   }

   @Override
   protected int getLayoutResId() {
      return LayoutIds.hotels_list;
   }

   @Override
   protected void initialize(Bundle savedInstanceState) {
      super.initialize(savedInstanceState);
      this.itemsConsumer = ListFillerFactory.createFiller(this.createDataSource());
      // AcceptAllFilter lets every event from the event source through to onEventReceived.
      this.getEventSource().registerListener(AcceptAllFilter.getInstance(), event -> HotelsListFragment.this.onEventReceived(event));
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      ((ViewGroup) ViewUtils.findView(view, this.getMessageViewId())).addView(this.itemsConsumer.createView(this.getContext()), 0);
      // Runs after the filler view has been added, so the first load fills a view that is already
      // in the layout.
      this.refreshItems();
   }
}
