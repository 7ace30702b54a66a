package com.calnono.one.pl.sendmoney.ui.feature.operative.transfer.model

import com.calnono.one.pl.sendmoney.domain.model.transfer.PolandSendMoneyErrorDomainType
import org.junit.Assert.assertEquals
import org.junit.Test
import resources.StringIds

/**
 * The Poland transfer's failure screen (PolandSendMoneyErrorType.fromDomainType): each refusal the domain knows is
 * shown as the screen type of the same name; an invalid account is the only one whose button
 * leads to the accounts, every other one offers the balance without an action.
 */
class PolandSendMoneyErrorTypeTest {

    @Test
    fun eachDomainRefusalIsShownAsItsOwnScreen() {
        PolandSendMoneyErrorDomainType.values().forEach { domain ->
            val shown = PolandSendMoneyErrorType.fromDomainType(domain)
            assertEquals(domain.name, shown.name)
        }
        assertEquals(
            PolandSendMoneyErrorType.values().size,
            PolandSendMoneyErrorDomainType.values().map(PolandSendMoneyErrorType::fromDomainType).toSet().size
        )
    }

    @Test
    fun onlyAnInvalidAccountLeadsToTheAccounts() {
        val withAction = PolandSendMoneyErrorType.values().filter { it.hasAction }
        assertEquals(listOf(PolandSendMoneyErrorType.INVALID_ACCOUNT), withAction)
        assertEquals(StringIds.seeAccounts, PolandSendMoneyErrorType.INVALID_ACCOUNT.buttonText)
        PolandSendMoneyErrorType.values().filter { !it.hasAction }.forEach { assertEquals(StringIds.seeAccountBalance, it.buttonText) }
    }
}
