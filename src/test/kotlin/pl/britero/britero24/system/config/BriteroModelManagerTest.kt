package pl.britero.britero24.system.config

import eu.pelravex.android.finance.communication.CommunicationType
import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.ActionPackageProviderImpl
import unnamed.AppConfig

/** The model manager as ModelModule builds it: the channel it reports is the one the shared AppConfig holds. */
class BriteroModelManagerTest {

    @Test
    fun managerAndAppConfigShareTheCommunicationChannel() {
        val appConf = AppConfig()
        val manager = BriteroModelManager(ActionPackageProviderImpl(), appConf)
        assertEquals(CommunicationType.SERVER, manager.communicationType)

        // The information tiles switch the demo on through the AppConfig; the model layer sees it.
        appConf.communicationType = CommunicationType.XML_DEMO
        assertEquals(CommunicationType.XML_DEMO, manager.communicationType)

        manager.communicationType = CommunicationType.OFFLINE_CACHE
        assertEquals(CommunicationType.OFFLINE_CACHE, appConf.communicationType)
    }
}
