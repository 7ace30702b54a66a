/*
 * Shows a bottom sheet built with Compose that holds an optional image, a centered title, an
 * optional description, a text input and a button. The caller fills the public properties, and the
 * sheet renders nothing while textFieldState is null. A view model scoped to the parent fragment
 * supplies flows for the button state, input text, counter description and helper text. Any
 * non-null value from those flows wins over the matching static value in the data, accessibility
 * or decoration objects. Cancel and dismiss call the caller's callbacks before the base class
 * runs, and a CloseDialog event from the view model dismisses the sheet while the view is at least
 * STARTED.
 */
package com.calnono.flame.components.view.v2.bottomsheet.textfield

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.bottomsheet2.BottomSheetConfig
import com.calnono.flame.components.view.bottomsheet.BottomSheet
import com.calnono.flame.components.view.bottomsheet.BottomSheetContent
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor
import com.calnono.flame.components.view.v2.input.textinput.FlameTextInput
import com.calnono.flame.components.view.v2.input.textinput.TextFieldState
import com.calnono.flame.components.view.v2.input.textinput.TextInputDecoration
import com.calnono.flame.components.view.v2.input.textinput.TextInputInteraction
import com.calnono.flame.components.view.v2.input.textinput.TextFieldAccessibility
import com.calnono.flame.components.view.v2.button.ending.ButtonDecoration
import pelmetor.PelmeTorAccessibility
import pelmetor.PelmeTorData
import pelmetor.PelmeTorInteraction
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import accessibility.tag
import textfield.modal.TextFieldModalAccessibility
import textfield.modal.TextFieldModalData
import textfield.modal.TextFieldModalDecoration
import textfield.modal.TextFieldModalInteraction

internal class FlameTextFieldModal : BottomSheet() {
    /**
     * The content to show. While it is null the ui lambda emits nothing, so the sheet opens empty.
     */
    var textFieldState: TextFieldModalData? = null
    /**
     * Supplies the theme spacing and typography to the content. It is only read here, so the
     * default config is always the one used.
     */
    private var viewState: BottomSheetConfig = BottomSheetConfig()
    /**
     * These are plain vars, not Compose state, so changing one after the sheet has composed does
     * not by itself cause a recomposition.
     */
    var inputState: TextFieldModalAccessibility = TextFieldModalAccessibility()
    var callbacks: TextFieldModalInteraction = TextFieldModalInteraction()
    var inputOptions: TextFieldModalDecoration = TextFieldModalDecoration()

    // The view model is shared with the parent fragment.
    val viewModel by viewModels<FlameTextFieldModalViewModel>(
        ownerProducer = { requireParentFragment() },
    )
    /**
     * Gives the base class the same parent-scoped instance, so the base class and this sheet share
     * one view model.
     */
    override val bottomSheetViewModel get() = viewModel

    /**
     * A new Compose block is built on each read. The let means the body is skipped entirely when
     * textFieldState is null.
     */
    override val ui: BottomSheetContent
        get() = BottomSheetContent.Compose {
            textFieldState?.let {
                this@FlameTextFieldModal.TextFieldModalContent(
                    data = it,
                    bottomSheetConfig = this@FlameTextFieldModal.viewState,
                    accessibility = inputState,
                    interaction = callbacks,
                    decoration = inputOptions,
                )
            }
        }

    /**
     * Reads the four view model flows as Compose state, then lays out the column from top to
     * bottom. Each flow value is preferred over the static one passed in, and it falls back to the
     * static value when the flow value is null.
     */
    @Composable
    fun TextFieldModalContent(
        data: TextFieldModalData,
        bottomSheetConfig: BottomSheetConfig,
        accessibility: TextFieldModalAccessibility,
        interaction: TextFieldModalInteraction,
        decoration: TextFieldModalDecoration,
    ) {
        // collectAsState makes the content recompose whenever one of these flows emits a new
        // value.
        val pelmeTorState by viewModel.buttonState.collectAsState()
        val input by viewModel.textFieldValue.collectAsState()
        val counterDescription by viewModel.counterContentDescription.collectAsState()
        val helperText by viewModel.helperText.collectAsState()

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(all = bottomSheetConfig.flameTheme.spacing.contentPadding()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Width is already fixed by fillMaxWidth, so size(72.dp) effectively sets only the
            // height. The image is drawn without a content description.
            data.icon?.let { ImageAssets ->
                Image(
                    modifier = Modifier
                        .fillMaxWidth()
                        .size(72.dp)
                        .tag(tag = sheetTag + "_image"),
                    painter = ImageAssets.painter(),
                    contentDescription = null,
                )
            }

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .tag(tag = sheetTag + "_title")
                    .semantics {
                        data.title.accessibleString
                    },
                text = data.title.displayString,
                textAlign = TextAlign.Center,
                style = bottomSheetConfig.flameTheme.typography.titleStyle(true),
            )

            data.description?.let { display ->
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = bottomSheetConfig.flameTheme.spacing.textSpacing())
                        .tag(tag = sheetTag + "_description")
                        .semantics {
                            display.accessibleString
                        },
                    text = display.displayString,
                    textAlign = TextAlign.Center,
                    style = bottomSheetConfig.flameTheme.typography.body(true),
                )
            }

            val inputValue = input

            // For example, if the view model's counter description is null, the accessibility
            // object's counterContentDescription is used instead.
            val counter = counterDescription
                ?: accessibility.counterContentDescription

            // Copies the modal's grouped accessibility, data, decoration and interaction objects
            // into the input's own types field by field. If the view model's text value is null,
            // the input shows data.textInputText. A non-null text value replaces it.
            FlameTextInput(
                modifier = Modifier
                    .padding(top = bottomSheetConfig.flameTheme.spacing.contentPadding()),
                accessibility = TextFieldAccessibility(
                    importantForAccessibility = accessibility.importantForAccessibility,
                    fontScaling = accessibility.fontScaling,
                    textFieldContentDescription = accessibility.textFieldContentDescription,
                    labelContentDescription = accessibility.labelContentDescription,
                    removeIconContentDescription = accessibility.removeIconContentDescription,
                    iconRightContentDescription = accessibility.iconRightContentDescription,
                    symbolRightContentDescription = accessibility.symbolRightContentDescription,
                    counterContentDescription = counter,
                ),
                data = TextFieldState(
                    textValue = inputValue ?: data.textInputText,
                    labelText = data.labelText,
                    helperText = helperText ?: data.helperText,
                    placeholderText = data.placeholderText,
                ),
                decoration = TextInputDecoration(
                    type = decoration.textInputType,
                    isCounterEnabled = decoration.isCounterEnabled,
                    isDeletable = decoration.isDeletable,
                ),
                interaction = TextInputInteraction(
                    iconRightOnClick = interaction.iconRightOnClick,
                    onTextChanged = interaction.onTextChanged,
                    onTextPasted = interaction.onTextPasted,
                    textInputHandlerBehaviours = interaction.textInputHandlerBehaviours,
                ),
                testTag = sheetTag + "textInput",
            )

            // The button takes the view model's state when that state is non-null and otherwise
            // takes decoration.pelmeTorState. This lets the view model change the button, for
            // example enabling it, without touching the decoration object.
            FlamePelmeTor(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = bottomSheetConfig.flameTheme.spacing.contentPadding()),
                accessibility = PelmeTorAccessibility(
                    fontScaling = accessibility.fontScaling,
                ),
                data = PelmeTorData(
                    title = data.pelmeTorTitle,
                ),
                decoration = ButtonDecoration(
                    layout = decoration.pelmeTorLayout,
                    type = decoration.pelmeTorType,
                    state = pelmeTorState ?: decoration.pelmeTorState,
                ),
                interaction = PelmeTorInteraction(
                    onClick = interaction.pelmeTorOnCLick,
                ),
                testTag = sheetTag + "_button",
            )
        }
    }

    /**
     * The caller's close callback runs before the base class handles the cancel, so it fires while
     * the sheet is still showing. A null callback is skipped.
     */
    override fun dismissWithCancel() {
        callbacks.closeIconOnClick?.invoke()
        super.dismissWithCancel()
    }

    /**
     * The caller is notified before the base class finishes the dismissal. A null callback is
     * skipped.
     */
    override fun onDismiss(dialog: DialogInterface) {
        callbacks.onDismiss?.invoke()
        super.onDismiss(dialog)
    }

    /**
     * renderEvents must run here and not in onCreate, because viewLifecycleOwner only exists
     * between view creation and view destruction.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        renderEvents()
    }

    /**
     * repeatOnLifecycle cancels collection when the view drops below STARTED and starts it again
     * on return. Collection also ends when the view is destroyed, because the scope belongs to the
     * view lifecycle. A CloseDialog event then calls dismiss, which goes through onDismiss and so
     * still notifies the caller.
     */
    private fun renderEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events
                    .onEach { event ->
                        when (event) {
                            is FlameTextFieldModalViewModel.Event.CloseDialog -> dismiss()
                        }
                    }
                    .collect()
            }
        }
    }

    companion object
}
