/*
 * A task that asks the listener given at construction to dispatch a REQUEST_SESSION communication.
 * run reads LookupTable2.unitValues at the index that IndexUtils.toZeroBased(1) returns. Only the
 * value 1 dispatches, and any other value throws NoWhenBranchMatchedException.
 */
package app.text8;

import kotlin.NoWhenBranchMatchedException;

import app.payments.mcbp.McbpRemoteCommunicationListener;
import pl.tallatia.sdk.mdes.mc.facade.model.remotecommunication.McbpRemoteCommunicationType;

public final class RequestSessionAction implements Task2 {
    final McbpRemoteCommunicationListener requester;

    RequestSessionAction(McbpRemoteCommunicationListener requester) {
        this.requester = requester;
    }

    @Override
    public final void run() {
        McbpRemoteCommunicationListener mcbpRemoteCommunicationListener = this.requester;
        switch (LookupTable2.unitValues[IndexUtils.toZeroBased(1)]) {
            case 1:
                mcbpRemoteCommunicationListener.dispatch(McbpRemoteCommunicationType.REQUEST_SESSION);
                return;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
