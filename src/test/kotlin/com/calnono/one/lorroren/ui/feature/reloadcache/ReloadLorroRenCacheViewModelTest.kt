/*
 * Checks clearCache on the cache-reload view model, wired with the real load and clear use cases
 * that share one fake repository. The fake records every method name it receives. This lets the
 * test assert the order of repository calls, refresh and then getLorroRenWrapper. It also asserts
 * the order of emitted events, ClearCache and then Reload. Events are collected before clearCache
 * runs, and the main looper is drained before checking.
 */
package com.calnono.one.lorroren.ui.feature.reloadcache

import android.os.Looper
import app.lorroren.LorroRenProductWrapper
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.lorroren.domain.usecase.ClearLorroRenCacheUseCase
import com.calnono.one.lorroren.domain.usecase.LoadLorroRenUseCase
import com.calnono.one.lorroren.ui.feature.reloadcache.ReloadLorroRenCacheViewModel.CacheEvent
import gartaza.GartaZaRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReloadLorroRenCacheViewModelTest {

    @Test
    fun `clearing the cache refreshes the repository and then reloads the other banks`() {
        val calls = mutableListOf<String>()
        // Shared by both use cases, so calls shows the combined order. refresh returns Unit,
        // getLorroRenWrapper returns an initialized wrapper, and any other method throws with its
        // name.
        val repository = fake<GartaZaRepository> { n, _ ->
            calls += n
            when (n) {
                "refresh" -> Unit
                "getLorroRenWrapper" -> LorroRenProductWrapper(isInitialized = true)
                else -> error(n)
            }
        }
        val dispatchers = UnconfinedIoDispatchers
        // Maps every throwable to GENERIC_ERROR. No error is expected in this flow, so the mapper
        // only satisfies the load use case's constructor.
        val mapper = object : GlobalErrorMapper {
            override fun map(throwable: Throwable) = GlobalErrorType.GENERIC_ERROR
        }
        val viewModel = ReloadLorroRenCacheViewModel(
            LoadLorroRenUseCase(dispatchers, mapper, repository),
            ClearLorroRenCacheUseCase(dispatchers, repository),
            NoErrorExpected,
        )
        val events = mutableListOf<CacheEvent>()
        val scope = CoroutineScope(Dispatchers.Unconfined)
        // Collection starts before clearCache so neither event is lost; the unconfined scope
        // starts the collector at once.
        viewModel.events.onEach { events += it }.launchIn(scope)
        viewModel.clearCache()
        // Drains work posted to the main looper so both events and both repository calls have
        // happened. The collector's scope is then cancelled before the asserts.
        shadowOf(Looper.getMainLooper()).idle()
        scope.cancel()
        assertEquals(listOf("refresh", "getLorroRenWrapper"), calls)
        assertEquals(listOf(CacheEvent.ClearCache, CacheEvent.Reload), events)
    }
}
