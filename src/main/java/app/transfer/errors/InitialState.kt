/*
 * Sealed states running from idle through loading to finished or an error. NotEnoughFunds carries
 * the shortfall as a String rather than an amount model.
 */
package app.transfer.errors

import com.calnono.one.domain.error.GlobalErrorType

sealed class InitialState {
    object Idle : InitialState()

    data class NotEnoughFunds(val lackingAmount: String) : InitialState()

    data class InitialError(val errorType: GlobalErrorType) : InitialState()

    object Loading : InitialState()

    object Finished : InitialState()
}
