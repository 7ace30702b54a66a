/*
 * Handles an NFC tag meant to stop parking. The launch intent on first creation, and every later
 * intent from onNewIntent, go through one chain built in onSetup. The chain parses the intent into
 * NDEF records and checks them for a "ParkingStop" payload, finishing the activity if there is no
 * match. On a match it loads local "PARKING" items and keeps those that can finish an ongoing
 * order. It then either starts stopping the first parking or opens the active parking list, and
 * finishes.
 */
package eu.pelravex.vas.standalone.parking;

import app.collect.Converter;
import app.collections3.CollectionFunctions;
import app.collections3.CollectionPredicates;
import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.VoidAction;
import com.dorrebex.android.logic.event.EventFilter;
import eu.pelravex.vas.extras.ExtrasBuilder;
import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.action2.ExecutionChain;
import eu.pelravex.vas.action2.MappedResultCallback;
import eu.pelravex.vas.impl.localitems.LocalItem;
import eu.pelravex.vas.localitems.LocalItemsLoaders;
import eu.pelravex.vas.actions.BaseNavigationActivity;
import eu.pelravex.vas.shared.FunctionChains;
import filters.EventPredicates;
import app.intent.callers.IntentCallerFactory;
import app.debounce.NoOpListener;
import nfc.ndef.NfcMessageParser;
import nfc.ndef.NfcPayloadMatcher;
import operation.binding.ResultErrorListener;

import android.content.Intent;
import android.os.Bundle;

import java.util.Collection;
import java.util.List;

public class ParkingNFCStopParkingActivity extends BaseNavigationActivity
{
	private ValueAction<Intent> intentHandler;

	@Override
	protected void onSetup(Bundle savedInstanceState)
	{
		super.onSetup(savedInstanceState);
		
		intentHandler = buildStopParkingFlow();
		// The launch intent is handled only on first creation; after recreation the saved state is
		// present and the same intent is not processed again.
		if (savedInstanceState == null)
		{
			intentHandler.execute(getIntent());
		}
	}
	
	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		
		// Later NFC intents delivered to the running instance go through the same chain as the
		// launch intent.
		intentHandler.execute(intent);
	}

	private ValueAction<Intent> buildStopParkingFlow()
	{
		// The filter maps the intent to its NDEF message and then to its records before matching
		// the records against the ParkingStop payload.
		EventFilter<Intent> canExecuteFilter = EventPredicates.mapThen(NfcPayloadMatcher.matchPayload("ParkingStop"), FunctionChains.wrap(NfcMessageParser.intentToMessage()).andThen(NfcMessageParser.messageToRecords()));

		ValueAction<Object> finishAction = useless -> onStopParkingFinished(useless);
		// A matching intent triggers the parkings load, whose callback sends a loaded list to the
		// request handler and an error to finishAction; a non-matching intent falls back to
		// finishAction directly.
		return ExecutionChain.forFilter(canExecuteFilter).withHandler(createParkingsLoader(MappedResultCallback.fromHandlers(buildParkingsRequest(finishAction), finishAction))).withFallback(finishAction);
	}
	
	private VoidAction createParkingsLoader(ResultErrorListener<? super List<LocalItem>, ? super Exception> parkingLoadingHandler)
	{
		return LocalItemsLoaders.loadItemsWithListener(NoOpListener.INSTANCE, getScreen(), LocalItemsLoaders.createItemsLoader("PARKING"), "ParkingNFCStopParkingActivity.load_parkings", parkingLoadingHandler);
	}
	
	private ValueAction<List<LocalItem>> buildParkingsRequest(ValueAction<Object> finishAction)
	{
		ValueAction<LocalItem> loadActionCallback = parking -> startStopParking(parking);
		ValueAction<Object> emptyCallback = IntentCallerFactory.createPlainCaller(getScreen().getIntentCaller(), new ExtrasBuilder<>(), ParkingModule.ParkingScreen.ACTIVE_PARKING_LIST);
		// The filtered list passes a not-empty check and then a single-element check, with
		// callbacks that either start stopping the list's first parking or open the active parking
		// list screen.
		ValueAction<Collection<? extends LocalItem>> parkingsLoaded = ActionCallbacks.connectSink(CollectionPredicates.notEmptyCollectionFilter(), ExecutionChain.forFilter(CollectionPredicates.singleElementCollection()).withFallback(ActionCallbacks.mapped(loadActionCallback, CollectionFunctions.firstOfList())).withFallback(emptyCallback));
		// The list is first narrowed to parkings that can finish an ongoing order, and
		// finishAction is combined with the list handling so the activity also closes after
		// dispatching.
		return ActionCallbacks.combine(ActionCallbacks.mapped(parkingsLoaded, createParkingListConverter()), finishAction);
	}
	
	private static Converter<Collection<? extends LocalItem>, List<LocalItem>> createParkingListConverter()
	{
		return CollectionFunctions.filterList(ParkingFilters.getOrderEvents());
	}
	
	private void startStopParking(LocalItem parking)
	{
		Intent intent = new Intent();
		new StopParkingAction(this).forItem(parking).writeTo(intent);
		// With CLEAR_TOP, if the stop screen is already in the task, the activities above it are
		// closed instead of another copy being stacked.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}
	
	private void onStopParkingFinished(Object useless)
	{
		finish();
	}
}
