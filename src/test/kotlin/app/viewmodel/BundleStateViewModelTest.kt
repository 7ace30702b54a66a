package app.viewmodel

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import app.store.Store
import com.calnono.flame.testing.fake
import com.calnono.one.pl.domain.gartavo.model.GartaVoInfoModel
import com.calnono.one.pl.gartavo.ui.features.GartaVoStateHolderFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The saved-state base of the view models that keep their data in a bundle, through the trusted-device registration's
 * state holder (built by its factory): what the holder stores is written into the saved state under the holder's own
 * class name and read back by the holder built after the process is restored; a holder without saved state starts
 * empty, and assigning null keeps a stored value.
 */
@RunWith(RobolectricTestRunner::class)
class BundleStateViewModelTest {
    private val factory = GartaVoStateHolderFactory(fake<Store>())
    private val info = GartaVoInfoModel(
        "Pixel", "Google", "dev-1", "app-1", "tkey-params", "pk-params", "2026-12-16T10:00:00", "transport", "cert", "pl",
        gartaVoId = 42L,
    )

    @Test
    fun whatTheHolderStoresSurvivesARestore() {
        val handle = SavedStateHandle()
        val holder = factory(handle)
        assertNull(holder.gartaVoInfoModel)
        holder.gartaVoInfoModel = info
        holder.gartaVoInfoModel = null

        val saved: Bundle = handle.savedStateProvider().saveState()
        val restored = factory(SavedStateHandle.createHandle(saved, null))

        assertEquals(info, restored.gartaVoInfoModel)
        assertNull(restored.registerDeviceModel)
    }
}
