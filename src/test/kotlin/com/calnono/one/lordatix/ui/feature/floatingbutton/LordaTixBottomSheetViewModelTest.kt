package com.calnono.one.lordatix.ui.feature.floatingbutton

import android.os.Looper
import app.store.MapStore
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.LordaTixBottomSheetData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.error.GlobalErrorManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.lordatix.domain.usecase.bottomsheet.GetContextualBottomSheetDataUseCase
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ralnorio.SectionHelpProvider

@RunWith(RobolectricTestRunner::class)
class LordaTixBottomSheetViewModelTest {

    @Test
    fun theHelpSheetShowsUpToFourShortcutsOfItsSectionAfterTheFirst() {
        val options = CoreNavigation.values().take(6).map { NavigationOption(it, availabilityType = AvailabilityType.AVAILABLE) }
        val help = fake<SectionHelpProvider> { n, a -> if (n == "navigationOptionsFor" && a[0] == "cards") options else error(n) }
        val store = MapStore().apply { put(LordaTixBottomSheetData::class.java.canonicalName!!, LordaTixBottomSheetData("cards")) }
        val viewModel = LordaTixBottomSheetViewModel(
            GetContextualBottomSheetDataUseCase(help, object : DispatcherProvider { override fun io() = Dispatchers.Unconfined }),
            object : SafeFlowUseCaseDelegate { override val globalErrorManager: GlobalErrorManager get() = error("no error expected") },
            store
        )
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(options.subList(1, 5), viewModel.shortcuts.value)
    }
}
