/*
 * Main transport-tickets screen with a bottom sheet. Content creation adds five fragments under
 * fixed tags: info tile, active tickets, not-validated tickets, suggested and buy tickets. Screen
 * creation then puts a multi-part adapter on one recycler view and builds a registry over the same
 * tags in the same order, exposed through getRegistry. When favourites are selectable for the
 * current item, a menu option that opens the favourites window is added. The location view is then
 * bound, and setupContent runs last.
 */
package eu.pelravex.vas.standalone.transport;

import ui.adapter.PartRegistryOwner;
import ui.adapter.MultiPartRegistry;

import app.res.DrawableIds;
import app.res.StringIds2;
import res.ViewIds;

import app.selection.EmbAppSelector;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrebex.android.base.interfaces.VoidAction;
import com.dorrebex.android.toolkit.recyclerview.DividerItemDecoration;
import com.dorrebex.android.toolkit.recyclerview.ItemMargins;
import com.dorrebex.android.toolkit.recyclerview.MultiRecyclerViewAdapter;

import eu.pelravex.vas.navigation.WindowDescriptor.ActivityScreen;
import eu.pelravex.vas.navigation.WindowDescriptorImpl;
import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.action2.ListenerRegistry;
import eu.pelravex.vas.impl.BaseMainServiceWithBottomSheetActivity;
import eu.pelravex.vas.impl.favourites.FavouritesWiring;
import eu.pelravex.vas.location.LocationViewBinder;
import eu.pelravex.vas.menu.MenuCodeExtras2;
import eu.pelravex.vas.optionsmenu.OptionsMenu.MenuActions.ExecuteAction;
import eu.pelravex.vas.optionsmenu.OptionsMenu.MenuOption;
import eu.pelravex.vas.s.transport.FavouritesFragment;
import eu.pelravex.vas.s.transport.SuggestedTicketsList;
import eu.pelravex.vas.s.transport.TownTicketsList;
import eu.pelravex.vas.s.transport.TransportInfoFragment;
import eu.pelravex.vas.s.products.SimpleActiveProductsFragment;
import eu.pelravex.vas.util.ViewUtils;

import java.util.Arrays;

public class TransportTicketsMainActivity extends BaseMainServiceWithBottomSheetActivity implements PartRegistryOwner {
   private MultiPartRegistry registry;

   @Override
   protected int getLayoutId() {
      return DrawableIds.drawableUpperL1;
   }

   @Override
   protected void onCreateContent(FragmentTransaction transaction) {
      super.onCreateContent(transaction);
      // Each tag added here must also appear in the list given to MultiPartRegistry in
      // onCreateScreen; the info tile also receives the menu code from the intent and a fixed
      // serial key.
      transaction.add(TransportInfoFragment.newInstance(MenuCodeExtras2.getMenuCode(this.getIntent()), "municipalTransportMenuInfoTileSerial"), "info_tile");
      transaction.add(new TownTicketsList(), "active_tickets");
      transaction.add(new SimpleActiveProductsFragment(), "not_validated_tickets");
      transaction.add(new SuggestedTicketsList(), "suggested");
      transaction.add(new FavouritesFragment(), "buy_tickets");
   }

   @Override
   protected void onCreateScreen(Bundle savedInstanceState) {
      super.onCreateScreen(savedInstanceState);
      MultiRecyclerViewAdapter adapter = new MultiRecyclerViewAdapter();
      RecyclerView recyclerView = (RecyclerView)this.findViewById(ViewIds.stringUpperK1);
      recyclerView.setAdapter(adapter);
      // Margins are read from the adapter after it is set, and a divider decoration is added only
      // when the adapter reports margins.
      ItemMargins margins = adapter.getItemMargins();
      if (margins != null) {
         recyclerView.addItemDecoration(new DividerItemDecoration(margins));
      }

      // The registry's part order follows this tag list, which matches the order in which the
      // fragments were added.
      this.registry = new MultiPartRegistry(adapter, Arrays.asList("info_tile", "active_tickets", "not_validated_tickets", "suggested", "buy_tickets"));
      // The favourites option is added to the details menu only when the current item allows
      // favourites.
      if (FavouritesWiring.isSelectable(this.getCurrentItem())) {
         VoidAction action = this.createFavouritesSource();
         this.getDetails().addOption(new MenuOption("showFavoritesMenuId", this.getString(StringIds2.stringLowerX0), new ExecuteAction(action)));
      }

      // The location view is bound inside the view group found by this id in the activity.
      LocationViewBinder.bindLocationView(this, (ViewGroup)ViewUtils.findViewInActivity(this, ViewIds.stringUpperI1));
      // setupContent runs only after the registry and the optional menu option exist.
      this.setupContent();
   }

   private VoidAction createFavouritesSource() {
      // The callback targets the favourites window in the current context, keyed by the session's
      // user id.
      return ActionCallbacks.fromValue(this.getScreenContext().getSessionState().getUserId(), WindowDescriptorImpl.forCurrentContext(ActivityScreen.FAVOURITES));
   }

   /**
    * Returns null until onCreateScreen has built the registry.
    */
   @Override
   public PartRegistryOwner.PartRegistry getRegistry() {
      return this.registry;
   }

   @Override
   public void attachListeners(ListenerRegistry listenerRegistry) {
      super.attachListeners(listenerRegistry);
      EmbAppSelector.register(this, listenerRegistry);
   }
}
