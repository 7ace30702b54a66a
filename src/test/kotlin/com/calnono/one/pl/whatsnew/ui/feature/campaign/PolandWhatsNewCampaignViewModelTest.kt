/*
 * Runs the Poland what's-new campaign view model against an in-memory source that always returns
 * the same campaign: title News, number 7, two slides. The source also records every id passed to
 * dismissCampaign. The real get and mark-as-read use cases run on UnconfinedIoDispatchers, and
 * view effects are collected on the main scope, so idle() must run before dismissals or effects
 * are checked. The tests cover loading and marking read, stepping past the last slide, and how a
 * button's address picks the close, deeplink or external-link effect.
 */
package com.calnono.one.pl.whatsnew.ui.feature.campaign

import android.os.Looper
import app.whatsnew2.WhatsNewCampaignSource
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.whatsnew.ui.feature.campaign.PolandWhatsNewCampaignViewModel.ViewEffect
import com.calnono.one.pl.whatsnew.ui.model.WhatsNewCampaignModel
import com.calnono.one.pl.whatsnew.ui.model.WhatsNewSlideModel
import com.calnono.one.pl.whatsnew.ui.usecase.GetActiveWhatsNewCampaignsUseCase
import com.calnono.one.pl.whatsnew.ui.usecase.MarkCampaignAsReadUseCase
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PolandWhatsNewCampaignViewModelTest {

    private val dismissed = mutableListOf<Int>()
    private val effects = mutableListOf<ViewEffect>()

    private val viewModel = run {
        // Only the id and the title Title id differ between slides; every other field is fixed.
        val slide = { id: Int -> WhatsNewSlideModel(id, null, null, null, "Title $id", null, null, null, 7, emptyList()) }
        val source = object : WhatsNewCampaignSource {
            override fun getActiveWhatsNewCampaign(increaseWarningCounter: Boolean) =
                WhatsNewCampaignModel(listOf(slide(1), slide(2)), 7, "News", null, null)
            // Marking a campaign as read is observed through this list.
            override fun dismissCampaign(id: Int) { dismissed += id }
            override fun isWhatsNewAvailable() = true
        }
        val dispatchers = UnconfinedIoDispatchers
        PolandWhatsNewCampaignViewModel(
            NoErrorExpected,
            GetActiveWhatsNewCampaignsUseCase(source, dispatchers), MarkCampaignAsReadUseCase(source, dispatchers),
        ).also { it.effects.onEach { effect -> effects += effect }.launchIn(MainScope()) }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun `the campaign is shown and marked read, and closes after its last slide`() {
        viewModel.getActiveCampaignsData()
        idle()
        // Loading the campaign dismisses it at the source exactly once, with id 7.
        assertEquals(listOf(7), dismissed)
        assertEquals("News", viewModel.state.value.campaignModel.campaignTitle)

        // The first step moves from slide 0 to index 1. The second step goes past the last of the
        // two slides, so with canClose true it emits Close instead of a new index.
        viewModel.goToNextSlide(canClose = true)
        assertEquals(1, viewModel.state.value.currentSlide)
        viewModel.goToNextSlide(canClose = true)
        idle()
        assertEquals(listOf<ViewEffect>(ViewEffect.Close), effects)
    }

    @Test
    fun `a slide button closes, opens an app link or an outside link by its address`() {
        listOf("app://close", "bankRetail://cards", "https://example.com").forEach { viewModel.onActionButtonClicked(it) }
        idle()
        assertEquals(
            listOf(ViewEffect.Close, ViewEffect.OpenDeeplink("bankRetail://cards"), ViewEffect.OpenExternalLink("https://example.com")),
            effects
        )
    }
}
