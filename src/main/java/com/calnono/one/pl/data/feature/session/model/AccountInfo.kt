/*
 * Groups String-keyed caches of account data, such as BIC entries, history pages, details and
 * send-money account lists, in one holder. The scheduled-transfer and regular-transfer maps start
 * null while the others start empty, so readers must handle "never set" separately from "set but
 * empty".
 */
package com.calnono.one.pl.data.feature.session.model

import androidx.annotation.Keep
import common.BicEntry
import com.calnono.one.pl.data.remote.accounts.dto.PolandAccountDetailDTO
import com.calnono.one.pl.data.remote.accounts.dto.PolandAccountHistorySearchListDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.SendMoneyAccountDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.StandingOrdersTransferDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.TransactionsDTO

/**
 * Keep stops code shrinking from removing or renaming this class and its members.
 */
@Keep
class AccountInfo {
    /**
     * bicMap is a val, so its map can only be filled in place. The other maps are vars and can
     * also be replaced wholesale.
     */
    val bicMap: MutableMap<String, BicEntry> = mutableMapOf()
    var accountTransactionList: MutableMap<String, PolandAccountHistorySearchListDTO> = mutableMapOf()
    var accountDetail: MutableMap<String, PolandAccountDetailDTO> = mutableMapOf()
    var sendMoneyAccountsList: MutableMap<String, List<SendMoneyAccountDTO>> = mutableMapOf()
    var sendMoneyForCreditList: MutableMap<String, List<SendMoneyAccountDTO>> = mutableMapOf()
    var accountsWithScheduledTransfers: MutableMap<String, List<TransactionsDTO>>? = null
    var accountsWithRegularTransfers: MutableMap<String, List<StandingOrdersTransferDTO>>? = null
}
