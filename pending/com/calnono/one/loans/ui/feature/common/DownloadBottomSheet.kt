/*
 * Shows a bottom sheet that asks the user to pick a download format and reports the choice as an
 * extension string. The ui property gives the sheet a Compose body that calls
 * DownloadBottomSheetContent and forwards the constructor callback to it. That composable lays out
 * a heading, a spacer and a two-entry option list. The list's selection handler maps the tapped
 * index to one of the companion's extension constants.
 */
package com.calnono.one.loans.ui.feature.common

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.heading
import com.calnono.flame.components.view.bottomsheet.BottomSheet
import com.calnono.flame.components.view.bottomsheet.BottomSheetContent as BottomSheetConfig
import com.calnono.flame.components.theme.config.FlameConfigState
import app.activity.result.DrawableIds
import icons.IconType
import optionitem.DecorationOptionsBuilder
import app.option.item.OptionItemAccessibilityBuilder
import app.option.item.OptionItemDataBuilder
import app.option.item.OptionItemDecorationBuilder
import app.option.item.OptionItemInteractionBuilder
import flame.optionlist.FlameOptionList
import res.stringResource
import app.resources5.ResourceIds2
import text.TextValue

/**
 * The callback receives PDF_EXTENSION when the first option is selected and XLSX_EXTENSION when
 * the second is; the class does nothing else with the choice.
 */
class DownloadBottomSheet(
    val onClickExtensionType: (String) -> Unit
) : BottomSheet() {

    @Composable
    fun DownloadBottomSheetContent(
        onClickExtensionType: (String) -> Unit
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(ResourceIds2.accessibility_empty),
                modifier = Modifier.semantics { heading() },
                style = FlameConfigState.config.typography.titleStyle(true)
            )
            Spacer(modifier = Modifier.height(FlameConfigState.config.dimensions.spacing))
            // These builders and the option items below run again on every recomposition, because
            // none of them is wrapped in remember.
            val accessibility = OptionItemAccessibilityBuilder().apply {
                groupSemantics(true)
                announcePosition(true)
            }.build()
            val decoration = OptionItemDecorationBuilder().apply {
                options(
                    DecorationOptionsBuilder().apply {
                        showDivider(true)
                        showIcon(true)
                    }.build()
                )
            }.build()
            val pdfOption = OptionItemDataBuilder().apply {
                title(TextValue(stringResource(ResourceIds2.generic_word_pdf)))
                icon(IconType.Resource(DrawableIds.pdfIcon))
            }.build()
            val xlsxOption = OptionItemDataBuilder().apply {
                title(TextValue(stringResource(ResourceIds2.loan_list_xlxs_format)))
                icon(IconType.Resource(DrawableIds.xlsxIcon))
            }.build()
            // Inserting or reordering entries here requires updating the when mapping below, or a
            // tap would report the wrong extension.
            val items = listOf(pdfOption, xlsxOption)
            val interaction = OptionItemInteractionBuilder().apply {
                // Option indexes follow the order of the items list.
                onSelected { index, _ ->
                    when (index) {
                        // Any index other than 0 or 1 falls through the when without calling the
                        // callback.
                        0 -> onClickExtensionType(PDF_EXTENSION)
                        1 -> onClickExtensionType(XLSX_EXTENSION)
                    }
                }
            }.build()
            FlameOptionList(
                items = items,
                accessibility = accessibility,
                decoration = decoration,
                interaction = interaction
            )
        }
    }

    /**
     * The getter builds a new config on each access. Its lambda calls the class's constructor
     * callback, which then reaches the composable as that composable's parameter.
     */
    override val ui: BottomSheetConfig
        get() = BottomSheetConfig.Compose {
            DownloadBottomSheetContent(
                onClickExtensionType = { onClickExtensionType(it) }
            )
        }

    /**
     * These are the only strings the sheet ever passes to the callback.
     */
    companion object {
        val PDF_EXTENSION = "pdf"
        val XLSX_EXTENSION = "xlxs"
    }
}
