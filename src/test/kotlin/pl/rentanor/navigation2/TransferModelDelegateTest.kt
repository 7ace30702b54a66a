package pl.rentanor.navigation2

import app.store.MapStore
import app.store.Store
import app.store.StoreHolder
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOperativeModel
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.transferFormConfig
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.transferSetUp
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TransferModelDelegateTest {

    private class Summary(override val store: Store) : StoreHolder {
        var infoWrapper: TransferOperativeModel? by TransferModelDelegate()
    }

    @Test
    fun theSummaryReadsTheTransferFormTheFlowKeptInTheStoreAndClearsIt() {
        val form = TransferOperativeModel.Factory.Binding(transferFormConfig(emptyMap())).create(transferSetUp())
        val store = MapStore().apply { put(TransferOperativeModel::class.java.canonicalName!!, form) }
        val summary = Summary(store)
        assertSame(form, summary.infoWrapper)
        summary.infoWrapper = null
        assertNull(store.get<TransferOperativeModel>(TransferOperativeModel::class.java.canonicalName!!))
    }
}
