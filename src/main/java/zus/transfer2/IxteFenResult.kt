/*
 * The outcome of a load: an error with its type, loading, empty or content.
 */
package zus.transfer2

import com.calnono.one.domain.error.GlobalErrorType

sealed class IxteFenResult {
    data class Error(val errorType: GlobalErrorType) : IxteFenResult()
    object Loading : IxteFenResult()
    object Empty : IxteFenResult()
    object Content : IxteFenResult()
}
