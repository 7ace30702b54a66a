/*
 * Wraps another MelmeRenDetailsUi. The item list is handed unchanged to the injected delegate, but
 * the options container is replaced by one full-width, 48dp-high, elevated, clickable surface
 * whose content comes from MelmeRenDetailsUiSingletons. A click on it sends OnTransferActionClick
 * with DialogEvent.CANCEL through the caller's onAction. Anvil's ContributesBinding contributes
 * the class as the MelmeRenDetailsUi binding in AppScope.
 */
package poland.melmeren.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject

import injection.config.AppScope
import com.calnono.one.pl.scheduled.transfer.ui.operative.detail.MelmeRenDetailsAction
import com.calnono.one.pl.scheduled.transfer.ui.operative.detail.MelmeRenDetailsState
import com.calnono.one.pl.scheduled.transfer.ui.operative.detail.MelmeRenDetailsUi

@ContributesBinding(AppScope::class)
internal class DetailsUiWrapper @Inject constructor(
    private val delegate: MelmeRenDetailsUi,
) : MelmeRenDetailsUi {

    @Composable
    override fun MelmeRenOptionsContainer(onAction: (MelmeRenDetailsAction) -> Unit) {
        // Padding comes before fillMaxWidth, so the surface fills the width that is left after
        // 16dp is taken off each side.
        val baseModifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .height(48.dp)

        // remember is keyed on onAction, so the same click lambda is kept across recompositions
        // while the callback is unchanged, and a new one is built only when onAction changes.
        val onClick = remember(onAction) { { onCancelClick(onAction) } }
        Surface(
            shape = RoundedCornerShape(4.dp),
            modifier = baseModifier.clickable(role = Role.Button, onClick = onClick),
            elevation = 4.dp,
            content = MelmeRenDetailsUiSingletons.cancelButtonContent(),
        )
    }

    @Composable
    override fun MelmeRenDetailsItemsList(
        state: MelmeRenDetailsState,
        onAction: (MelmeRenDetailsAction) -> Unit,
    ) {
        // Item rows are drawn entirely by the delegate, with the same state and callback.
        delegate.MelmeRenDetailsItemsList(state, onAction)
    }

    private fun onCancelClick(onAction: (MelmeRenDetailsAction) -> Unit) {
        onAction(
            MelmeRenDetailsAction.OnTransferActionClick(
                MelmeRenDetailsAction.DialogEvent.CANCEL,
            )
        )
    }

}
