/*
 * Registers a result listener for taxi status checks on the helper's retained component, under a
 * fixed key and with default service options. Results arrive as intents, are mapped into optional
 * TaxiStatusResponse values and passed to onResult.
 */
package taxi;

import app.errors.ErrorCallbacks;
import app.services.ServiceOptions;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.VoidAction;

import eu.pelravex.operations.event.NoOpHandler;
import eu.pelravex.operations.network.NetworkResult;
import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.action2.MappedResultCallback;
import eu.pelravex.vas.action2.NoOpExecutor;
import eu.pelravex.vas.functional.Optional;
import eu.pelravex.vas.impl.BaseAppComponentHelper;
import eu.pelravex.vas.result.ResultListener;
import eu.pelravex.vas.taxi.model.TaxiStatusResponse;
import eu.pelravex.vas.taxi.model.TaxiStatusResponseIntentManipulator;

public final class TaxiServiceRegistrar {

	public static void registerServiceListener(BaseAppComponentHelper helper, ValueAction<? super Optional<TaxiStatusResponse>> onResult, VoidAction onError,
			ValueAction<? super NetworkResult> onNetworkError) {
		// onError and onNetworkError are wrapped into one error callback. It is tagged with its
		// own key, tied to the helper and run on the no-op executor. Event handling uses the no-op
		// handler.
		helper.getRetainedComponent().register("TaxiServiceListeners.service_action",
				new ResultListener<>(MappedResultCallback.fromHandlers(onResult, ActionCallbacks.fromConsumer(ErrorCallbacks.create(onError, NoOpExecutor.getInstance(),
						"TaxiServiceListeners.CHECK_STATUS_ERROR_CALLBACK", helper, onNetworkError))), TaxiStatusResponseIntentManipulator.intentMapper(),
						NoOpHandler.NO_OP), ServiceOptions.defaults());
	}
}
