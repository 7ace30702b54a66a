/*
 * Shows a bottom sheet fragment that lists ownership types as a single-choice option list and
 * reports a newly picked type through a callback. show builds the sheet, stores a Data in the
 * private content field and sets a collapsed, non-cancelable config before showing it. onCreate
 * then pushes that Data into bottomSheetViewModel. The Compose ui collects the view model's
 * content state and draws the list only when that state is a Data. A tap on an option passes its
 * index to onTypeClicked, which calls back only for a changed type and then dismisses the sheet.
 */
package com.calnono.one.gp.ui.feature.classic.section.ownership

import accessibility.tag
import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.bottomsheet2.BottomSheetConfig
import app.bottomsheet2.TextFieldModalContent
import app.option.item.OptionItemAccessibilityBuilder
import app.option.item.OptionItemDataBuilder
import app.option.item.OptionItemDecorationBuilder
import app.option.item.OptionItemInteractionBuilder
import app.option.item.StringFormatter
import app.resources.R
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.bottomsheet.BottomSheet
import com.calnono.flame.components.view.bottomsheet.BottomSheetContent as BottomSheetUi
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import com.calnono.one.gp.domain.common.model.GpOwnershipTypeModel
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import flame.optionlist.flameOptionList
import theme.FlameTheme
import ownership.ownershipTypeLabel

class OwnershipTypeListBottomSheet : BottomSheet() {

    /**
     * Option indices match positions in types, so onTypeClicked depends on the options keeping the
     * order of this list.
     */
    data class Data(
        val types: List<GpOwnershipTypeModel>,
        val selectedType: GpOwnershipTypeModel,
        val onSelectType: (GpOwnershipTypeModel) -> Unit
    ) : TextFieldModalContent

    /**
     * Set only by show before the fragment is added. It is not written to the Bundle, so when the
     * framework recreates the fragment the new instance starts with null and onCreate pushes
     * nothing.
     */
    private var content: Data? = null

    @Composable
    private fun OwnershipTypeListBottomSheetContent(
        bottomSheetContent: Data,
        theme: FlameTheme = config?.theme ?: FlameConfigState.getConfig(),
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(theme.spacing.regular),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = getString(R.string.labelfilter_text_propertybacking),
                modifier = Modifier.tag("pg_label_filter_pb"),
                style = theme.decisionTypography.title(true)
            )

            // The accessibility and decoration objects are built once and shared by every item;
            // the decoration marks the list as a single-option list.
            val accessibility = OptionItemAccessibilityBuilder().apply {
                setImportantForAccessibility(importantForAccessibility = true)
                setFontScaling(fontScaling = true)
                setSelectedStateContentDescription(StringLoader.getString(R.string.accessibility_text_definitionselected).text)
                setUnselectedStateContentDescription(StringLoader.getString(R.string.accessibility_text_notselected).text)
            }.build()

            val decoration = OptionItemDecorationBuilder().apply {
                setType(StringFormatter().apply { setSingleOptionList(singleOptionList = true) }.build())
            }.build()

            // Builds one option per type, in list order. Selection uses ==, so duplicate entries
            // equal to selectedType would all be marked as selected.
            val options = bottomSheetContent.types.map { type ->
                OptionItemDataBuilder().apply {
                    setTitle(ownershipTypeLabel(type))
                    setSelected(type == bottomSheetContent.selectedType)
                    setItemTestTagSuffix(TypeSuffix.toSuffix(type))
                }.build()
            }

            flameOptionList(
                optionList = options,
                accessibility = accessibility,
                decoration = decoration,
                interaction = OptionItemInteractionBuilder().apply {
                    // The index maps straight back into types because options was built by mapping
                    // types in order.
                    setOnSelected { index, _ -> onTypeClicked(bottomSheetContent, index) }
                }.build()
            )
        }
    }

    // Test tag suffix for each option item
    private object TypeSuffix {
        /**
         * The when is used as an expression without an else branch, so adding a value to
         * GpOwnershipTypeModel stops this from compiling until a suffix is added.
         */
        fun toSuffix(type: GpOwnershipTypeModel): String = when (type) {
            GpOwnershipTypeModel.ALL -> "_everyone"
            GpOwnershipTypeModel.OWNER -> "_owner"
            GpOwnershipTypeModel.AUTHORISED -> "_authorised"
            GpOwnershipTypeModel.REPRESENTATIVE -> "_legalRepresentative"
        }
    }

    // Notifies only when a type other than the selected one is picked; always closes the sheet
    private fun onTypeClicked(content: Data, index: Int) {
        // For example, with selectedType OWNER, tapping OWNER only dismisses the sheet, while
        // tapping ALL calls onSelectType(ALL) and then dismisses.
        content.types[index]
            .takeIf { it != content.selectedType }
            ?.let { content.onSelectType(it) }
        dismiss()
    }

    override val ui: BottomSheetUi
        get() = BottomSheetUi.Compose {
            // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED.
            // Until the state is a Data, the sheet renders no content.
            val state by bottomSheetViewModel.contentState.collectAsStateWithLifecycle()
            (state as? Data)?.let { OwnershipTypeListBottomSheetContent(it) }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When content is null, for example after recreation, the view model keeps whatever state
        // it already holds.
        this.content?.let { bottomSheetViewModel.updateContent(it) }
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            closeContentDescription: String,
            availableTypes: List<GpOwnershipTypeModel>,
            selectedType: GpOwnershipTypeModel,
            onSelectType: (GpOwnershipTypeModel) -> Unit
        ) {
            val sheet = OwnershipTypeListBottomSheet().apply {
                content = Data(
                    types = availableTypes,
                    selectedType = selectedType,
                    onSelectType = onSelectType
                )
                // isCancelable is false here; in the shown code the sheet is closed by dismiss in
                // onTypeClicked.
                config = (
                    BottomSheetConfig(
                        type = SheetStateType.CollapsedState,
                        contentDescription = BottomSheetConfig.BottomSheetContentDescription(
                            closeContentDescription = closeContentDescription
                        ),
                        isCancelable = false
                    )
                )
            }
            // Every call uses the same fixed fragment tag, so repeated calls add further sheets
            // under that tag.
            sheet.show(fragmentManager, "bottomSheet_interventionType")
        }
    }
}
