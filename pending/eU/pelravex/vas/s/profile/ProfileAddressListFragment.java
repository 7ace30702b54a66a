/*
 * Lists the user's saved addresses and lets the user add, edit or delete them. bindLoader builds a
 * load action that runs AddressBookTask and fills the addressList recycler with the response. It
 * then plugs that action into a LazyParametrizedAction that the row edit and delete actions were
 * built with, so both reload the list when they complete. Edits open the EDIT_ADDRESS screen with
 * the chosen address as an intent extra, and each row action and the add button also send a
 * tracking event.
 */
package eu.pelravex.vas.s.profile;

import ui.adapter3.PositionedItem;

import android.os.Bundle;

import app.cart.CartActions;
import app.cart.IdConstants;

import app.collect.Factory;

import app.collections3.CollectionFunctions;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.actions.LazyParametrizedAction;
import com.dorrebex.android.toolkit.adapters.SingleAdapterViewsProvider;
import com.dorrebex.android.toolkit.recyclerview.DiffComparatorsKt;
import com.dorrebex.android.toolkit.view.ViewActionCreator;

import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.address.Address2;
import eu.pelravex.vas.address3.AddressBookResponse;
import eu.pelravex.vas.address3.AddressBookTask;
import eu.pelravex.vas.address3.DeleteAddressTask;
import eu.pelravex.vas.analytics.EventHit;
import eu.pelravex.vas.entity.SingleResultResponse;
import eu.pelravex.vas.extras.IntentWriter;
import eu.pelravex.vas.fragment.Combinators;
import eu.pelravex.vas.fragment.ScreenInitializer;
import eu.pelravex.vas.impl.ConditionalTaskFragment;
import eu.pelravex.vas.matchers.Mappers;
import eu.pelravex.vas.functional.ChainedFunction;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.functional.PairConsumer;
import eu.pelravex.vas.functional.screens.ScreenRouter;
import eu.pelravex.vas.query.ActionAdapters;
import eu.pelravex.vas.query.OperationFactory;
import eu.pelravex.vas.util.DeviceUtils;

import app.products4.ProductSelectionData;

import ui.adapter.RecyclerFillers;

import res.Ids;
import res.Layouts;
import res.Strings;

import view.FloatingBannerDialog;
import app.view2.TextViewActions;

public class ProfileAddressListFragment extends ConditionalTaskFragment {
    private static IntentWriter createAddressModel(PositionedItem positionedItem) {
        // A missing item opens the editor with an empty address
        ProductSelectionData address = positionedItem == null ? new Address2() : (ProductSelectionData) positionedItem.getItem();
        // AddressIntentManipulator writes the address under its own extra key for the edit screen.
        return new AddressIntentManipulator(address);
    }

    private void addSaveAction(ScreenInitializer screenInitializer, ValueAction<? super Boolean> valueAction) {
        // The add button reuses the row edit navigation, wrapped by ignoreValue, and combines it
        // with the ProfileAddAddress tracking event.
        ValueAction clickAction = ActionCallbacks.combine(ActionCallbacks.ignoreValue(addEditAction(valueAction)), addNewAddressAction());
        // The button text comes from textWithFallback, with Strings.addAddress and
        // Strings.addNextAddress as its two providers.
        screenInitializer.addFill(Ids.addAddressButton, TextViewActions.textWithFallback(getTextProvider(Strings.addAddress), getTextProvider(Strings.addNextAddress), clickAction));
    }

    private PairConsumer<Object, EventHit> getAddressSource() {
        // All three tracking events in this class share this source, built for
        // IdConstants.ZERO_ID.
        return CartActions.forId(IdConstants.ZERO_ID);
    }

    private ValueAction<PositionedItem<ProductSelectionData>> addEditAction(ValueAction<? super Boolean> valueAction) {
        Factory factory = (Factory<IntentWriter, PositionedItem>) positionedItem -> createAddressModel(positionedItem);
        // When the editor returns a result, valueAction runs with Boolean.TRUE; in bindLoader that
        // action is the lazy list reload.
        return navigateTo(ScreenRouter.Screen.EDIT_ADDRESS).withExtras(factory).onResult(ActionCallbacks.withValue(valueAction, Boolean.TRUE));
    }

    private ValueAction<? super Object> addNewAddressAction() {
        return getEventTracker().track("ProfileAddAddress", getAddressSource());
    }

    private ValueAction<PositionedItem<ProductSelectionData>> addDeleteAction(ValueAction<? super Boolean> valueAction) {
        // Maps the row through a nullable id mapper and builds a DeleteAddressTask from the mapped
        // value.
        ChainedFunction deleteTaskFactory = Functions.wrap(Combinators.mapping(Mappers.nullableIdMapper())).andThen(DeleteAddressTask::new);
        ValueAction callback = ActionCallbacks.withValue(valueAction, Boolean.TRUE);
        // Once the task yields its SingleResultResponse, the callback runs valueAction with
        // Boolean.TRUE, which reloads the list.
        return getTaskRunner().runTask(callback, deleteTaskFactory, SingleResultResponse.class);
    }

    private ValueAction<PositionedItem<ProductSelectionData>> addEditOrDeleteAction(boolean delete) {
        // The flag only picks the event name: true gives ProfileDeleteAddress and false gives
        // ProfileEditAddress.
        return getEventTracker().trackItem(delete ? "ProfileDeleteAddress" : "ProfileEditAddress", getAddressSource());
    }

    @Override
    public String getKey() {
        return ScreenRouter.ScreenKey.PROFILE_ADDRESS_LIST.getKey();
    }

    @Override
    protected int getLayoutId2() {
        return Layouts.profileAddressList;
    }

    @Override
    protected void bindLoader(ScreenInitializer screenInitializer, Bundle bundle) {
        // A placeholder is needed because the row actions must be built before the load action
        // they trigger exists.
        LazyParametrizedAction lazyParametrizedAction = new LazyParametrizedAction();
        ValueAction combine = ActionCallbacks.combine(addEditAction(lazyParametrizedAction), addEditOrDeleteAction(false));
        ValueAction combine2 = ActionCallbacks.combine(addDeleteAction(lazyParametrizedAction), addEditOrDeleteAction(true));
        ViewActionCreator addressActions = AddressViewActions.createAddressActions(getContext(), combine, combine2);
        // Every row uses the single addressListItem layout, the diff comparator treats all items
        // as different, and the recycler input first passes through
        // CollectionFunctions.optionalItems().
        ViewActionCreator recyclerCreator = FloatingBannerDialog.mapInput(RecyclerFillers.decoratedRecycler(new SingleAdapterViewsProvider(Layouts.addressListItem, addressActions), DeviceUtils.getDimen(2, getContext()), DiffComparatorsKt.itemsAreAlwaysDifferent), CollectionFunctions.optionalItems());
        ValueAction fromExecutable = ActionAdapters.fromExecutable(createFill(Ids.addressList, recyclerCreator));
        // One AddressBookTask instance, created here, is supplied for every load, and the
        // response's collection data is handed to the recycler fill.
        ValueAction withBooleanResult = OperationFactory.withBooleanResult(createCompletionStream(ActionAdapters.wrapValue(ActionAdapters.wrap(fromExecutable, CollectionFunctions.collectionData())), Functions.constant(new AddressBookTask()), AddressBookResponse.class), Functions.nullFunction());
        // The list actions reload the addresses through this action once it exists
        lazyParametrizedAction.setRealAction(withBooleanResult);
        // The first load is registered with false, while edit and delete completions pass
        // Boolean.TRUE.
        screenInitializer.addAction(withBooleanResult, false);
        addSaveAction(screenInitializer, withBooleanResult);
    }
}
