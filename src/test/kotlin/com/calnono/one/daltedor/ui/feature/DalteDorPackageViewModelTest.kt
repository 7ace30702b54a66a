package com.calnono.one.daltedor.ui.feature

import alerts.DalteDorBridge
import app.core.result.Result2
import app.pl.model.DomainError
import com.calnono.one.daltedor.domain.model.PackageCode
import com.calnono.one.daltedor.domain.usecase.PostAlertPackageUpdateUseCase
import com.calnono.one.daltedor.ui.model.DalteDorInfoWrapper
import com.calnono.one.daltedor.ui.model.DalteDorPackageItem
import com.calnono.one.daltedor.ui.model.DalteDorProductPackageType
import com.calnono.one.domain.error.GlobalErrorManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class DalteDorPackageViewModelTest {

    private val edited = DalteDorInfoWrapper(dalteDorPackageItem = DalteDorPackageItem(DalteDorProductPackageType.BASIC, isEdited = true))
    private val sent = mutableListOf<Any?>()

    private fun resetWith(answer: Result2<Unit, DomainError>): DalteDorInfoWrapper? {
        val bridge = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DalteDorBridge::class.java)) { _, m, a ->
            if (m.name == "observePackageCode") { sent += a!![0]; answer } else error(m.name)
        } as DalteDorBridge
        val viewModel = DalteDorPackageViewModel(
            object : SafeFlowUseCaseDelegate { override val globalErrorManager: GlobalErrorManager get() = error("unused") },
            PostAlertPackageUpdateUseCase(bridge, object : DispatcherProvider { override fun io() = Dispatchers.Unconfined })
        )
        viewModel.uiState = edited
        viewModel.resetPackageUpdate()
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
