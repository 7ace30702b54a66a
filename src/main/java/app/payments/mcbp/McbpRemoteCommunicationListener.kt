/*
 * Callback contract for receiving a McbpRemoteCommunicationType value.
 */
package app.payments.mcbp

import pl.tallatia.sdk.mdes.mc.facade.model.remotecommunication.McbpRemoteCommunicationType

interface McbpRemoteCommunicationListener {

    fun onRemoteCommunication(actual: McbpRemoteCommunicationType)

}
