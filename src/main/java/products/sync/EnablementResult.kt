/*
 * Sealed result of an enablement check; NotEnabled is a singleton case.
 */
package products.sync

sealed class EnablementResult {

    data object NotEnabled : EnablementResult()
}
