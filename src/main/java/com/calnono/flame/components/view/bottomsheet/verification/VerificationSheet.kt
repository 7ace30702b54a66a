/*
 * Shows a bottom sheet with an optional header, icon, title, description, sub-description and up
 * to three buttons, all drawn in Compose from a VerificationModel read out of a view model shared
 * with the parent fragment. A model set on the sheet before creation is pushed into that view
 * model in onCreate, and the composable content then reads it back through the view model's state
 * flow. Button taps are reported to the view model as SheetEvent objects carrying sheetTag. While
 * the view is resumed, the sheet also listens to the view model's events and dismisses itself when
 * a close event names its tag.
 */
package com.calnono.flame.components.view.bottomsheet.verification

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.calnono.flame.components.utils.isFontScalingEnabled
import com.calnono.flame.components.view.bottomsheet.BottomSheet
import com.calnono.flame.components.view.bottomsheet.BottomSheetContent
import com.calnono.flame.components.view.button.ActionLink
import com.calnono.flame.components.view.button.ActionLinkType
import com.calnono.flame.components.view.button.ButtonColors
import com.calnono.flame.components.view.button.ButtonSize
import com.calnono.flame.components.view.button.PelmeTor
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel.SheetEvent
import app.bottomsheet2.BottomSheetConfig
import accessibility.toAnnotatedString
import accessibility.tag as withTestTag
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.theme.text.FlameComposeTextStyle
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel.ButtonInfo
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel.ButtonsLayout.HorizontalButtons
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel.ButtonsLayout.HorizontalInvertedButtons
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel.ButtonsLayout.VerticalButtons
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel.VerticalButtonsWidth

/**
 * Sheet showing generic information.
 */
class VerificationSheet : BottomSheet() {

    /**
     * @hide
     */
    val viewModel: VerificationSheetViewModel by viewModels(ownerProducer = { requireParentFragment() })
    /**
     * The base class receives this same instance, so it shares the view model scoped to the parent
     * fragment rather than one scoped to the sheet.
     */
    override val bottomSheetViewModel get() = viewModel

    /**
     * FlameModel to be loaded.
     */
    var model: VerificationModel? = null

    /**
     * Runs before onViewCreated, so a model set before the sheet is shown reaches the view model
     * before the Compose content first reads its state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet recreated by the system is a new instance whose model field is null, because the
        // field is not written to the Bundle. In that case the step is skipped and the view
        // model's state is left as it is.
        model?.let { viewModel.updateState(it) }
    }

    /**
     * Runs after the dialog is dismissed by any path: a button with dismiss-on-click, a matching
     * close event, or the user closing the sheet.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Reports the close to the shared view model with this sheet's tag, after the base class
        // has handled the dismissal.
        viewModel.closeDialog(sheetTag)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection is tied to the view lifecycle, so it stops when the view is destroyed and
        // restarts for a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least RESUMED. It is cancelled when the
            // sheet drops below that state and starts again on the next resume, so this collector
            // does not run while the sheet is paused.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // The view model is shared by every sheet under the same parent, so each event is
                // filtered. Only a CloseDialogEvent whose key equals this fragment's tag, arriving
                // while the fragment is still added, leads to a dismiss.
                viewModel.events.onEach { event ->
                    if (event is SheetEvent.CloseDialogEvent && event.key == tag && isAdded) {
                        dismiss()
                    }
                }.collect()
            }
        }
    }

    /**
     * @hide
     */
    override val ui: BottomSheetContent
        get() = BottomSheetContent.Compose {
            // collectAsState recomposes this content each time the view model emits a new state,
            // so the layout always reflects the latest model.
            val state by viewModel.state.collectAsState()
            // A state that is not a VerificationModel closes the sheet
            val verificationModel = try {
                // A state of another type throws ClassCastException. A null state throws as well,
                // because the cast is to a non-null type. Both are caught below.
                state as VerificationModel
            } catch (e: Exception) {
                // Dismissal is requested from inside composition, and the block then yields null,
                // so nothing is drawn for that state.
                dismiss()
                sheetTag
                null
            }
            // Content is composed only for a state that passed the cast. It is drawn with the
            // config held by the view model.
            verificationModel?.let {
                VerificationContent(it, viewModel.config)
            }
        }

    /**
     * The click is always reported first. The sheet is dismissed afterwards only when the button's
     * isEnableDismissOnClick is true, and otherwise it stays open. The secondary and tertiary
     * handlers below follow the same order with their own event types.
     */
    private fun onPrimaryClick(buttonInfo: ButtonInfo) {
        viewModel.onClick(SheetEvent.PrimaryClickEvent(sheetTag))
        if (buttonInfo.isEnableDismissOnClick) {
            dismiss()
        }
    }

    private fun onSecondaryClick(buttonInfo: ButtonInfo) {
        viewModel.onClick(SheetEvent.SecondaryClickEvent(sheetTag))
        if (buttonInfo.isEnableDismissOnClick) {
            dismiss()
        }
    }

    private fun onTertiaryClick(buttonInfo: ButtonInfo) {
        viewModel.onClick(SheetEvent.TertiaryClickEvent(sheetTag))
        if (buttonInfo.isEnableDismissOnClick) {
            dismiss()
        }
    }

    /**
     * Maps the model's width choice to a modifier for the vertical button column.
     */
    @Composable
    private fun getWidthModifier(verticalButtonsWidth: VerticalButtonsWidth): Modifier {
        return when (verticalButtonsWidth) {
            // IntrinsicSize.Max makes the column as wide as the widest child's maximum intrinsic
            // width, instead of as wide as the sheet.
            VerticalButtonsWidth.IntrinsicSize -> Modifier.width(IntrinsicSize.Max)
            // MaxWidth stretches the column across the whole available width.
            VerticalButtonsWidth.MaxWidth -> Modifier.fillMaxWidth()
        }
    }

    /**
     * Verification content.
     */
    @Composable
    fun VerificationContent(model: VerificationModel, bottomSheetConfig: BottomSheetConfig) {
        // All gaps come from the theme in the config: sizeSpacing05 between stacked elements and
        // sizeSpacing02 between side-by-side buttons.
        val spacing = bottomSheetConfig.flameTheme.spacing
        // Elements are stacked top to bottom in a fixed order: header, icon, title, description,
        // sub-description, then buttons. Each element is skipped when its model field is null.
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            model.composableHeader?.let { header ->
                header()
                // Padding only on top gives this spacer a height of sizeSpacing05 and no width.
                // Every element present is followed by such a gap.
                Spacer(modifier = Modifier.padding(top = spacing.sizeSpacing05))
            }

            // The icon block appears only when the model has an icon and that icon yields a
            // non-null painter.
            val painter = model.icon?.painter
            if (painter != null) {
                var modifier: Modifier = Modifier.withTestTag("${sheetTag}_image")
                // The size is chosen case by case, and the test tag is kept in each case. With
                // both iconWidth and iconHeight set, both are applied. With only iconWidth set,
                // for example, only the width is fixed and the height follows the painter. With
                // neither set, the icon keeps its intrinsic size.
                if (model.iconWidth != null && model.iconHeight != null) {
                    modifier = Modifier.withTestTag("${sheetTag}_image").size(model.iconWidth!!, model.iconHeight!!)
                } else if (model.iconWidth != null) {
                    modifier = Modifier.withTestTag("${sheetTag}_image").width(model.iconWidth!!)
                } else if (model.iconHeight != null) {
                    modifier = Modifier.withTestTag("${sheetTag}_image").height(model.iconHeight!!)
                }
                Icon(
                    painter = painter,
                    contentDescription = bottomSheetConfig.contentDescription.contentDescription,
                    modifier = modifier,
                    tint = model.iconColor ?: Color.Unspecified
                )
                Spacer(modifier = Modifier.padding(top = spacing.sizeSpacing05))
            }

            // Title, description and sub-description are all centred, and each passes
            // model.fontScaling to its text style. Their test tags are built from sheetTag with
            // the suffixes _title, _text and _subText.
            model.title?.let {
                Text(
                    text = it,
                    modifier = Modifier
                        .withTestTag("${sheetTag}_title"),
                    textAlign = TextAlign.Center,
                    style = FlameComposeTextStyle.h3Bold(model.fontScaling)
                )
                Spacer(modifier = Modifier.padding(top = spacing.sizeSpacing05))
            }

            model.description?.let {
                Text(
                    text = it,
                    modifier = Modifier
                        .withTestTag("${sheetTag}_text"),
                    textAlign = TextAlign.Center,
                    style = FlameComposeTextStyle.bodyLargeRegular(model.fontScaling)
                )
                Spacer(modifier = Modifier.padding(top = spacing.sizeSpacing05))
            }

            model.subDescription?.let {
                Text(
                    text = it,
                    modifier = Modifier
                        .withTestTag("${sheetTag}_subText"),
                    textAlign = TextAlign.Center,
                    style = FlameComposeTextStyle.bodyLargeBold(model.fontScaling)
                )
                Spacer(modifier = Modifier.padding(top = spacing.sizeSpacing05))
            }

            // The button layout is picked by the model's ButtonsLayout type. With null, no buttons
            // are drawn and no trailing gap is added.
            when (val buttons = model.buttons) {
                null -> {
                }
                is HorizontalButtons -> {
                    // When isFontScalingEnabled() returns true, the horizontal layout is replaced
                    // by a full-width column, so the buttons are stacked instead of placed side by
                    // side.
                    if (isFontScalingEnabled()) {
                        Column(
                            Modifier.fillMaxWidth(),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The primary button is drawn with ButtonColors.SecondaryColors and
                            // the secondary button with ButtonColors.TertiaryColors. The same
                            // pairing is used in every layout.
                            buttons.buttonPrimary?.let { button ->
                                PelmeTor(
                                    colors = ButtonColors.SecondaryColors,
                                    buttonSize = ButtonSize.Medium(
                                        fullWidth = true,
                                    ),
                                    buttonText = button.title.toAnnotatedString(),
                                    contentDescription = button.contentDescription,
                                    isEnabled = model.fontScaling,
                                    buttonLabel = "${sheetTag}_primaryButton"
                                ) {
                                    onPrimaryClick(button)
                                }
                                Spacer(modifier = Modifier.padding(top = spacing.sizeSpacing05))
                            }

                            buttons.buttonSecondary?.let { button ->
                                PelmeTor(
                                    colors = ButtonColors.TertiaryColors,
                                    buttonSize = ButtonSize.Medium(
                                        fullWidth = true,
                                    ),
                                    buttonText = button.title.toAnnotatedString(),
                                    contentDescription = button.contentDescription,
                                    isEnabled = model.fontScaling,
                                    buttonLabel = "${sheetTag}_secondaryButton"
                                ) {
                                    onSecondaryClick(button)
                                }
                                Spacer(modifier = Modifier.padding(top = spacing.sizeSpacing05))
                            }
                        }

                    } else {
                        // Side-by-side layout with the row centred, primary on the left and
                        // secondary on the right.
                        Row(
                            Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center
                        ) {
                            buttons.buttonPrimary?.let { button ->
                                PelmeTor(
                                    colors = ButtonColors.SecondaryColors,
                                    buttonSize = ButtonSize.Medium(),
                                    buttonText = button.title.toAnnotatedString(),
                                    contentDescription = button.contentDescription,
                                    isEnabled = model.fontScaling,
                                    buttonLabel = "${sheetTag}_primaryButton"
                                ) {
                                    onPrimaryClick(button)
                                }
                            }
                            // Horizontal padding pads both sides, so this spacer is 2 ×
                            // sizeSpacing02 wide. It is placed whether or not either button is
                            // present.
                            Spacer(modifier = Modifier.padding(horizontal = spacing.sizeSpacing02))
                            buttons.buttonSecondary?.let { button ->
                                PelmeTor(
                                    colors = ButtonColors.TertiaryColors,
                                    buttonSize = ButtonSize.Medium(),
                                    buttonText = button.title.toAnnotatedString(),
                                    contentDescription = button.contentDescription,
                                    isEnabled = model.fontScaling,
                                    buttonLabel = "${sheetTag}_secondaryButton"
                                ) {
                                    onSecondaryClick(button)
                                }
                            }
                        }
                    }
                    // Adds one gap below the button group, in both the stacked and the
                    // side-by-side case.
                    Spacer(modifier = Modifier.padding(top = spacing.sizeSpacing05))
                }
                is HorizontalInvertedButtons -> {
                    // The same as HorizontalButtons but in reverse order: the secondary button
                    // comes first, above in the stacked form and on the left in the row.
                    if (isFontScalingEnabled()) {
                        Column(
                            Modifier.fillMaxWidth(),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            buttons.buttonSecondary?.let { button ->
                                PelmeTor(
                                    colors = ButtonColors.TertiaryColors,
                                    buttonSize = ButtonSize.Medium(
                                        fullWidth = true,
                                    ),
                                    buttonText = button.title.toAnnotatedString(),
                                    contentDescription = button.contentDescription,
                                    isEnabled = model.fontScaling,
                                    buttonLabel = "${sheetTag}_secondaryButton"
                                ) {
                                    onSecondaryClick(button)
                                }
                                Spacer(modifier = Modifier.padding(top = spacing.sizeSpacing05))
                            }

                            buttons.buttonPrimary?.let { button ->
                                PelmeTor(
                                    colors = ButtonColors.SecondaryColors,
                                    buttonSize = ButtonSize.Medium(
                                        fullWidth = true,
                                    ),
                                    buttonText = button.title.toAnnotatedString(),
                                    contentDescription = button.contentDescription,
                                    isEnabled = model.fontScaling,
                                    buttonLabel = "${sheetTag}_primaryButton"
                                ) {
                                    onPrimaryClick(button)
                                }
                                Spacer(modifier = Modifier.padding(top = spacing.sizeSpacing05))
                            }
                        }
                    } else {
                        // Row form of the inverted layout: secondary on the left, then the 2 ×
                        // sizeSpacing02 gap, then primary on the right.
                        Row(
                            Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center
                        ) {
                            buttons.buttonSecondary?.let { button ->
                                PelmeTor(
                                    colors = ButtonColors.TertiaryColors,
                                    buttonSize = ButtonSize.Medium(),
                                    buttonText = button.title.toAnnotatedString(),
                                    contentDescription = button.contentDescription,
                                    isEnabled = model.fontScaling,
                                    buttonLabel = "${sheetTag}_secondaryButton"
                                ) {
                                    onSecondaryClick(button)
                                }
                            }
                            Spacer(modifier = Modifier.padding(horizontal = spacing.sizeSpacing02))
                            buttons.buttonPrimary?.let { button ->
                                PelmeTor(
                                    colors = ButtonColors.SecondaryColors,
                                    buttonSize = ButtonSize.Medium(),
                                    buttonText = button.title.toAnnotatedString(),
                                    contentDescription = button.contentDescription,
                                    isEnabled = model.fontScaling,
                                    buttonLabel = "${sheetTag}_primaryButton"
                                ) {
                                    onPrimaryClick(button)
                                }
                            }
                        }
                    }
                    Spacer(modifier = Modifier.padding(top = spacing.sizeSpacing05))
                }
                is VerticalButtons -> {
                    // The only layout that draws the tertiary button. The column's width comes
                    // from getWidthModifier, and each button asks for full width within that
                    // column.
                    Column(
                        getWidthModifier(buttons.verticalButtonsWidth),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Primary, then secondary, each followed by a gap of sizeSpacing05, in the
                        // same order as the stacked horizontal layout.
                        buttons.buttonPrimary?.let { button ->
                            PelmeTor(
                                colors = ButtonColors.SecondaryColors,
                                buttonSize = ButtonSize.Medium(
                                    fullWidth = true,
                                ),
                                buttonText = button.title.toAnnotatedString(),
                                contentDescription = button.contentDescription,
                                isEnabled = model.fontScaling,
                                buttonLabel = "${sheetTag}_primaryButton"
                            ) {
                                onPrimaryClick(button)
                            }
                            Spacer(modifier = Modifier.padding(top = spacing.sizeSpacing05))
                        }

                        buttons.buttonSecondary?.let { button ->
                            PelmeTor(
                                colors = ButtonColors.TertiaryColors,
                                buttonSize = ButtonSize.Medium(
                                    fullWidth = true,
                                ),
                                buttonText = button.title.toAnnotatedString(),
                                contentDescription = button.contentDescription,
                                isEnabled = model.fontScaling,
                                buttonLabel = "${sheetTag}_secondaryButton"
                            ) {
                                onSecondaryClick(button)
                            }
                            Spacer(modifier = Modifier.padding(top = spacing.sizeSpacing05))
                        }

                        // The tertiary choice is shown as a text-only ActionLink rather than a
                        // PelmeTor. It is tagged with sheetTag plus _tertiaryButton and routed to
                        // onTertiaryClick.
                        buttons.buttonTertiary?.let { button ->
                            ActionLink(
                                type = ActionLinkType.NoImageType(
                                    fontScaling = model.fontScaling,
                                ),
                                text = button.title.toAnnotatedString(),
                                contentDescription = button.contentDescription,
                                onClick = {
                                    onTertiaryClick(button)
                                },
                                testTag = "${sheetTag}_tertiaryButton",
                            )
                            // In this layout the last gap comes from whichever button is drawn
                            // last inside the column. No extra gap is added after the column.
                            Spacer(modifier = Modifier.padding(top = spacing.sizeSpacing05))
                        }
                    }
                }
            }
        }
    }

    companion object
}
