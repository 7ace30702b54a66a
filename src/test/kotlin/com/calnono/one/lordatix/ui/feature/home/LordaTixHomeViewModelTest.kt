/*
 * Builds the help home view model from its three use cases over fakes and a real image manager,
 * with the section id "help" in a map store. It then checks what one main-looper idle leaves
 * behind. The state gets the search-bar flag, the shortcuts and their configuration name. The FAQs
 * get image urls joined to the public base url, and the deep-link FAQ's action data gets its
 * resolved navigation. Toggling FAQs leaves at most one expanded.
 */
package com.calnono.one.lordatix.ui.feature.home

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.navigation23.NavigationResolver
import app.store.MapStore
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.LordaTixSectionData
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.lordatix.domain.model.FaqTypeModel
import com.calnono.one.lordatix.domain.usecase.home.GetLordaTixEnableSearchBarUseCase
import com.calnono.one.lordatix.domain.usecase.home.GetLordaTixFaqsUseCase
import com.calnono.one.lordatix.domain.usecase.home.GetLordaTixShortcutsUseCase
import com.calnono.one.presentation.manager.image.CoilImageManager
import lordatix.FaqActionDataModel
import lordatix.FaqActionModel
import lordatix.LordaTixFaqModel
import lordatix.LordaTixShortcutInfoModel
import lordatix.LordaTixShortcutModel
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ralnorio.LordaTixSectionProvider
import ralnorio.LordaTixSource

@RunWith(RobolectricTestRunner::class)
class LordaTixHomeViewModelTest {

    @Test
    fun theSectionLoadsSearchBarShortcutsAndFaqsInTurnAndOneFaqOpensAtATime() {
        val dispatchers = UnconfinedIoDispatchers
        // Kept in a variable so the test can later read the deeplinkNavigation the use case writes
        // into this same object.
        val deeplink = FaqActionDataModel("cards", null, null, null, null, null, null)
        val faqs = listOf(
            LordaTixFaqModel(1, "q1", "a1", null, "img.png", null, FaqActionModel(FaqTypeModel.DEEPLINK, deeplink)),
            LordaTixFaqModel(2, "q2", "a2", null, null, null, null),
        )
        // Every source call must be for section "help"; hasHelp answers false, matching the false
        // first value of the expected state, and any other call returns the FAQ list.
        val source = fake<LordaTixSource> { n, a -> if (a[0] != "help") error(a[0].toString()) else if (n == "hasHelp") false else faqs }
        val shortcut = LordaTixShortcutInfoModel(7, "Block card", null, null)
        // Echoes the section id into the configuration name, so "cfg-help" in the state proves the
        // shortcuts were fetched for "help".
        val sections = fake<LordaTixSectionProvider> { _, a -> LordaTixShortcutModel("cfg-${a[0]}", listOf(shortcut)) }
        // Resolves only the "cards" deep link, to the first CoreNavigation value; any other lookup
        // throws.
        val resolver = fake<NavigationResolver> { n, a -> if (n == "findByDeepLink" && a[0] == "cards") CoreNavigation.values()[0] else error(n) }
        val images = CoilImageManager(ApplicationProvider.getApplicationContext(), OkHttpClient()).apply { setPublicBaseUrl("https://files/") }
        val viewModel = LordaTixHomeViewModel(
            GetLordaTixFaqsUseCase(source, resolver, dispatchers),
            GetLordaTixEnableSearchBarUseCase(source, dispatchers),
            GetLordaTixShortcutsUseCase(sections, dispatchers),
            images,
            NoErrorExpected,
            MapStore().apply { put(LordaTixSectionData::class.java.canonicalName!!, LordaTixSectionData("help")) },
        )
        // All three loads start at construction; one idle runs them all.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(LordaTixHomeViewModel.State(false, LordaTixHomeViewModel.StateShortcuts(listOf(shortcut)), "cfg-help"), viewModel.state.value)
        assertEquals(listOf("https://files/img.png", null), viewModel.faqs.value.map { it.image })
        assertEquals(CoreNavigation.values()[0], deeplink.deeplinkNavigation)
        // Expanding FAQ 1 and then FAQ 2 leaves only FAQ 2 open, so opening one FAQ closes the
        // other.
        viewModel.toggleFaqExpanded(1)
        viewModel.toggleFaqExpanded(2)
        assertEquals(listOf(false, true), viewModel.faqs.value.map { it.isExpanded })
    }
}
