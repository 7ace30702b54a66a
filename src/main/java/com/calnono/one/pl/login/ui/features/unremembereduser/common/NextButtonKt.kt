/*
 * Renders a full-width primary FlamePelmeTor button for the unremembered-user screens. Its label
 * comes from a string resource id. Its semantics node carries the shared next-button tag from
 * TestTag. Each click hides the software keyboard before running the caller's onClick.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.common

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.button.ending.ButtonDecoration
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout
import com.calnono.flame.components.view.v2.button.ending.PelmeTorType
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor
import pelmetor.PelmeTorData
import pelmetor.PelmeTorInteraction
import androidx.compose.ui.res.stringResource
import strings.ResourceIds

@Composable
internal fun UnrememberedNextButton(
    modifier: Modifier = Modifier,
    text: Int = ResourceIds.nextButtonLabel,
    onClick: () -> Unit = {}
) {
    // CompositionLocals can only be read during composition, so the controller is captured here
    // for the click lambda; it may be null.
    val keyboard = LocalSoftwareKeyboardController.current

    FlamePelmeTor(
        modifier = modifier
            .padding(FlameConfigState.config.spacing.medium)
            .semantics(mergeDescendants = false) {
                applyTestTag()
            },
        data = PelmeTorData(title = stringResource(text)),
        decoration = ButtonDecoration(
            layout = ButtonLayout.Large(fullWidth = true),
            type = PelmeTorType.Primary
        ),
        interaction = PelmeTorInteraction(
            onClick = {
                hideKeyboardAndRun(keyboardController = keyboard, onClick = onClick)
            }
        )
    )
}

private fun SemanticsPropertyReceiver.applyTestTag() {
    testTag = TestTag.NextButtonTestTag.tag
}

private fun hideKeyboardAndRun(
    keyboardController: SoftwareKeyboardController?,
    onClick: () -> Unit
) {
    // The hide runs before onClick, so the keyboard is already dismissed when the handler acts; a
    // null controller skips only the hide.
    keyboardController?.hide()
    onClick()
}
