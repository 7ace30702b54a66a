/*
 * Tests whether the kids-app entry is enabled after checkKidsApp, with the under-13 answer
 * supplied by a lambda read through Validatable.isValid. A false answer disables the entry, and a
 * throwing check leaves it enabled.
 */
package com.calnono.one.pl.login.ui.features.remembereduser.kids

import android.os.Looper
import app.customerform.Validatable
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.domain.error.PolandSafeFlowUseCaseDelegate
import com.calnono.one.pl.login.domain.usecase.GetIsUserUnder13UseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class KidsAppViewModelTest {

    private fun enabled(under13: () -> Boolean): Boolean {
        val viewModel = KidsAppViewModel(
            GetIsUserUnder13UseCase(object : Validatable { override val isValid get() = under13() },
                UnconfinedIoDispatchers),
            object : PolandSafeFlowUseCaseDelegate {
                // Any throwable maps to GENERIC_ERROR; reading errorManager throws
                // IllegalStateException.
                override val errorMapper = object : GlobalErrorMapper { override fun map(throwable: Throwable) = GlobalErrorType.GENERIC_ERROR }
                override val errorManager get() = error("unused")
            }
        )
        viewModel.checkKidsApp()
        shadowOf(Looper.getMainLooper()).idle()
        // The state is read after idling the main looper, so the check has run.
        return viewModel.state.value.enabled
    }

    @Test
    fun `kids app entry follows the under-13 check and stays on when the check fails`() {
        assertEquals(false, enabled { false })
        // The lambda throws, so isValid fails inside the use case.
        assertEquals(true, enabled { error("no profile") })
    }
}
