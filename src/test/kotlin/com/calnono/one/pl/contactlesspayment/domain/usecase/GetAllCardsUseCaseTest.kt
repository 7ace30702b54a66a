/*
 * Checks how the card list is built from payment methods, the customer context, card images,
 * payment app availability, wallet token state, BLIK state and the BLIK feature flag. BLIK is left
 * out while its feature is off. Otherwise it is listed first with flags taken from the BLIK state
 * source.
 */
package com.calnono.one.pl.contactlesspayment.domain.usecase

import app.core.result.Result2
import app.customer.context.CustomerContextProvider
import app.garvovan.repository.GarvoVanFeature
import app.googlepay.GooglePayAction
import app.googlepay.GooglePayCardStatus
import app.googlepay.GooglePayError
import app.sca2.PelmeVoStateSource
import card.token.CardTokenService
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.contactlesspayment.domain.model.CardType
import com.calnono.one.pl.contactlesspayment.domain.model.PaymentAppType
import com.calnono.one.pl.contactlesspayment.domain.model.PaymentMethodModel
import com.calnono.one.pl.customer.domain.model.UserContextTypeModel
import contactless.api.CardImageResolver
import contactless.api.PaymentAppRepository
import contactless.api.PaymentMethodsRepository
import contactless.state.ContactlessCardModel
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class GetAllCardsUseCaseTest {

    private val blik = PaymentMethodModel.Blik("b1", "**** 1234", "Main", PaymentMethodModel.Blik.Status.ACTIVE)
    private val card = PaymentMethodModel.GooglePayMethod("c1", "**** 9876", "Visa", CardType.DEBIT, listOf("t1"), "P1")

    private fun cards(blikFeatureOn: Boolean): List<ContactlessCardModel> = runBlocking {
        // The methods fake asserts that its first argument is true on every call.
        val methods = fake<PaymentMethodsRepository> { _, a -> Result2.Success(listOf(blik, card)).also { assertEquals(true, a[0]) } }
        // Only fetchUserContextType is allowed on the customer provider, which answers RETAIL.
        val customer = fake<CustomerContextProvider> { n, _ -> check(n == "fetchUserContextType"); Result2.Success(UserContextTypeModel.RETAIL) }
        // Images are named "<method id>-<size>", so the expected paths "c1-MINIATURE" and
        // "c1-NORMAL" show which sizes were asked for.
        val images = fake<CardImageResolver> { _, a -> "${(a[0] as PaymentMethodModel).id}-${a[1]}" }
        // Only GOOGLE_PAY resolves to an available app; every other app type fails.
        val apps = fake<PaymentAppRepository> { _, a -> if (a[0] == PaymentAppType.GOOGLE_PAY) Result2.Success(Unit) else Result2.Failure(Unit) }
        val tokens = object : CardTokenService {
            // The wallet reports the card as added but not selected; fetching tokens or renaming
            // the card fails the test.
            override suspend fun syncTokens(vpan: String, tokenReferenceIds: Collection<String>) = GooglePayCardStatus(isAdded = true, isSelected = false)
            override suspend fun fetchTokens(vpan: String, tokenReferenceIds: Collection<String>): Result2<Unit, GooglePayAction> = error("fetch")
            override suspend fun updateCardName(vpan: String, cardName: String): Result2<String, GooglePayError> = error("name")
        }
        // Every BLIK state query except isSelected answers true, so BLIK counts as enabled and
        // required but not selected.
        val blikState = fake<PelmeVoStateSource> { n, _ -> n != "isSelected" }
        // isEnabled answers the test's flag, and any other feature call succeeds.
        val feature = fake<GarvoVanFeature> { n, _ -> if (n == "isEnabled") blikFeatureOn else Result2.Success(Unit) }
        val result = GetAllCardsUseCase(methods, customer, images, apps, tokens, blikState, feature,
            UnconfinedIoDispatchers).prepare(Unit).single()
        (result as Result2.Success).data
    }

    @Test
    fun `a wallet card shows its token state and BLIK stays hidden while its feature is off`() {
        // With the feature off, only the wallet card is listed, carrying its token state, the
        // image paths from the resolver and its own method.
        assertEquals(
            listOf(ContactlessCardModel(true, false, true, true, PaymentAppType.GOOGLE_PAY, "c1-MINIATURE", "c1-NORMAL", card)),
            cards(blikFeatureOn = false)
        )
    }

    @Test
    fun `BLIK is listed when its feature is on, disabled while it is required`() {
        val listed = cards(blikFeatureOn = true).first()
        assertEquals(blik, listed.paymentMethodModel)
        // A required BLIK is listed as activated but not selected, not enabled and with no
        // dedicated payment app selected.
        assertEquals(listOf(true, false, false, false), listOf(listed.isActivated, listed.isSelected, listed.isEnabled, listed.isDedicatedPaymentAppSelected))
    }
}
