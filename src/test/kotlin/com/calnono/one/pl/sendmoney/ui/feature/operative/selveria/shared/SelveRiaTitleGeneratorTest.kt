/*
 * Builds one tax transfer model with fixed account, payer and form data, varying only the tax
 * office's payer identifier, the period and the obligation. It then checks the title string that
 * SelveRiaTitleGenerator produces with a real TaxPeriodCodeFormatter.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.shared

import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.pl.sendmoney.domain.model.selveria.CylaRelModel
import com.calnono.one.pl.sendmoney.domain.model.selveria.TaxFormsDictionaryModel
import com.calnono.one.pl.sendmoney.domain.model.selveria.TaxPayerModel
import com.calnono.one.pl.sendmoney.domain.model.selveria.periods.PeriodType
import com.calnono.one.pl.sendmoney.domain.usecase.selveria.TaxPeriodCodeFormatter
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.payers.idsource.TaxPayerIdSource
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import selveria.SelveRiaBankAccountModel
import selveria.period.PeriodNumber
import selveria.period.TaxPeriodModel

class SelveRiaTitleGeneratorTest {

    /**
     * The payer carries a passport id but the id source is TAX_NUMBER, and the expected titles use
     * the tax number 5260250274 with an N mark unless the office's own identifier is given.
     */
    private fun title(irpPayer: CylaRelModel.IrpPayerIdentifier?, period: TaxPeriodModel?, obligation: String?) =
        SelveRiaTitleGenerator(TaxPeriodCodeFormatter()).generate(
            SelveRiaModel(
                bankAccount = SelveRiaBankAccountModel("1", "Main", "12345678901234567890123456", AmountModel(BigDecimal.TEN), true, null, null, null, 1),
                vatBankAccount = null,
                payer = TaxPayerModel("ACME", null, "5260250274", TaxPayerModel.IdType.PASSPORT, "AB123"),
                payerIdSource = TaxPayerIdSource.TAX_NUMBER,
                cylaRel = CylaRelModel(name = "Tax office", accountNumber = "98765432109876543210987654", city = null, transactionTitle = null,
                    validTo = null, taxFormType = null, accountType = null, irpPayerIdentifier = irpPayer),
                dictionary = TaxFormsDictionaryModel(null, null, "PIT-37", 1, emptySet(), true),
                transferDate = null,
                amount = AmountModel(BigDecimal.TEN),
                obligationIdentifier = obligation,
                taxPeriod = period
            )
        )

    @Test
    fun `the tax transfer title carries payer, period, form and obligation, wrapped at 35 characters`() {
        // A monthly period in year 2024, month 3, which the expected title codes as 24M03.
        val march = TaxPeriodModel(PeriodNumber.NamedPeriod("2024"), PeriodType.MONTH, PeriodNumber.NumberedPeriod(3))
        // The first 35 characters end in the middle of PIT-37: /TI/N5260250274 is 15, /OKR/24M03
        // brings it to 25 and /SFP/PIT-3 to 35. The title therefore continues after a // break
        // with 7 and then the obligation under /TXT/.
        assertEquals("/TI/N5260250274/OKR/24M03/SFP/PIT-3//7/TXT/ABC", title(null, march, "ABC"))
    }

    @Test
    fun `the tax office's own payer identifier wins and a missing period is coded 0`() {
        val irp = CylaRelModel.IrpPayerIdentifier("85010112345", TaxPayerModel.IdType.SOCIAL_SECURITY_NUMBER)
        // This title is 33 characters, so no break appears, and the blank obligation adds no /TXT/
        // part; the social security number gets a P mark.
        assertEquals("/TI/P85010112345/OKR/0/SFP/PIT-37", title(irp, null, " "))
    }
}
