package app.lifecycle

import injection.config.AppScope as b_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Represents the state of the application in the background/foreground
 */
@b_2
class BackgroundStateManager {

    /**
     * Starts as true, so the app counts as background until the first start or resume event.
     */
    private val state = MutableStateFlow(true)

    val isBackground: Boolean
        get() = state.value

    fun setBackground(value: Boolean) {
        state.update { value }
    }
}
