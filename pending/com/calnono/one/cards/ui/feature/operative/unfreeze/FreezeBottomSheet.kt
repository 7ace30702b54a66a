/*
 * Shows a bottom sheet that asks the user to confirm freezing a card. onAttach injects
 * cardsTracker from the application's CardsComponent. onCreateDialog then logs the information
 * screen and sets the sheet configuration before the base dialog is built. The Compose layout
 * shows a lock icon, a title, a text, and a freeze button and a cancel button. Freeze dismisses
 * the sheet and opens CardUnfreezeFreezeStartDialogFragment with CARD_OFF, while cancel only
 * dismisses it.
 */
package com.calnono.one.cards.ui.feature.operative.unfreeze

import accessibility.tag
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.style.TextAlign
import app.cards.injection.CardsComponent
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.bottomsheet.BottomSheet
import com.calnono.flame.components.view.bottomsheet.BottomSheetContent as BottomSheetUi
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import com.calnono.flame.components.view.button.ButtonColors as ButtonColors2
import com.calnono.flame.components.view.button.ButtonSize
import com.calnono.flame.components.view.button.PelmeTor
import com.calnono.one.cards.common.tracker.CardsTrackerTag
import com.calnono.one.cards.domain.model.operative.unfreeze.CardUnfreezeFreezeType
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import component.ComponentProvider
import app.common.view.showDialogSafely
import icons.DrawableIds
import javax.inject.Inject
import app.resources5.ResourceIds2
import app.bottomsheet2.BottomSheetConfig
import themeconfig.FlameConfig
import app.cards.tracker.CardsTracker
import typography.FlameTypography

class FreezeBottomSheet : BottomSheet() {

    /**
     * Filled by component.inject in onAttach, which the Fragment lifecycle runs before
     * onCreateDialog reads this field.
     */
    @Inject
    lateinit var cardsTracker: CardsTracker

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the cards component exposed by the application context
        val component = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.component as? CardsComponent }
            .firstOrNull()
            ?: run {
                // This branch is reached when the application context is not a ComponentProvider,
                // or when its component is not a CardsComponent. The error message then names the
                // missing component class.
                val simpleName = CardsComponent::class.java.simpleName
                throw IllegalStateException(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        // Fills the @Inject fields of this sheet, which here means cardsTracker.
        component.inject(this)
    }

    /**
     * Each read of this property wraps the layout in a new Compose content object.
     */
    override val ui: BottomSheetUi
        get() = BottomSheetUi.Compose {
            FreezeSheetFragmentLayout()
        }

    @Composable
    private fun FreezeSheetFragmentLayout(config: FlameConfig = FlameConfigState.config) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(
                start = config.spacing.contentPadding(),
                end = config.spacing.contentPadding(),
                bottom = config.spacing.contentPadding()
            ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null content description keeps screen readers from announcing the icon.
            // Color.Unspecified applies no tint, so the drawable keeps its own colours.
            Icon(
                painter = painterResource(DrawableIds.lockIcon),
                contentDescription = null,
                tint = Color.Unspecified,
                modifier = Modifier.tag("icn_one_lock_icon")
            )

            Text(
                text = StringLoader.getString(ResourceIds2.freezeCardTitle),
                modifier = Modifier.tag("freezeUnfreeze_title_freezeCard").semantics {
                    // A traversal index of -1 is lower than the default of 0, so accessibility
                    // services reach the title before its siblings.
                    traversalIndex = -1f
                },
                style = FlameTypography.titleStyle(true),
                textAlign = TextAlign.Center
            )
            Spacer(
                modifier = Modifier.height(config.spacing.itemSpacing)
            )
            Text(
                text = StringLoader.getString(ResourceIds2.freezeCardText),
                modifier = Modifier.tag("freezeUnfreeze_text_freezeCard"),
                style = FlameTypography.bodyStyle(true),
                textAlign = TextAlign.Center
            )
            Spacer(
                modifier = Modifier.height(config.spacing.itemSpacing)
            )
            // The loaded button string serves as the visible label, and its .text serves as the
            // spoken description. buttonLabel gives the button a fixed identifier.
            PelmeTor(
                colors = ButtonColors2.SecondaryColors,
                buttonSize = ButtonSize.Medium(fullWidth = true),
                buttonText = StringLoader.getString(ResourceIds2.freezeCardButton),
                isFullWidth = true,
                contentDescription = StringLoader.getString(ResourceIds2.freezeCardButton).text,
                buttonLabel = "pelmeTor_freezeTheCard",
                onClick = { onFreezeClicked() }
            )
            Spacer(
                modifier = Modifier.height(config.spacing.itemSpacing)
            )
            // The cancel button uses the same setup with tertiary colours, and its click only
            // dismisses the sheet.
            PelmeTor(
                colors = ButtonColors2.TertiaryColors,
                buttonSize = ButtonSize.Medium(fullWidth = true),
                buttonText = StringLoader.getString(ResourceIds2.cancelButton),
                isFullWidth = true,
                contentDescription = StringLoader.getString(ResourceIds2.cancelButton).text,
                buttonLabel = "pelmeTor_cancel",
                onClick = { onCancelClicked() }
            )
            Spacer(
                modifier = Modifier.height(config.spacing.itemSpacing)
            )
        }
    }

    /**
     * The screen is tracked each time a dialog is created, which includes recreation after a
     * configuration change.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        cardsTracker.trackScreenWithDefaults(
            screenName = CardsTrackerTag.CardsTurnOnOff.CARDS_TURN_OFF_INFORMATION_SCREEN
        )
        // The config is assigned before calling super, so it is already in place while the base
        // class builds the dialog. The sheet opens collapsed and cannot be swiped, but it can
        // still collapse.
        bottomSheetViewModel.config = (
            BottomSheetConfig(
                type = SheetStateType.CollapsedState,
                contentDescription = BottomSheetConfig.BottomSheetContentDescription(
                    contentDescription = getString(ResourceIds2.freezeSheetDescription)
                ),
                isSwipeable = false,
                isCollapsable = true
            )
        )

        return super.onCreateDialog(savedInstanceState)
    }

    private fun onCancelClicked() {
        dismiss()
    }

    /**
     * The sheet dismisses itself first. It then shows the start dialog through
     * parentFragmentManager, the same manager that hosts this sheet.
     */
    private fun onFreezeClicked() {
        dismiss()
        // CARD_OFF selects the freeze operation, and UnfreezeToastHost maps that value to the
        // freeze success text.
        CardUnfreezeFreezeStartDialogFragment.newInstance(
            cardOperation = CardUnfreezeFreezeType.CARD_OFF
        ).showDialogSafely(parentFragmentManager)
    }
}
