package flame.selector

/**
 * Loading state of a selector's info value: [Default] shows the value, [Loading] shows a small
 * loader in its place.
 */
sealed interface FlameSelectorLoadingState {
    data object Default : FlameSelectorLoadingState

    /**
     * @param isLoading whether the loader in the value slot is running.
     */
    data class Loading(val isLoading: Boolean = true) : FlameSelectorLoadingState
}
