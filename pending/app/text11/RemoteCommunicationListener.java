package app.text11;

import app.payments.mcbp.McbpRemoteCommunicationListener;
import pl.tallatia.sdk.mdes.mc.facade.model.remotecommunication.McbpRemoteCommunicationType;

/**
 * Routes every remote-communication callback to the owner's repository.
 */
public final class RemoteCommunicationListener implements McbpRemoteCommunicationListener {

    final PaymentSessionHolder3 owner;

    RemoteCommunicationListener(PaymentSessionHolder3 owner) {
        this.owner = owner;
    }

    @Override
    public final void onRemoteCommunication(McbpRemoteCommunicationType type) {
        // The type argument is not read, so every communication type triggers the same
        // notification.
        PaymentSessionHolder3.getRepository(owner).notifyRemoteCommunication();
    }

}
