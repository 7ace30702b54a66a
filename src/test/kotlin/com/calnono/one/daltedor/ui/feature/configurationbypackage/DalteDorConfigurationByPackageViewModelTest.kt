/*
 * Builds DalteDorConfigurationByPackageViewModel over a MapStore that holds a DalteDorInfoWrapper
 * under its class's canonical name. It collects the state on an unconfined scope and checks the
 * selected package and the button colors before and after saving.
 */
package com.calnono.one.daltedor.ui.feature.configurationbypackage

import android.os.Looper
import app.store.MapStore
import com.calnono.flame.components.view.button.ButtonColors
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.one.daltedor.ui.model.DalteDorInfoWrapper
import com.calnono.one.daltedor.ui.model.DalteDorPackageItem
import com.calnono.one.daltedor.ui.model.DalteDorProductPackageType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DalteDorConfigurationByPackageViewModelTest {

    @Test
    fun choosingAnotherAlertPackageEnablesSavingAndSavingStoresIt() {
        val wrapper = DalteDorInfoWrapper(dalteDorPackageItem = DalteDorPackageItem(DalteDorProductPackageType.RECOMMENDED))
        val store = MapStore().apply { put(DalteDorInfoWrapper::class.java.canonicalName!!, wrapper) }
        val viewModel = DalteDorConfigurationByPackageViewModel(store,
            NoErrorExpected)
        // launchIn keeps a collector on the state until the scope is cancelled at the end of the
        // test.
        val screen = CoroutineScope(Dispatchers.Unconfined).also { viewModel.state.launchIn(it) }
        // Drains the main looper before reading, so any work the view model posted there has run.
        fun shown() = shadowOf(Looper.getMainLooper()).idle().let { viewModel.state.value.selectedPackageType to viewModel.state.value.pelmeTorState }

        viewModel.setPackageType(DalteDorProductPackageType.FULL)
        assertEquals(DalteDorProductPackageType.FULL to ButtonColors.PrimaryColors, shown())
        viewModel.saveConfiguration()
        assertEquals(DalteDorProductPackageType.FULL to ButtonColors.SecondaryColors, shown())
        // Saving writes the type into the same wrapper object held in the store, so the test's own
        // reference sees FULL.
        assertEquals(DalteDorProductPackageType.FULL, wrapper.dalteDorPackageItem.packageType)
        screen.cancel()
    }
}
