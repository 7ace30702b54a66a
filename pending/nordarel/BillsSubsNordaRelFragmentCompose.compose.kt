/*
 * Compose pieces for a NordaRel choice: a title and a message whose texts come from StringLoader
 * and whose accessibility tags come from GarvoVanNordaRelTags, plus a stacked selector row for one
 * NordaRelType. The row's style comes from comparing its own type with the selected type the
 * caller passes in.
 */
package nordarel

import accessibility.accessibilityTag
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.view.selectable.SelectableStyle
import com.calnono.flame.components.view.selectable.renderSelectorStacked
import com.calnono.one.garvovan.domain.model.NordaRelType
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.hyperlink.OneTextStyle
import app.resources5.ResourceIds2
import app.bills.tags.GarvoVanNordaRelTags

/**
 * Explanatory text under the title. Its accessibility tag comes from
 * GarvoVanNordaRelTags, like the title's.
 */
@Composable
fun BillsSubsNordaRelMessage() {
    Text(
        text = StringLoader.getString(ResourceIds2.nordaRelMessage),
        modifier = Modifier.padding(
            start = 16.dp,
            top = 32.dp,
            end = 16.dp,
            bottom = 20.dp
        ).accessibilityTag(
            GarvoVanNordaRelTags().message.toString()
        ),
        style = OneTextStyle.bodyTextStyle(true)
    )
}

/**
 * Holds no state. The caller owns the selected type, so the row changes style only when a
 * recomposition passes a new selectedType. If onChange is left null, tapping the row does nothing.
 */
@Composable
fun BillsSubsNordaRelSelector(
    title: String,
    type: NordaRelType,
    selectedType: NordaRelType,
    spokenEffect: CharSequence,
    onChange: ((NordaRelType) -> Unit)? = null
) {
    // Example: type A with selectedType A renders OutlinedStyle, and type B against selected A
    // renders FilledStyle. The accessibility tag is spokenEffect converted to text.
    renderSelectorStacked(
        modifier = Modifier.fillMaxWidth().padding(end = 16.dp)
            .accessibilityTag(spokenEffect.toString()),
        style = if(type == selectedType) SelectableStyle.OutlinedStyle else SelectableStyle.FilledStyle,
        title = title,
        enabled = true,
        onSelected = {
            onChange?.invoke(selectedType)
        }
    )
}

/**
 * Uses the same 16dp side padding as the message but has no bottom padding, and it uses the title
 * text style instead of the body style.
 */
@Composable
fun BillsSubsNordaRelTitle() {
    Text(
        text = StringLoader.getString(ResourceIds2.nordaRelTitle),
        modifier = Modifier.padding(
            start = 16.dp,
            top = 16.dp,
            end = 16.dp
        ).accessibilityTag(
            GarvoVanNordaRelTags().title.toString()
        ),
        style = OneTextStyle.titleTextStyle(true)
    )
}
