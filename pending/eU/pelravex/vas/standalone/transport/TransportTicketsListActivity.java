/*
 * Categorized product list screen for transport tickets. On creation it calls the about-partner
 * and terms helpers and posts a navigation action that carries a callback for the order history
 * window. A custom screen builder supplies a selection controller, with rows from a list view and
 * a count badge backed by an API service, and a product consumer tied to the current order. When a
 * product is selected, it is wrapped in a cart item that has only its id set and is passed to that
 * consumer.
 */
package eu.pelravex.vas.standalone.transport;

import app.products.ProductsListController;
import app.products.ProductsListDependencies;
import app.products2.CategorizedProductsActivity;
import app.products2.ViewGroupProductsScreenBuilder;
import app.android.resource.LayoutIds2;
import app.android.resource.MessageIds;
import app.res.DrawableIds;
import app.filters.AdapterBinding;
import app.filters.CountBadgeProvider;
import app.filters.EnabledCheck;
import app.filters.ItemSource;
import app.filters.ItemSourcePair;
import navactions.ActionWrapper;
import navactions.NavigationAction;
import ui.adapter3.ItemMapper;
import filters.CancelListener;
import selection.SelectionOperation;
import app.selection.EmbAppSelector;
import app.api2.ClientFactory;
import app.image.ApiService;
import ticketing.ListViewFactory;
import common.LabelValue;
import lists.ItemCallbacks;
import lists.ItemEventRelay;
import lists.ItemIdSource;
import ui.product.LongListener;
import ui.product.ValueConsumer;

import android.os.Bundle;

import com.dorrebex.android.base.interfaces.VoidAction;
import com.dorrebex.android.logic.event.EventPropagator;
import com.dorrebex.android.logic.event.EventSource;
import com.dorrebex.android.logic.event.EventChannel;

import eu.pelravex.vas.order2.OrderDocument;
import eu.pelravex.vas.order2.OrderProductContract;
import eu.pelravex.vas.order.ProductConsumer;
import eu.pelravex.vas.navigation.WindowDescriptor.ActivityScreen;
import eu.pelravex.vas.navigation.WindowDescriptorImpl;
import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.action2.ListenerRegistry;
import eu.pelravex.vas.products.CartProductItem;
import eu.pelravex.vas.products.Product;
import eu.pelravex.vas.products.ProductsListInfo;
import eu.pelravex.vas.productlist2.AbstractProductsListFragment;
import eu.pelravex.vas.impl.NavigationRouter;
import eu.pelravex.vas.impl.cart.CartItems.CartEntry;
import eu.pelravex.vas.impl.favourites.FavouritesWiring;
import eu.pelravex.vas.purchase.ProductServices;
import eu.pelravex.vas.terms2.TermsMenu;
import eu.pelravex.vas.actions.AboutPartnerMenu;
import eu.pelravex.vas.s.transport.TicketsListFragment;
import eu.pelravex.vas.categories.CategoryClickListener;
import eu.pelravex.vas.categories.NavigatorHolder;
import eu.pelravex.vas.common.SortedLongList;
import eu.pelravex.vas.product.NullProductListener;

public class TransportTicketsListActivity extends CategorizedProductsActivity {
   @Override
   protected void onCreateScreen(Bundle bundle) {
      super.onCreateScreen(bundle);
      AboutPartnerMenu.showAboutPartner(this);
      TermsMenu.sendTerms(this);
      // This activity is passed as the router, so the action is built from this screen and its
      // user id.
      this.openOrderHistory(this);
   }

   private void openOrderHistory(NavigationRouter router) {
      // The callback is bound to the current screen and targets the order history window for the
      // router's user id.
      VoidAction action = ActionCallbacks.fromValue(router.getCurrentScreen(), new WindowDescriptorImpl(router.getScreenContext().getUserId(), ActivityScreen.ORDER_HISTORY));
      // The callback is wrapped in a NavigationAction with a message resource and posted on the
      // router's event bus instead of being run here.
      router.getEventBus().post(new NavigationAction(MessageIds.messageUpperS0, router, ActionWrapper.wrap(action)));
   }

   @Override
   protected AbstractProductsListFragment createProductsFragment() {
      // The fragment is built from the category id, product id and filter extras that the base
      // class exposes.
      return TicketsListFragment.newInstance4(this.getCategoryIdExtra(), this.getProductIdExtra(), this.getFilterExtra());
   }

   /**
    * The favourite flag goes straight to the list view factory, and listener receives the row
    * events.
    */
   protected ItemMapper<CartProductItem> createDataView(ValueConsumer<? super CartProductItem> listener, boolean favourite) {
      return new AdapterBinding<>(ListViewFactory.create(this.getContext(), this.getDataSource(), listener, favourite));
   }

   @Override
   protected int getLayoutId() {
      return LayoutIds2.layoutLowerC;
   }

   /**
    * The count badge provider in createSelectionList uses this layout id, so overriding it changes
    * that badge's layout.
    */
   protected int getListLayoutId() {
      return DrawableIds.drawableLowerK0;
   }

   @Override
   protected ViewGroupProductsScreenBuilder<? extends ProductsListController> createScreenBuilder(ItemIdSource<Object, Long> source) {
      // The anonymous builder passes false as its third argument and replaces how the selection
      // controller and the product consumer are created.
      return new ViewGroupProductsScreenBuilder<TicketSelectionList>(this, source, false) {
         @Override
         protected TicketSelectionList createSelectionList(NavigationRouter router, LongListener longListener, CategoryClickListener categoryClickListener, AbstractProductsListFragment listFragment, ItemIdSource<Object, Long> itemIdSource, ValueConsumer<? super CartProductItem> listener, ProductConsumer<? super OrderProductContract> productConsumer, EventChannel<SortedLongList> eventChannel, CancelListener cancelListener, NavigatorHolder navigatorHolder, EventPropagator<LabelValue<ProductsListInfo, Long>> eventPropagator) {
            // Whether favourites can be selected for the current item sets the favourite flag of
            // the row mapper.
            boolean hasFavourites = FavouritesWiring.isSelectable(TransportTicketsListActivity.this.getDataSource().getItem());
            // This API service is created from the router and is used only by the badge provider.
            ApiService apiService = ClientFactory.createApiService(router);
            int listLayout = TransportTicketsListActivity.this.getListLayoutId();
            // The badge takes its favourites title from the data source and the router, and its
            // layout from getListLayoutId.
            CountBadgeProvider bar = new CountBadgeProvider(apiService, false, ProductsListDependencies.getFavouritesTitle(TransportTicketsListActivity.this.getDataSource(), router), TransportTicketsListActivity.this.getResources(), listLayout);
            ItemMapper<CartProductItem> dataView = TransportTicketsListActivity.this.createDataView(listener, hasFavourites);
            // The same pair is passed as both item sources of the controller.
            ItemSourcePair itemSource = new ItemSourcePair<>(dataView, bar);
            // The incoming longListener is replaced by NullProductListener.INSTANCE, listFragment
            // serves as the selection operation, navigatorHolder as the enabled check, and
            // productConsumer becomes listener2, which receives selected products.
            return new TicketSelectionList(NullProductListener.INSTANCE, categoryClickListener, itemSource, itemSource, eventChannel, new ItemEventRelay(), listFragment, cancelListener, productConsumer, navigatorHolder, eventPropagator);
         }

         @Override
         protected ProductConsumer<? super OrderProductContract> createProductConsumer() {
            // The purchase provider is created for the order id and account number of the screen
            // context.
            ProductConsumer<OrderDocument> consumer = ProductServices.createPurchaseProvider(TransportTicketsListActivity.this.getScreenContext().getOrderId(), TransportTicketsListActivity.this.getScreenContext().getAccountNumber());
            // The same provider is passed twice, once for each of the order source's two consumer
            // parameters.
            return ProductsListDependencies.createOrderSource(TransportTicketsListActivity.this.getScreenContext(), TransportTicketsListActivity.this.getScreenContext().getOrderId(), consumer, consumer);
         }
      };
   }

   @Override
   public void attachListeners(ListenerRegistry listenerRegistry) {
      super.attachListeners(listenerRegistry);
      // The selector's listeners are registered after the base class's listeners.
      EmbAppSelector.register(this, listenerRegistry);
   }

   /**
    * Controller that sends a chosen product straight to the product consumer as a cart item
    * instead of using the base selection.
    */
   private class TicketSelectionList extends ProductsListController {
      private final ProductConsumer<? super CartProductItem> listener2;

      private TicketSelectionList(LongListener longListener, CategoryClickListener categoryClickListener, ItemSource<? super CartProductItem> itemSource, ItemSource<? super CartProductItem> itemSource2, EventSource<SortedLongList> sortedLongListEventSource, ItemCallbacks itemCallbacks, SelectionOperation selectionOperation, CancelListener cancelListener, ProductConsumer<? super CartProductItem> listener2, EnabledCheck check, EventPropagator<? super LabelValue<ProductsListInfo, Long>> eventPropagator) {
         super(longListener, categoryClickListener, itemSource, itemSource2, sortedLongListEventSource, itemCallbacks, selectionOperation, cancelListener, check, eventPropagator);
         this.listener2 = listener2;
      }

      @Override
      public void select(Product product) {
         // Only the product id is set in the cart entry and the other four fields are null, so a
         // product with id 42 becomes the entry (42, null, null, null, null).
         this.listener2.accept(new CartProductItem(product, new CartEntry(product.getId(), null, null, null, null)));
      }
   }
}
