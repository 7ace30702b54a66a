/*
 * Lays out the lower part of a loan details screen in Compose. LoanDetailsBottomContent stacks
 * TaggedContentSlot entries, wrapping each in a padded ExpandableColumnContent and letting the
 * slot draw itself. LoanDetailsTitleView and LoanDetailsTupleView are building blocks that such
 * slots can render. The tuple view builds data, decoration, interaction and accessibility states
 * from their builders and passes them to flameInteractiveListItem.
 */
package loandetails

import accessibility.tag
import accessibility.toAnnotatedString
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.hyperlink.OneTextStyle
import com.calnono.flame.components.view.v2.list.interactivelistitem.InteractionBuilder
import com.calnono.flame.components.view.v2.list.interactivelistitem.InteractiveListItemDataBuilder
import com.calnono.flame.components.view.v2.list.interactivelistitem.ListItemAccessibilityBuilder
import com.calnono.flame.components.view.v2.list.interactivelistitem.ListItemDecorationBuilder
import com.calnono.flame.components.view.v2.list.interactivelistitem.flameInteractiveListItem
import com.calnono.one.components.view.layout.ExpandableColumnContent
import theme.FlameTheme

@Composable
internal fun LoanDetailsBottomContent(
    theme: FlameTheme,
    contents: List<TaggedContentSlot>
) {
    // One theme spacing value is used for the start, end and bottom padding (but not the top), the
    // gap between slots, the expanded content spacing and the expand button padding.
    val padding = theme.spacing.value()
    // Expansion is enabled only when there are at least two slots, so a list with exactly one slot
    // gives false.
    val isExpandable = contents.size > 1
    Column(
        modifier = Modifier.padding(
            start = padding,
            end = padding,
            bottom = padding
        ),
        verticalArrangement = Arrangement.spacedBy(padding),
        horizontalAlignment = Alignment.Start,
    ) {
        // Each slot gets its own wrapper, so slots expand independently. The slot's buttonTestTag
        // goes to the wrapper's button, and its render lambda receives this ColumnScope along with
        // the expanded flag and focus requester supplied by the wrapper.
        contents.forEach { slot ->
            ExpandableColumnContent(
                modifier = Modifier.fillMaxWidth(),
                expandJustification = Arrangement.spacedBy(padding),
                isExpandable = isExpandable,
                buttonPadding = PaddingValues(padding),
                buttonTestTag = slot.buttonTestTag,
                renderContent = { isExpanded, focusRequester ->
                    // A single slot cannot be collapsed, so it is always rendered expanded.
                    slot.render(this, isExpanded || !isExpandable, focusRequester)
                }
            )
        }
    }
}

@Composable
internal fun LoanDetailsTitleView(text: CharSequence, testTag: String) {
    // The tag call gets the test tag plus the text lowercased, so a title of "Loan Amount" passes
    // "loan amount".
    Text(
        modifier = Modifier.tag(
            testTag,
            text.toString().lowercase()
        ),
        text = text.toAnnotatedString(),
        style = OneTextStyle.textStyle(initBackground = true)
    )
}

@Composable
internal fun LoanDetailsTupleView(
    leftText: CharSequence,
    rightText: CharSequence,
    testTag: String,
    otherAction: AmountAndRecipientAction? = null,
    descriptionContentDescription: String? = null,
    rightFocusRequester: FocusRequester? = null,
    noDivider: Boolean = false
) {
    // mergeDescendants makes the column and the list item inside it one semantics node for
    // accessibility services.
    Column(
        modifier = Modifier.semantics(mergeDescendants = true, properties = {}),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        val listItemAccessibility = ListItemAccessibilityBuilder().apply {
            // The description content description is set only when one is given; with null the
            // builder keeps its own default.
            descriptionContentDescription?.let { ct ->
                setDescriptionContentDescription(ct)
            }
        }.build()

        val dataState = InteractiveListItemDataBuilder().apply {
            setLabel(leftText.toAnnotatedString())
            setDescription(rightText.toAnnotatedString())
            setShowDivider(!noDivider)
        }.build()

        val decorationState = ListItemDecorationBuilder().apply {
            setShowChevron(false)
        }.build()

        val actionState = InteractionBuilder().build()

        // The focus requester is attached only when one is provided, letting the caller move focus
        // to this row; otherwise a plain Modifier is used.
        flameInteractiveListItem(
            data = dataState,
            decoration = decorationState,
            interaction = actionState,
            accessibility = listItemAccessibility,
            modifier = if (rightFocusRequester != null) Modifier.focusRequester(rightFocusRequester) else Modifier
        )
    }
}
