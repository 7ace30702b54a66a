/*
 * Checks which source the easy-pay use case consults and about which transaction. Each fake source
 * exposes a selected transaction whose id carries the source's name, and it records every id
 * passed to getEasyPayOffer into asked. The final list therefore proves both which source was
 * asked and that it was asked about its own selected transaction. The own source answers an offer
 * and the related one answers null, so the returned value also shows which source answered.
 */
package com.calnono.one.accounts.domain.usecase.transactiondetail

import account.easypay.AccountEasyPayCampaignWrapperModel
import account.home.AccountTransactionSource
import app.account.model.AccountTransactionModel
import app.account2.AccountModel
import com.calnono.flame.testing.fake
import com.calnono.one.accounts.domain.model.transaction.AccountTransactionScreenType
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import java.math.BigDecimal
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The transaction detail screen's easy-pay offer: asked of the list the transaction was picked in (the account's own or
 * the related ones) for that list's selected transaction, and only when there is a campaign.
 */
class GetAccountTransactionEasyPayOfferUseCaseTest {

    @Test
    fun theEasyPayOfferIsAskedOfTheScreensOwnListOnlyWithACampaign() = runBlocking {
        val asked = mutableListOf<String>()
        fun source(name: String, offer: Offer?) = object : AccountTransactionSource by fake<AccountTransactionSource>() {
            override val selectedTransaction =
                AccountTransactionModel("$name-tx", AccountModel("acc"), "", null, AmountModel(BigDecimal.ONE), null, null, null)
            override fun getEasyPayOffer(transaction: AccountTransactionModel, accountEasyPayCampaignWrapperModel: AccountEasyPayCampaignWrapperModel): Offer? {
                asked += transaction.id
                return offer
            }
        }
        // The TRANSACTION screen is expected to be served by the first source and
        // RELATED_TRANSACTION by the second.
        val useCase = GetAccountTransactionEasyPayOfferUseCase(source("own", Offer("split")), source("related", null), UnconfinedIoDispatchers)
        fun offer(type: AccountTransactionScreenType, campaign: AccountEasyPayCampaignWrapperModel?) = runBlocking {
            useCase.prepare(GetAccountTransactionEasyPayOfferUseCase.EasyPayOfferInput(type, campaign)).single()
        }

        assertEquals(Offer("split"), offer(AccountTransactionScreenType.TRANSACTION, AccountEasyPayCampaignWrapperModel()))
        assertNull(offer(AccountTransactionScreenType.RELATED_TRANSACTION, AccountEasyPayCampaignWrapperModel()))
        // A null campaign gives no offer and makes no source call. That is why asked holds two
        // entries after three requests.
        assertNull(offer(AccountTransactionScreenType.TRANSACTION, null))
        assertEquals(listOf("own-tx", "related-tx"), asked)
    }
}
