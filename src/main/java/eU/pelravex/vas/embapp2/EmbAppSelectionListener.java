/*
 * Handles filtered action events during an EmbApp load and turns each one into an
 * EmbAppSelectionResult passed to the error listener. Both a new selection and a failure therefore
 * end the load on the error side.
 */
package eu.pelravex.vas.embapp2;

import eu.pelravex.operations.event.OperationResultEvent;
import eu.pelravex.operations.event.QueryEventHandler;

import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.context.LocationAwareContext;
import eu.pelravex.vas.embapp.EmbAppSelectionResult;
import eu.pelravex.vas.embapp.SelectEmbAppState;
import eu.pelravex.vas.query.ActionEvent;

import operation.binding.ErrorListener;
import operation.binding.OperationHandle;

class EmbAppSelectionListener implements QueryEventHandler<ActionEvent<SelectEmbAppState, LocationAwareContext, Void>, Object> {
	
	private final ErrorListener<? super EmbAppSelectionResult> listener;
	
	public EmbAppSelectionListener(ErrorListener<? super EmbAppSelectionResult> listener) {
		this.listener = listener;
	}
	
	@Override
	public void handle(ActionEvent<SelectEmbAppState, LocationAwareContext, Void> event, OperationHandle handle, Object object) {
		OperationResultEvent<ActionType, SelectEmbAppState, LocationAwareContext, Void> actionEvent = event.getAction();
		
		// All three checks must pass. A missing action, an unsuccessful one or one of another type
		// each lead to loadFailed.
		if(actionEvent != null && actionEvent.isSuccessful() && actionEvent.getType() == ActionType.SELECT_EMB_APP)
		{
			// Reports through onError even on success, carrying the action's result with status
			// NEW_EMB_APP_SELECTED.
			listener.onError(new EmbAppSelectionResult(event.getAction().getResult(), EmbAppSelectionResult.SelectionStatus.NEW_EMB_APP_SELECTED));
		} else {
			listener.onError(EmbAppSelectionResult.loadFailed());
		}
	}

}
