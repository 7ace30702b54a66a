/*
 * Text input state exposing a visual transformation and a length limit; the app-scoped
 * implementation keeps the defaults, None and 0, and setText does nothing.
 */
package ui.state

import androidx.compose.ui.text.input.VisualTransformation as X_2
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
interface TextInputState {
    val value: X_2
        get() = X_2.None

    fun setText(value: String) {
    }

    val maxLength: Int
        get() = 0

    @AppScope
    @ContributesBinding(AppScope::class)
    class TextInputStateImpl : TextInputState
}
