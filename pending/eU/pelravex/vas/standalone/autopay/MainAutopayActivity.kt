/*
 * Main autopay list screen. It builds a categorized product list with its own fragment, controller
 * and selection adapter, and adds a main action menu button. Tapping an item records it in
 * ActionViewModel and opens a bottom sheet of options. Choices from that sheet come back through
 * onEvent to the view model. Edit, remove and remove-payment-method requests from the item's home
 * card become HighwayProductAction events on eventBus. Other parts reach that bus through
 * getEvents. Dynamic actions returned by started screens are run by the dynamic action handler.
 */
package eu.pelravex.vas.standalone.autopay

import ui.adapter3.ItemMapper
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelLazy
import app.filters.AdapterBinding
import app.filters.CountBadgeProvider
import app.filters.ItemBinder
import binders.ItemEvents
import app.filters.ItemSourcePair
import com.calnono.one.pl.data.di.BindingFactory
import bindings.ButtonBinding
import app.products2.CategorizedProductsActivity
import app.products2.ViewGroupProductsScreenBuilder
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.logic.event.EventChannel
import com.dorrebex.android.logic.event.EventPropagator
import com.dorrebex.android.logic.event.EventSource
import com.dorrebex.android.logic.event.SimpleEventDispatcher
import eu.pelravex.vas.action2.DynamicActionIntentManipulator
import eu.pelravex.vas.invoices.ActionViewModel
import eu.pelravex.vas.autopay.screens.CardHomeItem
import eu.pelravex.vas.invoices.InvoiceAdapterFactory
import eu.pelravex.vas.invoices.ItemConverter
import eu.pelravex.vas.invoices.ItemEventSource
import eu.pelravex.vas.basket.BasketEvent
import eu.pelravex.vas.bottomsheet.MenuBottomSheetFragment
import eu.pelravex.vas.cart.CartCallbacks
import eu.pelravex.vas.cart.CartController
import eu.pelravex.vas.impl.BaseActivity
import eu.pelravex.vas.order2.OrderProductContract
import eu.pelravex.vas.order2.ProductConsumer
import eu.pelravex.vas.product.NullProductListener
import eu.pelravex.vas.productlist2.AbstractProductsListFragment
import eu.pelravex.vas.products.CartProductItem
import eu.pelravex.vas.products.ProductItem
import eu.pelravex.vas.purchase.ProductServices
import labels.LabelSource
import layout.LayoutIds
import listeners.ItemListener
import listeners.ProductListener
import liststate.ListStateHolder
import app.events5.EventListener
import app.events5.Option
import app.products.ProductsListController
import app.products.ProductsListDependencies
import refresh.ReloadListener
import app.res.AttrIds
import app.res.DrawableIds
import app.res.StringIds
import selection.SelectedItemsHolder
import selection.SelectionModel
import selection.SelectionState
import app.image.ApiService
import app.api2.ClientFactory
import common.LabelValue

class MainAutopayActivity : CategorizedProductsActivity(), ItemEventSource, EventListener {
    /**
     * Single event bus for HighwayProductAction. Every listener made by createEventListener pushes
     * into it.
     */
    private val eventBus = SimpleEventDispatcher<HighwayProductAction>()
    /**
     * Created on first access and stored in the activity's ViewModelStore. Its factory returns a
     * CardHomeItem whose three listeners each wrap a bus-forwarding action, so those listeners
     * only matter when the factory creates a new view model.
     */
    private val viewModel: Lazy<ActionViewModel> = ViewModelLazy(ActionViewModel::class, { viewModelStore }, {
        CardHomeItem(
            EditListener(createEventListener()),
            RemoveListener(createEventListener()),
            RemovePaymentMethodListener(createEventListener())
        )
    }, { defaultViewModelCreationExtras })

    override fun createProductsFragment(): AbstractProductsListFragment {
        // The fragment is created from the category code, category name and search phrase of this
        // activity.
        return AutopayFragment.newInstance(this.categoryCode(), this.categoryName(), this.searchPhrase())
    }

    override fun createPresenter(selectedItemsHolder: SelectedItemsHolder<Any, Long>): ViewGroupProductsScreenBuilder<out ProductsListController> {
        // SelectionAdapter builds the list controller and item bindings for the given selection
        // holder.
        return SelectionAdapter(this, selectedItemsHolder)
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        super.initActivity(savedInstanceState)
        // The menu button is bound before the list refresh is started.
        bindActions()
        refreshList()
    }

    override fun getEvents(): SimpleEventDispatcher<HighwayProductAction> {
        return eventBus
    }

    override fun getLayoutId(): Int {
        return LayoutIds.activityMainAutopay
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // data may be null. Any returned dynamic action is run whatever the request or result
        // code.
        val action = DynamicActionIntentManipulator.fromIntent(data)
        if (action != null) {
            dynamicActionHandler().execute(action)
        }
    }

    override fun onEvent(option: Option) {
        // The view model applies the chosen option to the item saved by showOptionsDialog, so
        // setSelectedItem has to run before the sheet can send options.
        viewModel.value.handleEvent(option)
    }

    private fun showOptionsDialog(product: CartProductItem) {
        // The product is saved before the sheet opens so that a later onEvent refers to it.
        viewModel.value.setSelectedItem(product)
        // Each label resource becomes an option whose id is the resource id as text and whose text
        // is the resolved string. For example, resId 42 gives Option("42", the string for 42).
        val adjustedProduct = LabelSource.get(product)
            .map { Option("${it.resId}", getString(it.resId)) }
        val item = ItemConverter.convert(product)
        MenuBottomSheetFragment.newInstance(item, adjustedProduct).show(supportFragmentManager, null)
    }

    private fun bindActions() {
        // The main action gets the component's actions, the shop context and this activity, and is
        // bound in this screen's binding scope.
        val viewButton = BindingFactory.create(
            BlikLimitsUiState.createMainAction(this.component().actions(), shopContext(), this),
            AttrIds.mainActionAttr, bindingScope()
        )
        val binding = ButtonBinding(StringIds.mainAction, this, viewButton)
        this.menuBindings().add(binding)
    }

    private fun createEventListener(): ValueAction<HighwayProductAction> {
        // Returns a new forwarding action on each call, but all of them publish to the same
        // eventBus.
        return ValueAction { event -> eventBus.propagateEvent(event) }
    }

    private class SelectionAdapter internal constructor(private val activity: MainAutopayActivity, selectedItemsHolder: SelectedItemsHolder<Any, Long>) : ViewGroupProductsScreenBuilder<ProductsListController>(activity, selectedItemsHolder, true) {
        /**
         * Tapping an item opens the options dialog, and other item events go to eventBus. Both
         * listeners and the API service are passed to the adapter provider.
         */
        fun createSelectionSource(service: ApiService): ItemMapper<CartProductItem> {
            val listener = activity.createEventListener()
            val selectionListener = ValueAction<CartProductItem> {
                onProductSelected(activity, it)
            }
            return AdapterBinding(InvoiceAdapterFactory.createProvider(activity.context, selectionListener, listener, service))
        }

        override fun createOrderConsumer(): ProductConsumer<in OrderProductContract> {
            // One purchase provider, built from the component's orders and products, is passed to
            // the order source in both slots.
            val purchaseProvider = ProductServices.createPurchaseProvider(activity.component().orders(), activity.component().products())
            return ProductsListDependencies.createOrderSource(activity.component(), activity.component().orders(), purchaseProvider, purchaseProvider)
        }

        override fun createController(
            screen: BaseActivity,
            productListener: ProductListener,
            cart: CartController,
            fragment: AbstractProductsListFragment,
            selectedItems: SelectedItemsHolder<Any, Long>,
            itemListener: ItemListener<in CartProductItem>,
            orderConsumer: ProductConsumer<in OrderProductContract>,
            events: EventPropagator<BasketEvent>,
            listState: ListStateHolder,
            cartCallbacks: CartCallbacks,
            selectionChannel: EventChannel<LabelValue<ProductItem, Long>>
        ): ProductsListController {
            // One API service is shared by the badge provider and the item selection source.
            val service = ClientFactory.createApiService(screen)
            // The badge provider is set up with the favourites title for the current shop and the
            // list header icon.
            val badgeProvider = CountBadgeProvider(service, false, ProductsListDependencies.getFavouritesTitle(activity.shopContext(), screen), activity.resources, DrawableIds.listHeaderIcon)
            val selectionSource = this.createSelectionSource(service)
            val binder = ItemSourcePair(selectionSource, badgeProvider)
            // The same ItemSourcePair is passed as both the item binder and the selected-item
            // binder. A NullProductListener replaces the productListener that was passed in, and a
            // new SelectionState is used instead of the selectedItems holder.
            return AutopayProductsController(NullProductListener.INSTANCE, cart, binder, binder, events, SelectionState(), fragment, listState, cartCallbacks, selectionChannel)
        }
    }

    /**
     * Wraps an item into an Edit action for the event bus. RemoveListener and
     * RemovePaymentMethodListener below do the same for Remove and RemovePaymentMethod.
     */
    private class EditListener(private val action: ValueAction<HighwayProductAction>) : ValueAction<CartProductItem> {
        override fun execute(product: CartProductItem) {
            action.execute(HighwayProductAction(product, HighwayProductAction.ActionType.Edit))
        }
    }

    private class RemoveListener(private val action: ValueAction<HighwayProductAction>) : ValueAction<CartProductItem> {
        override fun execute(product: CartProductItem) {
            action.execute(HighwayProductAction(product, HighwayProductAction.ActionType.Remove))
        }
    }

    private class RemovePaymentMethodListener(private val action: ValueAction<HighwayProductAction>) : ValueAction<CartProductItem> {
        override fun execute(product: CartProductItem) {
            action.execute(HighwayProductAction(product, HighwayProductAction.ActionType.RemovePaymentMethod))
        }
    }

    /**
     * Adds nothing to ProductsListController and passes every argument straight to its
     * constructor.
     */
    class AutopayProductsController(
        productListener: ProductListener,
        cart: CartController,
        itemBinder: ItemBinder<in CartProductItem>,
        selectedItemBinder: ItemBinder<in CartProductItem>,
        events: EventSource<BasketEvent>,
        selection: SelectionModel,
        reloadListener: ReloadListener,
        listState: ListStateHolder,
        itemEvents: ItemEvents,
        selectionChannel: EventChannel<in LabelValue<ProductItem, Long>>
    ) : ProductsListController(productListener, cart, itemBinder, selectedItemBinder, events, selection, reloadListener, listState, itemEvents, selectionChannel)

    companion object {
        /**
         * Lets the static adapter code reach the instance method showOptionsDialog through the
         * given activity.
         */
        private fun onProductSelected(activity: MainAutopayActivity, it: CartProductItem) {
            activity.showOptionsDialog(it)
        }
    }
}
