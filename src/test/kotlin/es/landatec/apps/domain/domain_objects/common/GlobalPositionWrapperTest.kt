/*
 * Builds a GlobalPositionWrapper with every product list empty except the one under test and
 * checks how totals combine currencies: loans add up in euros, using each loan's counter value
 * where it has one, and insurance savings in mixed currencies have no total.
 */
package es.landatec.apps.domain.domain_objects.common

import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.sanlibrary.v3.common.dto.AmountDTO
import com.calnono.one.sanlibrary.v3.common.dto.CurrencyDTO
import com.calnono.one.sanlibrary.v3.common.dto.InsuranceDTO
import com.calnono.one.sanlibrary.v3.common.dto.LoanDTO
import com.calnono.one.sanlibrary.v3.common.dto.type.CurrencyType
import es.landatec.apps.domain.domain_objects.config.GlobalPositionConfig
import es.landatec.apps.domain.domain_objects.products.account.AccountList
import es.landatec.apps.domain.domain_objects.products.card.CardList
import es.landatec.apps.domain.domain_objects.products.deposit.DepositList
import es.landatec.apps.domain.domain_objects.products.fund.FundList
import es.landatec.apps.domain.domain_objects.products.insurance.InsuranceProtectionList
import es.landatec.apps.domain.domain_objects.products.insurance.InsuranceSaving
import es.landatec.apps.domain.domain_objects.products.insurance.InsuranceSavingList
import es.landatec.apps.domain.domain_objects.products.loan.Loan
import es.landatec.apps.domain.domain_objects.products.loan.LoanList
import es.landatec.apps.domain.domain_objects.products.pension.PensionList
import es.landatec.apps.domain.domain_objects.products.quavaVio.QuavaVioList
import es.landatec.apps.domain.domain_objects.products.stockAccount.StockAccountList
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class GlobalPositionWrapperTest {

    /**
     * Amount in the given currency, built the same way for every product DTO below.
     */
    private fun amount(value: String, currency: CurrencyType) =
        AmountDTO(BigDecimal(value), CurrencyDTO.create(currency))

    /**
     * Only loans and insurance savings can be filled; all other lists and the config are empty
     * defaults.
     */
    private fun wrapper(loans: List<Loan> = emptyList(), savings: List<InsuranceSaving> = emptyList()) =
        GlobalPositionWrapper(
            CardList.create(emptyList(), emptyMap()),
            AccountList.createFromDTO(emptyList(), emptyMap()),
            LoanList(loans),
            PensionList(emptyList()),
            StockAccountList(emptyList()),
            QuavaVioList(emptyList()),
            DepositList.createFromDTO(emptyList(), emptyMap()),
            FundList.createFromDTO(emptyList(), emptyMap()),
            InsuranceSavingList(savings),
            InsuranceProtectionList(emptyList()),
            GlobalPositionConfig.create(),
        )

    @Test
    fun loansTotalIsTheCounterValueInEuros() {
        // Balance of 80 dollars with a counter value of 100 euros; the total takes the 100.
        val converted = LoanDTO().apply {
            currentBalance = amount("80", CurrencyType.DOLLAR)
            countervalueCurrentBalanceAmount = amount("100", CurrencyType.EUR)
        }
        // A euro loan without a counter value counts with its current balance, 50.
        val inEuros = LoanDTO().apply { currentBalance = amount("50", CurrencyType.EUR) }

        // getTotalLoans is called with null and must still return a total.
        val total = wrapper(loans = listOf(Loan.createFromDTO(converted), Loan.createFromDTO(inEuros)))
            .getTotalLoans(null)!!

        // 100 + 50 = 150; compareTo is used because BigDecimal equals would also compare the
        // scale.
        assertEquals(0, BigDecimal("150").compareTo(total.value))
        assertEquals(CurrencyModel.EURO, total.currency)
    }

    @Test
    fun insuranceSavingsInMixedCurrenciesHaveNoTotal() {
        val euros = InsuranceDTO().apply { importeSaldoActual = amount("10", CurrencyType.EUR) }
        val dollars = InsuranceDTO().apply { importeSaldoActual = amount("5", CurrencyType.DOLLAR) }

        // 10 euros and 5 dollars carry no counter values, so there is no common currency and no
        // total.
        val gp = wrapper(savings = listOf(InsuranceSaving.createFromDTO(euros), InsuranceSaving.createFromDTO(dollars)))

        assertNull(gp.getInsuranceSavingTotal(null))
    }
}
