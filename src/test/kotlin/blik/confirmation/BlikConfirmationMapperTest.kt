/*
 * Checks that BlikConfirmationMapper turns the phone-transfer form, the chosen account, the
 * confirmed recipient number and a last string into one request model.
 */
package blik.confirmation

import app.blik.transfer2.CyveRenUiModel
import blik2.BlikBankAccountModel
import blik2.BlikConfirmPhoneTransferNumberModel
import blik2.CyveRenRequestModel
import com.calnono.flame.testing.fake
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.pl.blik.domain.usecase.PhoneNumberNormalizer
import currency.format.CurrencyFormatOptions
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test

class BlikConfirmationMapperTest {
    /**
     * Answers getCurrencyModel with ZLOTY and every other call with null.
     */
    private val options = fake<CurrencyFormatOptions> { n, _ -> if (n == "getCurrencyModel") CurrencyModel.ZLOTY else null }

    @Test
    fun phoneTransferRequestTakesTheOptionsCurrencyAndTheNormalisedNumber() {
        val account = BlikBankAccountModel("1", "Main", "PL61", AmountModel(), true, null, null)

        val request = BlikConfirmationMapper(PhoneNumberNormalizer(), options).map(
            CyveRenUiModel("Anna", "600 100 200", BigDecimal("25.50"), "Dinner"),
            account,
            BlikConfirmPhoneTransferNumberModel("PL27114020040000300201355387", isTransferInternal = true),
            "JAN"
        )

        // The amount 25.50 takes ZLOTY from the options, not from the account's empty amount. The
        // number "600 100 200" loses its spaces and gains 48, becoming 48600100200.
        assertEquals(
            CyveRenRequestModel(
                AmountModel(BigDecimal("25.50"), CurrencyModel.ZLOTY), account, "PL27114020040000300201355387",
                "Anna", "Dinner", "48600100200", true, "JAN"
            ),
            request
        )
    }
}
