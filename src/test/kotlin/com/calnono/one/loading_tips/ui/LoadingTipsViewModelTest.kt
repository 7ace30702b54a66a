/*
 * Tests that the loading-tips view model, built through its generated factories, publishes one tip
 * from a product source or null when none can be had. The source's products are read through a
 * getter, so each test's lambda runs only when the use case reads them, and a lambda that throws
 * acts as a failing source. firstTip observes the LiveData, idles the main looper and returns each
 * value seen.
 */
package com.calnono.one.loading_tips.ui

import android.os.Looper
import app.images.IconIdProvider
import app.products3.ProductSource
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.loading_tips.domain.usecase.GetLoadingTipsUseCase_Factory
import javax.inject.Provider
import loadingtip.LoadingTip
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoadingTipsViewModelTest {

    private val tip = LoadingTip("Tip", "Save", "more", "with a budget")

    /**
     * The products lambda runs on every read of source.products, so error() inside it throws at
     * the moment the use case reads.
     */
    private fun viewModel(products: () -> List<LoadingTip>): LoadingTipsViewModel {
        val source = object : ProductSource {
            override val products: List<LoadingTip> get() = products()
        }
        val dispatchers = UnconfinedIoDispatchers
        // There is one primary icon id, 1, one secondary icon id, 7, and a default of 0.
        val icons = object : IconIdProvider {
            override val primaryIconIds = listOf(1)
            override val secondaryIconIds = listOf(7)
            override val defaultIconId = 0
        }
        return LoadingTipsViewModel_Factory.create(
            GetLoadingTipsUseCase_Factory.create(Provider { source }, Provider { dispatchers }),
            Provider { icons }
        ).get()
    }

    private fun LoadingTipsViewModel.firstTip(): List<LoadingTip?> {
        val seen = mutableListOf<LoadingTip?>()
        // The observer is never removed; each call comes from a new view model, so one observer
        // per instance is enough.
        getTip().observeForever { seen += it }
        shadowOf(Looper.getMainLooper()).idle()
        return seen
    }

    @Test
    fun aStoredTipIsShown() {
        assertEquals(listOf(tip), viewModel { listOf(tip) }.firstTip())
    }

    @Test
    fun noTipsOrAFailingSourceShowNothing() {
        assertEquals(listOf<LoadingTip?>(null), viewModel { emptyList() }.firstTip())
        // A source that throws still yields exactly one null and not an exception.
        assertEquals(listOf<LoadingTip?>(null), viewModel { error("no public files") }.firstTip())
        // With no tips the index is 7, which equals the only secondary icon id given above.
        assertEquals(7, viewModel { emptyList() }.getRandomTipIndex())
    }
}
