/*
 * Starts the QR details view model for a given stored user type and reports the resulting uiState
 * user type together with every event emitted. The access check always answers Success(false), so
 * a company comes out as COMPANY_WITHOUT_VAT.
 */
package com.calnono.one.pl.qrcode.ui.feature.operative.details

import android.os.Looper
import app.core.result.Result2
import app.qr.details.InitialState
import app.qr.transfer.QrTransferState
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.one.domain.common.manager.datetime.TimeManagerImpl
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.qrcode.domain.model.QrUserType
import com.calnono.one.pl.qrcode.domain.usecase.GetQrUserTypeUseCase
import currency.format.CurrencyLocaleInfo
import java.util.Locale
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import qr.QrUserDataSource

@RunWith(RobolectricTestRunner::class)
class QrDetailsViewModelTest {

    private fun start(type: QrUserType): Pair<QrUserType, List<InitialState>> {
        val source = object : QrUserDataSource {
            // With access false, a COMPANY type cannot stay COMPANY.
            override fun validateAccess(): Result2<Boolean, QrTransferState> = Result2.Success(false)
            override fun getUserType() = type
        }
        val viewModel = QrDetailsViewModel(
            TimeManagerImpl(object : CurrencyLocaleInfo { override val locale: Locale get() = Locale.ENGLISH }),
            GetQrUserTypeUseCase(source, UnconfinedIoDispatchers),
            NoErrorExpected
        )
        val events = mutableListOf<InitialState>()
        // Collection starts before onStart so no event sent during start is missed.
        viewModel.eventFlow.onEach { events += it }.launchIn(MainScope())
        viewModel.onStart()
        // Idling lets the user-type load launched by onStart finish before the state is read.
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.uiState.value.userType to events
    }

    @Test
    fun `QR details take the user type, a wrong user only gets the idle event`() {
        assertEquals(QrUserType.COMPANY_WITHOUT_VAT to emptyList<InitialState>(), start(QrUserType.COMPANY))
        // A WRONG user keeps its type and gets exactly one Idle event, while the company case
        // emits none.
        assertEquals(QrUserType.WRONG to listOf(InitialState.Idle), start(QrUserType.WRONG))
    }
}
