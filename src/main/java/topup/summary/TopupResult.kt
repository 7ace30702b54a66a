/*
 * Lists the four outcomes of a top-up. Only Error carries data; Success, Empty and Loading are
 * singletons and compare by identity.
 */
package topup.summary

import com.calnono.one.domain.error.GlobalErrorType

sealed class TopupResult {
    object Success : TopupResult()
    object Empty : TopupResult()
    object Loading : TopupResult()
    data class Error(val errorType: GlobalErrorType) : TopupResult()
}
