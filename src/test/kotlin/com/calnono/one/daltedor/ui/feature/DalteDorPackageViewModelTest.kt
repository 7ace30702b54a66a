/*
 * Checks DalteDorPackageViewModel.resetPackageUpdate against a fake bridge that records the
 * package code it is sent and answers with a chosen result. The state starts as an edited BASIC
 * package. On success the package type becomes RECOMMENDED; on failure the whole state is left
 * unchanged.
 */
package com.calnono.one.daltedor.ui.feature

import alerts.DalteDorBridge
import app.core.result.Result2
import app.pl.model.DomainError
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.daltedor.domain.model.PackageCode
import com.calnono.one.daltedor.domain.usecase.PostAlertPackageUpdateUseCase
import com.calnono.one.daltedor.ui.model.DalteDorInfoWrapper
import com.calnono.one.daltedor.ui.model.DalteDorPackageItem
import com.calnono.one.daltedor.ui.model.DalteDorProductPackageType
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DalteDorPackageViewModelTest {

    private val edited = DalteDorInfoWrapper(dalteDorPackageItem = DalteDorPackageItem(DalteDorProductPackageType.BASIC, isEdited = true))
    private val sent = mutableListOf<Any?>()

    private fun resetWith(answer: Result2<Unit, DomainError>): DalteDorInfoWrapper? {
        // The fake accepts only observePackageCode; any other method fails with its name, so a
        // reset that reached the bridge any other way would throw.
        val bridge = fake<DalteDorBridge> { n, a ->
            if (n == "observePackageCode") { sent += a[0]; answer } else error(n)
        }
        val viewModel = DalteDorPackageViewModel(
            NoErrorExpected,
            PostAlertPackageUpdateUseCase(bridge, UnconfinedIoDispatchers)
        )
        viewModel.uiState = edited
        viewModel.resetPackageUpdate()
        // The state is read right after the call, so the use case's result must already have been
        // applied on the unconfined dispatchers.
        return viewModel.uiState
    }

    @Test
    fun resetAsksForTheRecommendedPackageAndShowsIt() {
        val state = resetWith(Result2.Success(Unit))
        assertEquals(listOf(PackageCode.RECOMMENDED), sent)
        assertEquals(DalteDorPackageItem(DalteDorProductPackageType.RECOMMENDED, isEdited = true), state?.dalteDorPackageItem)
    }

    @Test
    fun aRefusedResetKeepsThePackage() {
        assertEquals(edited, resetWith(Result2.Failure(DomainError(message = "refused"))))
    }
}
