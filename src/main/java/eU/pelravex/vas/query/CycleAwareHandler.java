/*
 * Handles network operation events by their cycle. A START cycle starts the lifecycle given at
 * construction and an END cycle stops it. Events without a cycle go to the parent dispatcher,
 * which holds the error and status handlers.
 */
package eu.pelravex.vas.query;

import eu.pelravex.operations.event.OperationCycle;
import eu.pelravex.operations.event.QueryEventHandler;
import eu.pelravex.operations.network.NetworkResultDispatcher;
import app.lifecycle5.Lifecycle2;
import operation.binding.OperationHandle;

public class CycleAwareHandler<Q> extends NetworkResultDispatcher<NetworkOperationListener, Q> {

    private final Lifecycle2 defaultCallbacks;


    public CycleAwareHandler(QueryEventHandler<? super Exception, ? super Q> errorConsumer, QueryEventHandler<? super Integer, ? super Q> statusConsumer, Lifecycle2 defaultCallbacks) {
        super(errorConsumer, statusConsumer);
        this.defaultCallbacks = defaultCallbacks;
    }

    @Override
    public void handle(NetworkOperationListener networkOperationListener, OperationHandle operation, Q queryContext) {
        OperationCycle cycle = networkOperationListener.getCycle();
        // A cycle that is set but is neither START nor END does nothing, and no event that carries
        // a cycle reaches the parent's handlers.
        if (cycle != null) {
            if (cycle == OperationCycle.START) {
                defaultCallbacks.start();
            }
            else if (cycle == OperationCycle.END) {
                defaultCallbacks.stop();
            }
        } else {
            super.handle(networkOperationListener, operation, queryContext);
        }
    }
}
