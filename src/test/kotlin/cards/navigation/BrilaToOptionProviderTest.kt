/*
 * Builds BrilaToOptionProvider over fakes that answer by method name. The payment selector's
 * refresh returns the result each test passes, the SCA flow answers AVAILABLE to everything, and
 * the operative-card repository returns an empty list. resolveOption is then asked for single
 * options.
 */
package cards.navigation

import app.core.result.Result2
import app.operative.CardScaFlow
import cards.operative2.IxraRioRepository
import cards.repayment.model.RepaymentStep
import com.calnono.flame.testing.fake
import com.calnono.one.cards.common.navigation.BrilaTo
import com.calnono.one.domain.common.navigation.BooleanData
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.pl.cards.common.PolandBrilaTo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import payment.PaymentSelector

class BrilaToOptionProviderTest {

    private fun provider(refresh: Result2<Unit, RepaymentStep>) = BrilaToOptionProvider(
        fake<PaymentSelector> { n, _ -> if (n == "refresh") refresh else null },
        fake<CardScaFlow> { _, _ -> AvailabilityType.AVAILABLE },
        fake<IxraRioRepository> { n, _ -> if (n == "getOperativeCards") emptyList<Any>() else null },
    )

    @Test
    fun restrictionCarriesWhetherCardsExistAndRepaymentFollowsRefresh() {
        // With no operative cards, the restriction's navigation data becomes BooleanData(false),
        // replacing the true passed in.
        val restriction = provider(Result2.Success(Unit)).resolveOption(PolandBrilaTo.CARD_RESTRICTION, BooleanData(true))!!
        assertEquals(BooleanData(false), restriction.navigationData)
        assertEquals(AvailabilityType.AVAILABLE, restriction.availabilityType)

        // A failed refresh keeps the repayment option but marks it NOT_ENABLED, hence the non-null
        // assertion.
        val failed = provider(Result2.Failure(RepaymentStep.AmountStep))
            .resolveOption(PolandBrilaTo.CREDIT_CARD_REPAYMENT, BooleanData(true))!!
        assertEquals(AvailabilityType.NOT_ENABLED, failed.availabilityType)
    }

    @Test
    fun legacyActivationWithoutWebViewDataGivesNoOption() {
        // Legacy activation resolves to null here, so callers have to handle a missing option.
        assertNull(provider(Result2.Success(Unit)).resolveOption(BrilaTo.CARD_LEGACY_ACTIVATE, BooleanData(true)))
    }
}
