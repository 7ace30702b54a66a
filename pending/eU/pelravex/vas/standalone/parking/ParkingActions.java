/*
 * Builds the two actions a parking item can trigger: one opens the main parking screen to buy
 * another parking, the other opens the stop-parking screen. Both go through
 * IntentCallerFactory.createResultCaller with the caller from the given provider, a string request
 * code and a context converter. Both use EmptyIntentHandler as the result handler. The buy action
 * fills its intent from three per-item writers defined below, while the stop action uses the
 * shared local item details arguments.
 */
package eu.pelravex.vas.standalone.parking;

import app.intent.callers.IntentCallerFactory;
import app.intent.callers.IntentCallerProvider;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.intents.EmptyIntentHandler;

import app.collect.Converter;
import app.collect.Factory;

import eu.pelravex.vas.context.ContextConverter;
import eu.pelravex.vas.localitems.LocalItemDetailsArgsFactory;
import eu.pelravex.vas.extras.ExtrasBuilder;
import eu.pelravex.vas.extras.IntentWriter;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.impl.localitems.LocalItem;
import eu.pelravex.vas.location3.LocationBase;
import eu.pelravex.vas.menu2.MenuCodeExtras;
import eu.pelravex.vas.location2.LocationArgument;
import eu.pelravex.vas.property.PropertyFunctions;

import writers.LocalItemIdWriter;

/**
 * Static factory class for parking related actions.
 */
public final class ParkingActions {
    public static ValueAction<? super LocalItem> buyAnotherParkingAction(IntentCallerProvider intentCallerProvider) {
        // Each factory added here turns the item being acted on into an IntentWriter, so the
        // intent carries the item's numeric id, the parking menu code and the item's location.
        ExtrasBuilder localItemExtras = new ExtrasBuilder<>();
        localItemExtras.add((Factory<IntentWriter, LocalItem>) item -> buildBuyRequest(item));
        localItemExtras.add((Factory<IntentWriter, LocalItem>) item -> createParkingMenuAction(item));
        localItemExtras.add((Factory<IntentWriter, LocalItem>) item -> createLocationAction(item));

        return IntentCallerFactory.createResultCaller(
                intentCallerProvider.getIntentCaller(),
                localItemExtras,
                "ParkingActions.BUY_ANOTHER_PARKING_REQUEST_CODE",
                EmptyIntentHandler.INSTANCE,
                ParkingModule.ParkingScreen.MAIN_ACTIVITY,
                ContextConverter.getInstance());
    }

    /**
     * Passes the whole item to LocalItemDetailsArgsFactory instead of picking single extras as the
     * buy action does.
     */
    public static ValueAction<? super LocalItem> stopParkingAction(IntentCallerProvider intentCallerProvider) {
        return IntentCallerFactory.createResultCaller(
                intentCallerProvider.getIntentCaller(),
                LocalItemDetailsArgsFactory.instance,
                "ParkingActions.stop_parking_request_code",
                EmptyIntentHandler.INSTANCE,
                ParkingModule.ParkingScreen.STOP_PARKING_ACTIVITY,
                ContextConverter.getInstance());
    }

    private static IntentWriter buildBuyRequest(LocalItem item) {
        return new LocalItemIdWriter(item.getNumericId());
    }

    private static IntentWriter createParkingMenuAction(LocalItem item) {
        return new MenuCodeExtras("ParkingMenu");
    }

    private static IntentWriter createLocationAction(LocalItem item) {
        // Reads the item's property named "location" as a LocationBase; the cast below holds only
        // if the extractor yields that type.
        final Converter locationExtractor = Functions.wrap(PropertyFunctions.properties())
                .apply(PropertyFunctions.valuesOf("location", LocationBase.class));

        final LocationBase location = (LocationBase) locationExtractor
                .convert(item);

        return new LocationArgument(location);
    }
}
