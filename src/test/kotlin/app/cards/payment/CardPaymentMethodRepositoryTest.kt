/*
 * Builds a real CardPaymentMethodRepository over fakes for the card source and BLIK, with real
 * mappers and a kid-flag store backed by the Robolectric context. The card source always yields an
 * empty list, so every success result is an empty list and each test turns on BLIK alone.
 */
package app.cards.payment

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.cards.data.CardsDataSource
import app.core.result.Result2
import app.kids.KidsAppLocalDataSource
import app.pan.MaskedPanFormatter
import blik4.BlikApi
import card.CardEligibility
import com.calnono.flame.testing.fake
import com.calnono.one.pl.data.remote.blik.dto.BlikErrorDto
import contactless.state.AppSelectionState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import paymentmethods.mapping.BlikEwalletMapper
import paymentmethods.mapping.PolandCardMapper

/**
 * Retail payment methods ask BLIK for the e-wallets with the stored kid flag; the "no e-wallet"
 * codes leave just the cards, any other BLIK failure fails the whole call as Unselected.
 */
@RunWith(RobolectricTestRunner::class)
class CardPaymentMethodRepositoryTest {
    /**
     * Records each flag passed to getEwalletsForKid, so a test can tell whether BLIK was asked and
     * with what value.
     */
    private val kidFlags = mutableListOf<Boolean>()

    private fun repository(blikError: BlikErrorDto): CardPaymentMethodRepository {
        val cards = fake<CardsDataSource> { name, _ ->
            if (name == "getCards") Result2.Success(emptyList<Any>()) else throw UnsupportedOperationException(name)
        }
        // Every e-wallet call fails with the given error; any other BLIK call throws.
        val blik = fake<BlikApi> { name, args ->
            if (name == "getEwalletsForKid") {
                kidFlags += args[0] as Boolean
                Result2.Failure(blikError)
            } else throw UnsupportedOperationException(name)
        }
        val kids = KidsAppLocalDataSource(ApplicationProvider.getApplicationContext<Context>())
        // Stored before the repository is built; the retail test expects this true to reach BLIK.
        kids.isUserUnder13 = true
        return CardPaymentMethodRepository(
            cards, blik, PolandCardMapper(MaskedPanFormatter()), BlikEwalletMapper(MaskedPanFormatter()), CardEligibility(), kids
        )
    }

    @Test
    fun noEwalletCodeLeavesJustTheCards() {
        // With code 706 the expected result is the cards alone, here empty, after exactly one BLIK
        // call with the flag true.
        assertEquals(Result2.Success(emptyList<Any>()), repository(BlikErrorDto(null, 706)).getPaymentMethods(isRetail = true))
        assertEquals(listOf(true), kidFlags)
    }

    @Test
    fun otherBlikFailureFailsAsUnselected() {
        assertEquals(Result2.Failure(AppSelectionState.Unselected), repository(BlikErrorDto(1, 2)).getPaymentMethods(isRetail = true))
    }

    @Test
    fun nonRetailNeverAsksBlik() {
        assertEquals(Result2.Success(emptyList<Any>()), repository(BlikErrorDto(1, 2)).getPaymentMethods(isRetail = false))
        // Non-retail still gives the cards even though BLIK would fail, and the flag list shows
        // BLIK was never called.
        assertEquals(emptyList<Boolean>(), kidFlags)
    }
}
