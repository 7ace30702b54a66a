/*
 * Lists the navigation outcomes of the contacts flow: an error of some global type, or moving on
 * with a recipient name and phone number.
 */
package blik.state

import com.calnono.one.domain.error.GlobalErrorType

sealed class BlikNavigationEvent {
    data class Error(val errorType: GlobalErrorType) : BlikNavigationEvent()

    data class NavigateNext(val recipientName: String, val phoneNumber: String) : BlikNavigationEvent()
}
