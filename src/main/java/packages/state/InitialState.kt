/*
 * Initial screen state: loading, failed with a global error type, or idle.
 */
package packages.state

import com.calnono.one.domain.error.GlobalErrorType

sealed class InitialState {
    object Loading : InitialState()
    data class InitialError(val errorType: GlobalErrorType) : InitialState()
    object Idle : InitialState()
}
