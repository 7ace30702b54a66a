/*
 * Closed set of the two outcomes the error mapper can return.
 */
package braravio.error

sealed class BraraVioErrorResult {
    object Specific : BraraVioErrorResult()
    object Generic : BraraVioErrorResult()
}
