/*
 * Three mutually exclusive start-up states; only InitialError carries data, a GlobalErrorType.
 */
package app.qr.details

import com.calnono.one.domain.error.GlobalErrorType

sealed interface InitialState {
    
    object Loading : InitialState

    data class InitialError(val errorType: GlobalErrorType) : InitialState
    
    object Idle : InitialState
}
