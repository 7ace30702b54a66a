/*
 * Shows a bottom sheet dialog with an optional title, description and label, a text input and a
 * button, all driven by a TextFieldSheetViewModel shared with the parent fragment. A model given
 * through setSheetState is pushed into the view model in onCreate, and the Compose content redraws
 * from the view model's state flow. The dialog is built expanded, fit to its content and without a
 * collapsed state, and its height is set when it is shown and again whenever the text input's
 * height changes. Text edits, button clicks and dismissal are reported to the view model with the
 * sheet tag, and a matching CloseDialog event closes the sheet.
 */
package com.calnono.flame.components.view.bottomsheet.textfiled

import accessibility.plainToAnnotatedString
import accessibility.tag
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.theme.text.FlameComposeTextStyle
import com.calnono.flame.components.view.textinput.TextInput
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.calnono.flame.components.view.bottomsheet.BottomSheet
import com.calnono.flame.components.view.bottomsheet.BottomSheetContent
import app.ui.spacing.Spacing
import androidx.compose.ui.unit.Dp
import com.calnono.flame.components.view.button.PelmeTor
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.bottomsheet2.BottomSheetConfig

/**
 * [BottomSheet] dialog with text field.
 */
class TextFieldBottomSheet : BottomSheet() {
    /**
     * The view model belongs to the parent fragment, so this sheet must be shown as a child
     * fragment, and its state outlives the sheet's own recreation.
     */
    private val viewModelDelegate: TextFieldSheetViewModel by viewModels(ownerProducer = {
        requireParentFragment()
    })

    val viewModel: TextFieldSheetViewModel
        get() = viewModelDelegate
    override val bottomSheetViewModel get() = viewModel

    /**
     * Held only until onCreate and not saved to the bundle, so after recreation this is null and
     * the view model keeps its current state.
     */
    private var sheetState: TextFieldModel? = null

    /**
     * Sets state of [TextFieldBottomSheet], where [TextFieldModel]
     * describes what elements of bottom sheet will be visible. That includes - title, description,
     * label, text field and button.
     *
     * @param model the model
     */
    fun setSheetState(model: TextFieldModel?) {
        this.sheetState = model
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setSheetState must be called before onCreate for its model to reach the view model; a
        // null model leaves the view model's state as it is.
        sheetState?.let { viewModel.updateState(it) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val innerDialog: TextFieldDialog = TextFieldDialog(requireContext(), theme)

        // A config set on the sheet replaces the view model's config; without one, the view model
        // keeps its own.
        config?.let { config ->
            viewModel.config = config
        }

        // Runs once the dialog is shown and laid out, so the sheet has a measured height to work
        // from; no extra offset is added.
        innerDialog.setOnShowListener { _ ->
            adjustSheetHeight(innerDialog)

        }
        innerDialog.behavior.isFitToContents = true
        innerDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // With no collapsed state, hiding goes straight from expanded to hidden.
        innerDialog.behavior.skipCollapsed = true

        // A non-cancelable config also stops dragging, so the sheet can't be swiped away, and
        // DialogFragment cancellation by back press or outside touch is turned off.
        if (!viewModel.config.isCancelable) {
            innerDialog.behavior.isDraggable = false
            isCancelable = false
        }

        innerDialog.setTitle(title ?: " ")

        return innerDialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Every dismissal, whether by the user or by a CloseDialog event, is reported to the view
        // model under this sheet's tag.
        viewModel.closeDialog(sheetTag)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is resumed and starts again on each resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.events.onEach { event ->
                    when {
                        // The key must equal this fragment's tag, so other sheets reading the same
                        // view model ignore the event.
                        event is TextFieldSheetViewModel.TextFieldEvent.CloseDialog && event.key == tag -> {
                            // Skips dismiss when the fragment is no longer attached to its host.
                            if (isAdded) {
                                dismiss()
                            }
                        }
                    }
                }.collect()
            }
        }
    }

    override val ui: BottomSheetContent
        get() = BottomSheetContent.Compose {
            val showPhoneBottomSheetState = viewModel.state.collectAsState()
            // If the state is not a TextFieldModel, the cast throws, the sheet dismisses itself
            // and nothing is drawn.
            val state = try {
                showPhoneBottomSheetState.value as TextFieldModel
            } catch (e: Exception) {
                dismiss()
                null
            }
            if (state != null) {
                TextFieldContent(sheetModel = state, config = viewModel.config)
            }
        }

    /**
     * Text field content.
     *
     * @param sheetModel specifies what elements are visible in text field bottom sheet and what
     * are parameters for this elements.
     * @param config specifies style of [TextFieldBottomSheet].

     */
    @Composable
    fun TextFieldContent(sheetModel: TextFieldModel, config: BottomSheetConfig) {

        // Zero means the input has not been measured yet; the first measurement is only recorded,
        // since the show listener already sized the sheet.
        var previousHeight by remember { mutableIntStateOf(0) }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .semantics { selected = true },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Each optional element and the spacer after it appear only when its model value is
            // non-null.
            if (sheetModel.title != null) {
                Text(
                    text = sheetModel.title,
                    modifier = Modifier.tag("${sheetTag}_title"),
                    textAlign = TextAlign.Center,
                    style = FlameComposeTextStyle.h3Bold(sheetModel.fontScaling)
                )

                Spacer(modifier = Modifier.padding(top = config.flameTheme.spacing.textBottom))
            }

            if (sheetModel.description != null) {
                Text(
                    text = sheetModel.description,
                    modifier = Modifier.tag("${sheetTag}_text"),
                    textAlign = TextAlign.Center,
                    style = FlameComposeTextStyle.bodyLargeRegular(sheetModel.fontScaling)
                )

                Spacer(modifier = Modifier.padding(top = config.flameTheme.spacing.textBottom))
            }

            if (sheetModel.label != null) {
                Text(
                    text = sheetModel.label,
                    modifier = Modifier
                        .fillMaxWidth()
                        .tag("${sheetTag}_label"),
                    textAlign = TextAlign.Start,
                    style = FlameComposeTextStyle.bodyLargeRegular(sheetModel.fontScaling)
                )

                Spacer(modifier = Modifier.padding(top = config.flameTheme.spacing.labelBottom))
            }

            TextInput(
                // Grows the sheet together with the text input when its height changes
                modifier = Modifier.onGloballyPositioned { coordinates ->
                    val newHeight = coordinates.size.height
                    if (previousHeight == 0) {
                        previousHeight = newHeight
                    } else {
                        if (previousHeight != newHeight) {
                            // For example, an input growing from 120 to 168 px gives a delta of
                            // 48, and shrinking gives a negative delta, which shrinks the sheet.
                            val delta = newHeight - previousHeight
                            previousHeight = newHeight
                            // The dialog can be null or another type, in which case the height
                            // change is only recorded.
                            val sheet = dialog
                            if (sheet is BottomSheetDialog) {
                                adjustSheetHeight(sheet, delta)
                            }
                        }
                    }
                },
                state = sheetModel.textInput.state,
                value = sheetModel.textInput.text,
                placeholder = sheetModel.textInput.placeholderText,
                textStyle = FlameComposeTextStyle.bodyLargeRegular(sheetModel.fontScaling),
                testTag = "${sheetTag}_textInput",
                onValueChange = {
                    viewModel.onTextChanged(sheetTag, it)
                },
                behaviours = sheetModel.textInput.textInputHandlerBehaviours,
                maxLength = sheetModel.textInput.maxLength,
                showCounter = sheetModel.textInput.showCounterLength,
                counterContentDescription = sheetModel.counterContentDescription
            )

            Spacer(modifier = Modifier.padding(top = config.flameTheme.spacing.inputBottom))

            PelmeTor(
                colors = sheetModel.button.type,
                buttonSize = sheetModel.button.buttonLayout,
                buttonText = sheetModel.button.text.plainToAnnotatedString(),
                isEnabled = sheetModel.fontScaling,
                contentDescription = sheetModel.button.contentDescription,
                buttonLabel = "${sheetTag}_button",
                onClick = { viewModel.onPelmeTorClick(sheetTag) }
            )

            Spacer(modifier = Modifier.padding(top = config.flameTheme.spacing.buttonBottom))
        }
    }

    private class TextFieldDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme)

    private fun adjustSheetHeight(dialog: BottomSheetDialog, additionalOffset: Int = 0) {
        /**
         * These ids come from the Material bottom sheet dialog layout; each lookup may return
         * null, so every use below is null-guarded.
         */
        val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        val touchOutside = dialog.findViewById<View>(R.id.touch_outside)
        val coordinatorLayout = dialog.findViewById<CoordinatorLayout>(R.id.coordinator)

        // Remove the background of the outer area
        touchOutside?.setBackgroundColor(Color.TRANSPARENT)

        // Remove the background of the coordinator
        coordinatorLayout?.setBackgroundColor(Color.TRANSPARENT)

        bottomSheet?.let { sheet ->
            val layoutParams = sheet.layoutParams
            // The measured height is taken from the last layout pass, and the input's height
            // change is added on top of it.
            val contentHeight = sheet.measuredHeight
            val maxHeight = getMaxSheetHeight(dialog)

            // The measured height is capped at the limit, and the offset is added only below it:
            // with a limit of 800, content 600 and offset 48 give 648, while content 900 gives 800
            // and the offset is dropped.
            layoutParams.height = if (contentHeight > maxHeight) maxHeight else contentHeight + additionalOffset

            // Assigning the params back makes the sheet lay out again at the new height.
            sheet.layoutParams = layoutParams
        }
    }

    companion object
}

/*
 * The gaps of the text field sheet, from the spacing scale: after the title and the description
 * 16dp, between the label and the input 8dp, between the input and the button 24dp, after the
 * button 16dp.
 */
private val Spacing.textBottom: Dp
    get() = sizeSpacing04

private val Spacing.labelBottom: Dp
    get() = sizeSpacing02

private val Spacing.inputBottom: Dp
    get() = sizeSpacing06

private val Spacing.buttonBottom: Dp
    get() = sizeSpacing04
