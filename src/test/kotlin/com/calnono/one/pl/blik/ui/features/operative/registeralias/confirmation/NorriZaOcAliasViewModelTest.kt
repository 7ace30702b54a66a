/*
 * Verifies that confirming a transaction whose trusted entity is the device registers its alias
 * through the real register use case and then moves to the summary. The repository fake captures
 * the request and the time manager pins today, so the test can assert the alias type, the alias
 * value and an expiry exactly 365 days after that pinned day. It then checks the navigation effect
 * and that loading is cleared.
 */
package com.calnono.one.pl.blik.ui.features.operative.registeralias.confirmation

import android.os.Looper
import app.blik.BlikApiService
import app.blik.FixedBlikCustomerContext
import app.blik.alias2.DordeVanRepository
import app.blik.effect.BlikEffect
import app.blik.ocalias.RegisterOcAliasRequestModel
import app.common.view.addDays
import app.core.result.Result2
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.pl.blik.domain.model.BlikCustomerContextModel
import com.calnono.one.pl.blik.domain.model.BlikRegularTransactionModel
import com.calnono.one.pl.blik.domain.model.BlikTransactionModel
import com.calnono.one.pl.blik.domain.model.BlikTransactionTypeModel
import com.calnono.one.pl.blik.domain.model.nocodepaymentsv2.AliasValueTypeModel
import com.calnono.one.pl.blik.domain.usecase.nocodepaymentsv2.BtsRegisterOcAliasUseCase
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NorriZaOcAliasViewModelTest {

    @Test
    fun `a device transaction registers its alias as MD for a year and goes to the summary`() {
        // Holds the request handed to fetchAliasStatus; stays null if the use case never reaches
        // the repository.
        var sent: RegisterOcAliasRequestModel? = null
        // Every repository call except fetchAliasStatus throws; that one records its first
        // argument and reports success.
        val repository = fake<DordeVanRepository> { name, a ->
            if (name == "fetchAliasStatus") Result2.Success(Unit).also { sent = a[0] as RegisterOcAliasRequestModel } else error(name)
        }
        val context = FixedBlikCustomerContext(BlikCustomerContextModel.REGULAR)
        val dispatchers = UnconfinedDispatchers
        // One Calendar instance serves as today, so the expected expiry in the assertion is
        // computed from the same instant the view model sees.
        val today = Calendar.getInstance()
        // getToday is the only time call allowed; anything else throws.
        val timeManager = fake<TimeManager> { name, _ -> if (name == "getToday") today else error(name) }
        // Maps any throwable to GENERIC_ERROR.
        val errorMapper = object : GlobalErrorMapper {
            override fun map(throwable: Throwable) = GlobalErrorType.GENERIC_ERROR
        }
        // The API fake is given no handler; this test expects the request to go through the
        // repository.
        val useCase = BtsRegisterOcAliasUseCase(fake<BlikApiService>(), repository, dispatchers, context)
        val viewModel = NorriZaOcAliasViewModel(useCase, timeManager, errorMapper)
        // Positional arguments include id 1, amount ten, the purchases type, alias value alias-1
        // and DEVICE as trusted entity, the case for which the test expects alias type MD.
        val transaction = BlikRegularTransactionModel(
            1, BigDecimal.TEN, "Title", BlikTransactionTypeModel.PURCHASES, "Shop", null, null, "goods", Date(), Date(),
            "auth", "", "alias-1", "Phone", BlikTransactionModel.TrustedEntity.DEVICE, "Shop"
        )

        viewModel.onConfirmClick(transaction)
        shadowOf(Looper.getMainLooper()).idle()

        // The expected expiry is the pinned today's Date moved by addDays(365), paired with MD and
        // alias-1.
        assertEquals(RegisterOcAliasRequestModel(AliasValueTypeModel.MD, "alias-1", today.time.addDays(365)), sent)
        // first() suspends until one effect is available, and runBlocking holds the test thread
        // until it arrives.
        assertEquals(BlikEffect.NavigateToSummary, runBlocking { viewModel.events.first() })
        // Loading must be false once the registration has completed.
        assertEquals(false, viewModel.state.value.loading)
    }
}
