/*
 * Handles each FailureType event by stopping the refresher. The failure value, handle and
 * operation are all ignored, so any event stops it.
 */
package eu.pelravex.vas.query;

import app.lifecycle5.Stoppable;
import eu.pelravex.operations.event.QueryEventHandler;
import operation.binding.OperationHandle;

public class RefreshOnEventHandler implements QueryEventHandler<FailureType, ServiceOperation> {
    private Stoppable refresher;

    public RefreshOnEventHandler(Stoppable refresher) {
        this.refresher = refresher;
    }

    @Override
    public void handle(FailureType trigger, OperationHandle binding, ServiceOperation task) {
        refresher.stop();
    }
}
