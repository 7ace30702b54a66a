/*
 * Turns the parking actions into view action creators for ticket lists: a titled "buy another
 * parking" button, a titled "stop parking" button and a binder for a product's additional info
 * text. Each button creator maps the bound value to an Optional local item and runs the parking
 * action with cleanup on a no-op executor. It pairs that action with a condition built from the
 * order events filter: the buy button uses the negated filter and the stop button the plain one,
 * so the two tests are opposites. The items variants fix the mapper to
 * ParkingFormatsKt.groupedItemsSelector.
 */
package eu.pelravex.vas.standalone.parking;

import android.view.View;

import app.intent.callers.IntentCallerProvider;

import app.collect.Converter;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.model.SimpleGroupedItems;
import com.dorrebex.android.toolkit.view.ViewActionCreator;

import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.action2.NoOpExecutor;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.functional.Optional;
import eu.pelravex.vas.impl.FragmentBridge;
import eu.pelravex.vas.impl.localitems.LocalItem;
import eu.pelravex.vas.product.ProductDetails;
import eu.pelravex.vas.property.PropertyFunctions;

import filter.MatchBuilder;
import app.events.filter.Predicates;

import res.ViewIds;

import app.text10.TextBinders;

import app.view2.ActionFactory;

/**
 * Parking view actions.
 */

public final class ParkingViewActionsKt
{
    public static int getViewId()
    {
        return ViewIds.parking_actions;
    }

    public static <T> ViewActionCreator<T, ? super View> createActionCreator(Converter<? super T, ? extends Optional<LocalItem>> mapper,
                                                                             IntentCallerProvider intentCallerProvider)
    {
        ValueAction action = ActionCallbacks.wrapWithCleanup(
                ParkingActions.buyAnotherParkingAction(intentCallerProvider), NoOpExecutor.getInstance());
        // Applies the mapper first, so the action receives the Optional local item rather than the
        // bound value T.
        ValueAction changedAction = ActionCallbacks.mapped(action, mapper);
        // The second creator gates the action on the mapped value: it must hold an item that does
        // not match the order events filter.
        ViewActionCreator innerCreator = ActionFactory.combine(ActionFactory.fromAction(changedAction),
                ActionFactory.actionFor(MatchBuilder.forPredicate(Predicates.nonEmptyNested(Predicates.notPredicate(ParkingFilters.getOrderEvents())))
                .byMapping(mapper)));
        return ActionFactory.withTitle(ViewIds.buy_another_parking, innerCreator);
    }

    public static ViewActionCreator<SimpleGroupedItems<LocalItem, String>, ? super View> createItemsActionCreator(FragmentBridge intentCallerProvider)
    {
        Converter<SimpleGroupedItems<LocalItem, String>, Optional<LocalItem>> mapper = ParkingFormatsKt.groupedItemsSelector();

        return createActionCreator(mapper, intentCallerProvider);
    }

    public static ViewActionCreator<Optional<ProductDetails>, View> createAdditionalInfoCreator()
    {
        // When the Optional product details is empty the text becomes "", otherwise it is the
        // "additional_info" property; the empty text tester is combined with a binder that writes
        // the text unchanged to additional_info_text.
        Converter legalCondithios = Functions.ifPresentOr("",
                PropertyFunctions.valueOf("additional_info", CharSequence.class));

        ViewActionCreator view = ActionFactory.combine(ActionFactory.actionFor(Predicates.emptyTextTester()),
                TextBinders.textAt(ViewIds.additional_info_text, Functions.identity()));
        return ActionFactory.labeled(ViewIds.additional_info, view, legalCondithios);
    }

    public static <T> ViewActionCreator<T, ? super View> createOtherActionCreator(Converter<? super T, ? extends Optional<LocalItem>> mapper,
                                                                                  IntentCallerProvider intentCallerProvider)
    {
        ValueAction action = ActionCallbacks.wrapWithCleanup(
                ParkingActions.stopParkingAction(intentCallerProvider), NoOpExecutor.getInstance());
        ValueAction changedAction = ActionCallbacks.mapped(action, mapper);
        // Same shape as createActionCreator but for stop parking, and here the item must match the
        // order events filter.
        ViewActionCreator innerCreator = ActionFactory.combine(ActionFactory.fromAction(changedAction),
                ActionFactory.actionFor(MatchBuilder.forPredicate(Predicates.nonEmptyNested(ParkingFilters.getOrderEvents()))
                        .byMapping(mapper)));

        return ActionFactory.withTitle(ViewIds.stop_parking, innerCreator);
    }

    public static ViewActionCreator<SimpleGroupedItems<LocalItem, String>, ? super View> createOtherItemsActionCreator(FragmentBridge intentCallerProvider)
    {
        Converter<SimpleGroupedItems<LocalItem, String>, Optional<LocalItem>> mapper = ParkingFormatsKt.groupedItemsSelector();

        return createOtherActionCreator(mapper, intentCallerProvider);
    }

}
