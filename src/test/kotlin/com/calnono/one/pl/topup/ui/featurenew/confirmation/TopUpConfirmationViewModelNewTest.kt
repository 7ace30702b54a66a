/*
 * Runs the new confirmation screen end to end over a single reflective repository that answers by
 * method name and fails on any other call. The sole argument of each call, or null, is appended to
 * calls, so the test can check both what the use cases sent and in what order. With verifySca
 * answering NoScaValidation, showConfirmation followed by loadBluemediaAccount is expected to go
 * straight to the summary and send the top-up without an authorisation step.
 */
package com.calnono.one.pl.topup.ui.featurenew.confirmation

import android.os.Looper
import app.core.result.Result2
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.pl.topup.domain.model.TopupAcceptRequestModel
import com.calnono.one.pl.topup.domain.usecase.ConfirmTopupUseCase
import com.calnono.one.pl.topup.domain.usecase.FetchBluemediaAccountUseCase
import com.calnono.one.pl.topup.domain.usecase.FetchUsernameUseCase
import com.calnono.one.pl.topup.domain.usecase.MakeTopupUseCase
import com.calnono.one.pl.topup.ui.featurenew.confirmation.TopUpConfirmationViewModelNew.ConfirmationEvent
import java.lang.reflect.Proxy
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import topup.TopupBankAccountModel
import topup.TopupMobileAuthorizationDataModel
import topup.ValueModel
import topup.contact.TopupContactDataItem
import topup.repository.TopupRepository
import transfer.confirmation.ConfirmationViewUIModel

@RunWith(RobolectricTestRunner::class)
class TopUpConfirmationViewModelNewTest {

    private val dispatchers = UnconfinedDispatchers
    private val own = TopupBankAccountModel("own-1", "Personal account", "PL6110901014", AmountModel(), true, 1, 3)
    private val bluemedia = TopupBankAccountModel("bm-1", "Operator account", "PL2711402004", AmountModel(), false, 9, 0)
    private val calls = mutableListOf<Any?>()

    @Test
    fun `a top-up without an SCA step is sent at once from the own account to the operator account`() {
        val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TopupRepository::class.java)) { _, m, a ->
            calls += a?.singleOrNull()
            when (m.name) {
                "fetchOptions" -> Result2.Success(listOf(bluemedia, own))
                "verifySca" -> Result2.Success(ScaScenarioModel.NoScaValidation())
                "getCode" -> "jan.kowalski"
                "fetchAcceptResult", "acceptTopup" -> Result2.Success(Unit)
                else -> error(m.name)
            }
        } as TopupRepository
        val viewModel = TopUpConfirmationViewModelNew(
            FetchBluemediaAccountUseCase(repository, dispatchers),
            NoErrorExpected,
            ConfirmTopupUseCase(repository, dispatchers),
            FetchUsernameUseCase(repository, dispatchers),
            MakeTopupUseCase(repository, dispatchers),
        )
        val events = mutableListOf<ConfirmationEvent>()
        viewModel.events.onEach { events += it }.launchIn(MainScope())
        viewModel.showConfirmation(
            ConfirmationViewUIModel(own, TopupContactDataItem("AN", "Anna", "600700800", true), ValueModel(25, 0), "today", null),
            "Top-up 600700800",
        )
        viewModel.loadBluemediaAccount()
        shadowOf(Looper.getMainLooper()).idle()

        // A single navigation to the summary is the only event expected.
        assertEquals(listOf(ConfirmationEvent.NavigateToSummary(false)), events)
        // Index 1 means verifySca is expected as the second repository call; it carries amount 25,
        // the own account, the title and the contact's number.
        assertEquals(TopupMobileAuthorizationDataModel(25, own, "Top-up 600700800", "600700800", true), calls[1])
        // The accepted request goes from the own account to the operator account, with the number
        // gaining a "48" prefix and the username taken from the getCode answer.
        val expected = TopupAcceptRequestModel(25, own, bluemedia, "48600700800", 0L, "Top-up 600700800", "jan.kowalski", true, true)
        // Both fetchAcceptResult and acceptTopup are expected to receive this same request.
        assertEquals(listOf(expected, expected), calls.filterIsInstance<TopupAcceptRequestModel>())
    }
}
