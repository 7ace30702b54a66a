/*
 * Renders one option of a selector list for a TorlaDexViewTempTypeModel value. The value is mapped
 * to a label and a test tag, and isSelected is mapped to an accessibility description and a style.
 * All of these are passed to renderSelectorStacked, which reports taps back through onSelect.
 */
package torladex.nordarel.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.torladex.tags.TorlaDexNordaRelTags
import app.resources5.ResourceIds2
import com.calnono.flame.components.view.selectable.SelectableStyle
import com.calnono.flame.components.view.selectable.renderSelectorStacked
import com.calnono.one.torladex.domain.model.TorlaDexViewTempTypeModel
import com.calnono.one.ui.compose.text.stringloader.StringLoader

@Composable
fun NordaRelSelector(model: TorlaDexViewTempTypeModel, isSelected: Boolean = false, onSelect: () -> Unit) {
    // Screen readers get this description through the semantics modifier below. It depends only on
    // isSelected, so every option shares the same two descriptions whatever its label.
    val description = when (isSelected) {
        false -> StringLoader.getString(resId = ResourceIds2.unselectedDescription)
        true -> StringLoader.getString(resId = ResourceIds2.selectedDescription)
    }

    // These when blocks have no else branch, so a new TorlaDexViewTempTypeModel value will
    // not compile until it gets a label and a tag here. toString() keeps only the plain text.
    val title = when (model) {
        TorlaDexViewTempTypeModel.MONTHLY -> StringLoader.getString(resId = ResourceIds2.monthlyLabel)
        TorlaDexViewTempTypeModel.QUARTERLY -> StringLoader.getString(resId = ResourceIds2.quarterlyLabel)
        TorlaDexViewTempTypeModel.ANNUAL -> StringLoader.getString(resId = ResourceIds2.annualLabel)
        TorlaDexViewTempTypeModel.CUSTOM -> StringLoader.getString(resId = ResourceIds2.customLabel)
    }.toString()

    // Each branch builds a new TorlaDexNordaRelTags instance and reads one property from it. The
    // CUSTOM branch takes its tag from miteVik.
    val tag = when (model) {
        TorlaDexViewTempTypeModel.MONTHLY -> TorlaDexNordaRelTags().selectorMonthly
        TorlaDexViewTempTypeModel.QUARTERLY -> TorlaDexNordaRelTags().selectorQuarterly
        TorlaDexViewTempTypeModel.ANNUAL -> TorlaDexNordaRelTags().selectorAnnual
        TorlaDexViewTempTypeModel.CUSTOM -> TorlaDexNordaRelTags().miteVik
    }

    // With the default isSelected = false the option gets FilledStyle, and passing true switches
    // it to OutlinedStyle.
    val style = when (isSelected) {
        false -> SelectableStyle.FilledStyle
        true -> SelectableStyle.OutlinedStyle
    }

    // mergeDescendants = false keeps this node's description from being merged with its children's
    // semantics. The callback's argument is dropped, so onSelect receives nothing and the caller
    // must remember which model this selector was built for.
    renderSelectorStacked(
        modifier = Modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = false) { contentDescription = description.toString() },
        styleParam = style,
        title = title,
        checked = true,
        tag = tag,
        callback = { _ -> onSelect() }
    )
}
