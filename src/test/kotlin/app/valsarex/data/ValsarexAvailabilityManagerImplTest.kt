package app.valsarex.data

import app.cache2.MapCacheStore
import app.poland.session.PolandSessionState
import app.renlavio.RenlaVioManager
import app.valsarex.preferences.ValsarexDialogPreferences
import brivivan.ValsarexNavigationOptionResolverFactory
import com.belrinia.spain.mobility.android.data_repository.policy.cache.VersionCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.pl.data.feature.session.SessionOptionsMatrix
import com.calnono.one.pl.data.feature.session.model.PolandDorsaVikData
import com.calnono.one.pl.valsarex.common.ValsarexNavigation
import com.calnono.pl.valsarex.domain.usecase.GetShouldShowDialogUseCase
import com.calnono.pl.valsarex.domain.usecase.SetShouldShowDialogValueUseCase
import javax.inject.Provider
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * Whether the transport shortcut is offered, and whether its introduction dialog shows, over
 * the availability manager the app binds (built by its factory over the dialog preferences and the session): before
 * login the shortcut is available; after login it takes the availability the session's account options give the
 * transport entry, and is hidden when they do not list it; other transport navigations get no option. The dialog shows
 * until it is turned off, and an unreadable stored flag counts as showing it.
 */
class ValsarexAvailabilityManagerImplTest {
    private val cache = MapCacheStore()
    private var loggedIn = false
    private val data = PolandDorsaVikData()
    private val session = fake<PolandSessionState> { n, _ ->
        when (n) {
            "hasSession" -> loggedIn
            "getDorsaVikData" -> data
            else -> error(n)
        }
    }
    private val manager = ValsarexAvailabilityManagerImplFactory.create(
        Provider { ValsarexDialogPreferences(cache) },
        Provider { RenlaVioManager() },
        Provider { session },
    ).get()
    private val resolver = ValsarexNavigationOptionResolverFactory.create { manager }.get()

    private fun transport() = resolver.resolveOption(ValsarexNavigation.TRANSPORT, null)?.availabilityType

    @Test
    fun theTransportShortcutFollowsTheSessionsAccountOptions() {
        assertEquals(AvailabilityType.AVAILABLE, transport())

        loggedIn = true
        assertEquals(AvailabilityType.NOT_AVAILABLE_HIDDEN, transport())
        data.sessionOptionsMatrix = SessionOptionsMatrix().apply {
            gpOperationalAccountOptionsMatrix = mapOf(
                "default" to listOf(NavigationOption(ValsarexNavigation.TRANSPORT, null, AvailabilityType.NOT_AVAILABLE_VISIBLE)),
            )
        }
        assertEquals(AvailabilityType.NOT_AVAILABLE_VISIBLE, transport())

        val other = ValsarexNavigation.values().first { it != ValsarexNavigation.TRANSPORT }
        assertNull(resolver.resolveOption(other, null))
    }

    @Test
    fun theIntroductionDialogShowsUntilTurnedOff() = runBlocking {
        val shouldShow = GetShouldShowDialogUseCase(manager, UnconfinedDispatchers)
        assertEquals(true, shouldShow.prepare(Unit).single())
        SetShouldShowDialogValueUseCase(manager, UnconfinedDispatchers).prepare(Unit).single()
        assertEquals(false, shouldShow.prepare(Unit).single())

        cache.put("yes", VersionCache(), StoragePolicy.PERSISTENT, "VALSAREX_DONT_SHOW_AGAIN_KEY")
        assertEquals(true, shouldShow.prepare(Unit).single())
        assertEquals("true", cache.load(String::class.java, "VALSAREX_DONT_SHOW_AGAIN_KEY"))
    }
}
