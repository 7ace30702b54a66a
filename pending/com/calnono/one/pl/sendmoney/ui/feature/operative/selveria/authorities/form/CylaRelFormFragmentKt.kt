/*
 * Builds a Compose form screen from a view state. The content lists the state's form items in a
 * scrolling column above a bottom-pinned done button. Each item is rendered by one of four private
 * composables chosen by its TaxFormItem subtype: a selection card, a text input, an info card or a
 * read-only label. Every user event is sent back through the callbacks of CylaRelFormContent,
 * tagged with the item's TaxFormStep. The composables hold no state of their own beyond the scroll
 * position, so the caller must feed edits back into a new view state for the screen to change.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.authorities.form

import app.selveria.accessibility.SelveRiaAccessibilityLabels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.shared.composable.ArrowCard
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.shared.composable.EditTextField
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.shared.composable.InfoCard
import app.resources5.ResourceIds2
import shapes.ButtonShapes
import app.taxform.CylaRelFormViewState
import app.taxform.TaxFormItem
import app.taxform.TaxFormStep
import app.theme2.AppColorPalette
import app.theme2.FontFamilies

/**
 * Draws a field label from a string resource. The font size is given in dp and turned into sp
 * through the current density, which divides by the font scale, so the label keeps a fixed pixel
 * size. For example, at font scale 1.5, 14.dp becomes about 9.33.sp, which still renders as 14dp.
 */
@Composable
private fun TextHeader(textRes: Int) {
    Text(
        text = stringResource(textRes),
        modifier = Modifier
            .padding(horizontal = 18.dp)
            .semantics {
                // Marks the label as a heading, so screen readers can move between form sections
                // heading by heading.
                heading()
            },
        color = AppColorPalette.color12,
        fontSize = with(LocalDensity.current) { 14.dp.toSp() },
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamilies.boldFontFamily
    )
}

/**
 * Draws a divider and, below it, a full-width 48dp button. The button's content comes from
 * CylaRelFormComposables.instance.formTitleComposable. The caller decides when the button is
 * enabled.
 */
@Composable
private fun DoneButtonSection(
    modifier: Modifier,
    enabled: Boolean,
    onClick: () -> Unit
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Divider()
        Box(
            modifier = modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 10.dp)
        ) {
            Button(
                onClick = onClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                enabled = enabled,
                elevation = null,
                shape = ButtonShapes.buttonShape,
                content = CylaRelFormComposables.instance.formTitleComposable
            )
        }

    }
}

/**
 * Draws a label over a clickable arrow card. The card reports its own step, so one shared callback
 * can tell rows apart.
 */
@Composable
private fun FormCardItem(
    step: TaxFormStep,
    item: TaxFormItem.SelectionCard,
    onItemClick: (TaxFormStep) -> Unit
) {
    TextHeader(item.label)
    Spacer(modifier = Modifier.height(8.dp))
    ArrowCard(
        modifier = Modifier.padding(horizontal = 16.dp),
        onClick = { onItemClick(step) }
    ) {
        Text(
            text = item.value ?: stringResource(id = ResourceIds2.Plus),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 22.dp),
            color = AppColorPalette.color12,
            fontSize = with(LocalDensity.current) { 14.dp.toSp() },
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamilies.boldFontFamily
        )
    }
}

/**
 * Draws a labelled text input. A null value is shown as empty text. The field has no state of its
 * own: typed text only appears once the caller sends back a state with the new value.
 */
@Composable
private fun FormFieldItem(
    step: TaxFormStep,
    field: TaxFormItem.InputField,
    onTextChange: (TaxFormStep, String) -> Unit,
    onFocusChange: (TaxFormStep, Boolean) -> Unit
) {
    TextHeader(field.label)
    Spacer(modifier = Modifier.height(8.dp))
    EditTextField(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        value = field.value ?: "",
        hint = field.validationMessage?.let { stringResource(it) },
        placeHolder = field.fieldOptions.placeholder,
        inputType = field.fieldOptions.inputType,
        maxLength = field.fieldOptions.maxLength,
        accessibilityLabel = SelveRiaAccessibilityLabels.inputFieldLabel(step),
        onFocusChange = { onFocusChange(step, it) },
        onTextChange = { onTextChange(step, it) }
    )
}

/**
 * Unlike the other item types, this one has no header. It shows only the info text in a full-width
 * card.
 */
@Composable
private fun FormInfoItem(item: TaxFormItem.InfoItem) {
    Spacer(modifier = Modifier.height(8.dp))
    InfoCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        text = stringResource(item.label)
    )
}

/**
 * Draws a read-only value on a 48dp-high tinted bar under its label. It takes no callbacks, so it
 * cannot be edited or clicked. A null value is shown as empty text.
 */
@Composable
private fun FormLabelFieldItem(item: TaxFormItem.LabelField) {
    TextHeader(item.label)
    Spacer(modifier = Modifier.height(8.dp))
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .padding(horizontal = 16.dp)
            .background(AppColorPalette.color14),
        contentAlignment = Alignment.CenterStart
    ) {
        Text(
            text = item.value ?: "",
            modifier = Modifier.padding(horizontal = 16.dp),
            color = AppColorPalette.color08,
            fontSize = with(LocalDensity.current) { 16.dp.toSp() },
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamilies.boldFontFamily
        )
    }
}

/**
 * Lays out the scrolling item list above the done button using ConstraintLayout. This keeps the
 * button visible no matter how long the form grows.
 */
@Suppress("NestedBlockDepth")
@Composable
private fun CylaRelFormContent(
    viewState: CylaRelFormViewState,
    onItemClick: (TaxFormStep) -> Unit,
    onFieldTextChange: (TaxFormStep, String) -> Unit,
    onFieldFocusChange: (TaxFormStep, Boolean) -> Unit,
    onDoneButtonClick: () -> Unit,
) {
    ConstraintLayout(
        modifier = Modifier.fillMaxSize()
    ) {
        val (content, doneButton) = createRefs()

        Column(
            modifier = Modifier
                .constrainAs(content) {
                    width = Dimension.fillToConstraints
                    // The height must come from the constraints so that verticalScroll gets a
                    // bounded height. With unbounded height, the column would take the height of
                    // all its items and would not scroll.
                    height = Dimension.fillToConstraints
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    // Ending the column at the button's top keeps the last items from being hidden
                    // behind the pinned button.
                    bottom.linkTo(doneButton.top)
                }
                .verticalScroll(rememberScrollState())

        ) {
            Spacer(modifier = Modifier.height(16.dp))
            // Each entry is split into its step and its item. The step goes to the callbacks, and
            // the subtype of the item picks the composable.
            viewState.formItems.forEach { (step, item) ->
                when (item) {
                    is TaxFormItem.InputField -> {
                        FormFieldItem(
                            step = step,
                            field = item,
                            onTextChange = onFieldTextChange,
                            onFocusChange = onFieldFocusChange
                        )
                    }

                    is TaxFormItem.SelectionCard -> {
                        FormCardItem(
                            step = step,
                            item = item,
                            onItemClick = onItemClick
                        )
                    }

                    is TaxFormItem.InfoItem -> {
                        FormInfoItem(item = item)
                    }

                    is TaxFormItem.LabelField -> {
                        FormLabelFieldItem(item = item)
                    }
                }
                // A 16dp gap follows every item, the last one included. Together with the top
                // spacer, this gives even spacing from top to bottom.
                Spacer(modifier = Modifier.height(16.dp))
            }
        }

        DoneButtonSection(
            modifier = Modifier.constrainAs(doneButton) {
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                // The button is tied only to the bottom of the parent and wraps its own height.
                // The content column then fills whatever space is left above it.
                bottom.linkTo(parent.bottom)
            },
            enabled = viewState.saveButtonEnabled,
            onClick = onDoneButtonClick
        )
    }
}
