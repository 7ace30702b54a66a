/*
 * Tests the routing in handleError on a fake GlobalErrorHandler that appends each called method's
 * name to shown. The expected lists contain only show methods, so handleError's own routing runs
 * and only the calls it makes reach the recorder.
 */
package com.calnono.one.error.ui.handler

import androidx.fragment.app.Fragment
import com.calnono.flame.testing.fake
import com.calnono.one.domain.error.GlobalErrorType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GlobalErrorHandlerTest {

    private val shown = mutableListOf<String>()
    private val handler = fake<GlobalErrorHandler> { n, _ -> shown += n; Unit }
    private val fragment = Fragment()

    @Test
    fun eachErrorTypeGetsItsOwnDefaultDisplayAndSilentShowsNothing() {
        // Clearing before each type leaves every entry with only that type's calls. values()
        // covers all constants, so adding a type makes the map comparison fail until it is listed.
        val shownFor = GlobalErrorType.values().associateWith { shown.clear(); handler.handleError(fragment, it); shown.toList() }
        assertEquals(mapOf(GlobalErrorType.SILENT to emptyList(), GlobalErrorType.UNAUTHORIZED to listOf("showSessionExpiredError"),
            GlobalErrorType.NETWORK_UNAVAILABLE to listOf("showGenericDialog"), GlobalErrorType.GENERIC_ERROR to listOf("showGenericError")), shownFor)
    }

    @Test
    fun aScreensOwnCallbackReplacesTheDefaultDisplay() {
        var handled = 0
        // When the screen's own callback is supplied, it is expected to run in place of
        // showGenericDialog.
        handler.handleError(fragment, GlobalErrorType.NETWORK_UNAVAILABLE, onNetworkUnavailable = { handled++ })
        assertEquals(1, handled)
        assertEquals(emptyList<String>(), shown)
    }
}
