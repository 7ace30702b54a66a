/*
 * Defines a composable slot for a transfer input switch, taking a click callback and the input
 * view state. Anvil binds SwitchInputContentImpl to this interface in AppScope, and @AppScope
 * keeps one instance per scope.
 */
package app.sendmoney.transfer

import androidx.compose.runtime.Composable
import com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.input.ViewState as TransferInputViewState
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
interface SwitchInputContent {

    @Composable
    fun content(
        onClick: () -> Unit,
        viewState: TransferInputViewState
    )

    @AppScope
    @ContributesBinding(scope = AppScope::class)
    class SwitchInputContentImpl : SwitchInputContent {

        @Composable
        override fun content(
            onClick: () -> Unit,
            viewState: TransferInputViewState
        ) {
        }
    }
}
