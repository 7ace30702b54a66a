/*
 * Shows a half-expanded bottom sheet with an optional title and a selectable list built from a
 * TypeModel, and runs the model's action for the chosen entry. The sheet shares TypeSheetViewModel
 * with its parent fragment. showSheet stores the model, onCreate pushes it into the view model's
 * state, and the Compose content reads that state back and draws it. Picking an entry runs the
 * action and then dismisses the sheet, and every dismissal emits a close event keyed by the sheet
 * tag.
 */
package com.calnono.one.ui.compose.product.type

import accessibility.plainToAnnotatedString
import accessibility.tag
import android.content.DialogInterface
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.bottomsheet.BottomSheet
import com.calnono.flame.components.view.bottomsheet.BottomSheetContent as BottomSheetUi
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import app.option.item.OptionItemAccessibilityBuilder
import app.option.item.OptionItemDataBuilder
import app.option.item.OptionItemDecorationBuilder2
import app.option.item.OptionItemInteractionBuilder
import optionitem.StringFormatter
import optionlist.flameOptionList
import app.bottomsheet2.BottomSheetConfig

class TypeBottomSheet(private val closeContentDescription: String) : BottomSheet() {

    /**
     * The parent fragment owns this instance, so the parent can collect its events. The sheet must
     * have a parent fragment, since requireParentFragment throws otherwise.
     */
    val viewModel: TypeSheetViewModel by viewModels(ownerProducer = { requireParentFragment() })
    override val bottomSheetViewModel get() = viewModel
    override var config: BottomSheetConfig? = BottomSheetConfig(
        type = SheetStateType.HalfExpandedState,
        contentDescription = BottomSheetConfig.BottomSheetContentDescription(
            closeContentDescription = closeContentDescription
        ),
        modifier = Modifier.padding(top = 72.dp)
    )
    /**
     * Holds the model from showSheet only until onCreate hands it to the view model. Rendering
     * never reads it directly.
     */
    private var data: TypeModel? = null

    override val ui: BottomSheetUi
        get() = BottomSheetUi.Compose(content = {
            val model = try {
                // The cast throws if the shared state holds anything other than a TypeModel. The
                // catch block then returns null, so nothing is drawn.
                viewModel.state.collectAsState().value as TypeModel
            } catch (cce: Exception) {
                // A state of another type closes the sheet
                dismiss()
                sheetTag
                null
            }
            model?.let { TypeContent(model = it) }
        })

    @Composable
    fun TypeContent(model: TypeModel) {
        Column {
            // A null title omits the header, and a null options list omits the list. An empty list
            // still calls flameOptionList with no items.
            model.title?.let { text ->
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White)
                        .padding(
                            vertical = 16.dp
                        )
                        .tag("TypeBottomSheet_text"),
                    text = text,
                    textAlign = TextAlign.Center,
                    style = FlameConfigState.getConfig().typography().titleStyle(true)
                )
            }
            model.options?.let { options ->
                val accessibility = OptionItemAccessibilityBuilder().apply {
                    setImportantForAccessibility(true)
                    setFontScaling(true)
                }.build()

                val styles = options.map { item ->
                    OptionItemDataBuilder().apply {
                        setTitle(item.itemName.plainToAnnotatedString())
                        // Exactly the items whose itemId equals model.selected are marked. For
                        // example, with ids a, b, c and selected b, only b is marked.
                        setSelected(item.itemId == model.selected)
                    }.build()
                }

                val decoration = OptionItemDecorationBuilder2().apply {
                    setType(StringFormatter().apply {
                        setShowDivider(true)
                        setShowBorder(true)
                    }.build())
                }.build()
                val onSelected = OptionItemInteractionBuilder().apply {
                    // id is used as a position in options. That lines up because styles is mapped
                    // from options in the same order. The action runs before dismiss, so the
                    // dismiss-triggered close event follows it.
                    setOnSelected { id, _ ->
                        model.action(options[id])
                        dismiss()
                    }
                }.build()
                flameOptionList(
                    items = styles,
                    accessibility = accessibility,
                    decoration = decoration,
                    interaction = onSelected,
                    testTag = "TypeBottomSheet"
                )
            }
        }
    }

    /**
     * Null arguments keep the values already set. data must be set before show, because onCreate
     * is the only place it reaches the view model.
     */
    fun showSheet(
        fragmentManager: FragmentManager,
        data: TypeModel? = null,
        config: BottomSheetConfig? = null,
        tag: String = "TypeSheet"
    ) {
        data?.let { this.data = data }
        config?.let { this.config = it }
        show(fragmentManager, tag)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        data?.let { viewModel.updateState(it) }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs for every dismissal, whether after a selection or when the user closes the
        // sheet, so the parent always receives the close event.
        viewModel.closeDialog(sheetTag)
    }

    companion object
}
