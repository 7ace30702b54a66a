/*
 * Defines the closed set of events for the top-up flow. Lifecycle signals such as start, retry,
 * open and close are payload-free singletons. The others carry contacts, accounts, operators,
 * amounts or a phone-check response. Because the class is sealed, a `when` over it can be
 * exhaustive without an else branch.
 */
package topup.state

import topup.TopupAmountSelectableModel as TopupAmountSelectable
import com.calnono.one.domain.error.GlobalErrorType
import topup.TopupBankAccountModel
import topup.TopupCheckPhoneResponseModel
import topup.TopupContactModel
import topup.TopupOperatorModel
import topup.TopupPhoneContactModel
import topup.contact.TopupContactDataItem

sealed class TopupEvent {
    object Started : TopupEvent()
    object Dismissed : TopupEvent()
    data class InitialError(val errorType: GlobalErrorType) : TopupEvent()
    object Retried : TopupEvent()
    object Cleared : TopupEvent()
    object Opened: TopupEvent()
    object Closed: TopupEvent()
    /**
     * Plain classes like this one compare by identity rather than by contents, unlike the data
     * classes here. Two such events holding equal lists are therefore not equal.
     */
    class CachePhoneContacts(val phoneContacts: List<TopupPhoneContactModel>): TopupEvent()
    data class CacheSantanderContacts(val santanderContacts: List<TopupContactModel>): TopupEvent()
    class PhoneContactsLoaded(val phoneContacts: List<TopupPhoneContactModel>): TopupEvent()
    /**
     * selectedAccount is nullable, so this event can carry a list of accounts with none of them
     * chosen.
     */
    data class CacheAccounts(val bankAccounts: List<TopupBankAccountModel>, val selectedAccount: TopupBankAccountModel?): TopupEvent()
    data class CacheOperators(val gsmOperators: List<TopupOperatorModel>): TopupEvent()
    data class OperatorRecognized(val gsmOperator: TopupOperatorModel): TopupEvent()
    data class AmountListUpdated(val newItems: List<TopupAmountSelectable>): TopupEvent()
    class ResponseReceived(val response: TopupCheckPhoneResponseModel): TopupEvent()
    class AmountsLoaded(val amounts: List<TopupAmountSelectable>): TopupEvent()
    class PhoneContactSelected(val phoneContact: TopupContactDataItem): TopupEvent()
    class AmountEntered(val amount: Int): TopupEvent()
    class AmountSelected(val amount: Int): TopupEvent()


}
