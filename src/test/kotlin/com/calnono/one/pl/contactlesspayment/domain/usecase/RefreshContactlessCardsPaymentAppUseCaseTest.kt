/*
 * Checks that refreshing the contactless cards sets each card's dedicated-app flag from the app
 * repository. The BLIK card's activation, selection and enabled flags are refreshed from the BLIK
 * state only when requested.
 */
package com.calnono.one.pl.contactlesspayment.domain.usecase

import app.core.result.Result2
import app.sca2.PelmeVoStateSource
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.contactlesspayment.domain.model.CardType
import com.calnono.one.pl.contactlesspayment.domain.model.PaymentAppType
import com.calnono.one.pl.contactlesspayment.domain.model.PaymentMethodModel
import contactless.api.PaymentAppRepository
import contactless.state.ContactlessCardModel
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class RefreshContactlessCardsPaymentAppUseCaseTest {

    /**
     * The BLIK card starts with every flag false and uses the SANTANDER app type.
     */
    private val blik = ContactlessCardModel(false, false, false, false, PaymentAppType.SANTANDER, "", "",
        PaymentMethodModel.Blik("b1", "**** 1", "Main", PaymentMethodModel.Blik.Status.ACTIVE))
    /**
     * The wallet card starts with every flag true and uses the GOOGLE_PAY app type.
     */
    private val card = ContactlessCardModel(true, true, true, true, PaymentAppType.GOOGLE_PAY, "", "",
        PaymentMethodModel.GooglePayMethod("c1", "**** 2", "Visa", CardType.DEBIT, listOf("t1"), "P1"))

    private fun refresh(refreshBlik: Boolean) = runBlocking {
        // Only SANTANDER resolves, so only the BLIK card ends with a selected dedicated app;
        // asking for the app name fails the test.
        val apps = object : PaymentAppRepository {
            override fun getAppName() = error("name")
            override fun getPaymentApp(appType: PaymentAppType): Result2<Unit, Any> =
                if (appType == PaymentAppType.SANTANDER) Result2.Success(Unit) else Result2.Failure(Unit)
        }
        // BLIK is enabled and selected and not required; any other query fails the test.
        val state = fake<PelmeVoStateSource> { n, _ ->
            when (n) { "isEnabled", "isSelected" -> true; "isRequired" -> false; else -> error(n) }
        }
        RefreshContactlessCardsPaymentAppUseCase(apps, state, UnconfinedIoDispatchers)
            .prepare(RefreshContactlessPaymentInput(listOf(blik, card), refreshBlik)).single()
    }

    @Test
    fun `the BLIK card takes the current BLIK state and each card its payment app selection`() {
        // With refreshBlik set, all four BLIK flags become true, including enabled while not
        // required, and the wallet card only loses its dedicated-app flag.
        assertEquals(
            listOf(blik.copy(isActivated = true, isSelected = true, isEnabled = true, isDedicatedPaymentAppSelected = true),
                card.copy(isDedicatedPaymentAppSelected = false)),
            refresh(refreshBlik = true)
        )
        // Without refreshBlik, the BLIK card keeps its other flags false and only the
        // dedicated-app flag changes, while the wallet card is handled as before.
        assertEquals(listOf(blik.copy(isDedicatedPaymentAppSelected = true), card.copy(isDedicatedPaymentAppSelected = false)),
            refresh(refreshBlik = false))
    }
}
