/*
 * Load progress type with exactly two singletons, Loading and Loaded.
 */
package topup

sealed class TopupLoadState {
    object Loading : TopupLoadState()
    object Loaded : TopupLoadState()
}
