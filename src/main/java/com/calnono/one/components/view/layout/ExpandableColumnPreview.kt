/*
 * Renders sample column content whose body follows a visibility flag. A title and a description
 * always show, while the description's hint wording and a row of two small action buttons depend
 * on that flag.
 */
package com.calnono.one.components.view.layout

import accessibility.toAnnotatedString
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import app.hyperlink.OneTextStyle
import com.calnono.flame.components.view.button.ButtonColors as ButtonColors2
import com.calnono.flame.components.view.button.ButtonSize
import com.calnono.flame.components.view.button.PelmeTor
import androidx.compose.ui.unit.dp

// The focus requester is part of the ExpandableColumn content signature and is not used here.
@Composable
internal fun ColumnScope.ContentComposable(isContentVisible: Boolean, focusRequester: FocusRequester) {
    Text(
        text = "Some title",
        style = OneTextStyle.titleStyle()
    )
    
    // The inline conditional picks the hint: true gives "Collapse to hide actions.", false gives
    // "Expand to show actions."
    Text(
        text = "This is an example of an ExpandableColumn with a more complex content.\n\n${if (isContentVisible) "Collapse to hide" else "Expand to show"} actions."
    )
    
    // The spacer and button row are composed only while the flag is true, so collapsing removes
    // them from the composition.
    if (isContentVisible) {
        Spacer(modifier = Modifier.size(16.dp))
        
        // The buttons sit 8 dp apart, with 8 dp of vertical padding around the row, and are
        // top-aligned.
        Row(
            modifier = Modifier.padding(
                vertical = 8.dp
            ),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Both buttons share the small size and differ only in text and color set, and their
            // click handlers do nothing.
            PelmeTor(
                buttonText = "Click me".toAnnotatedString(),
                colors = ButtonColors2.SecondaryColors,
                buttonSize = ButtonSize.Small(),
                onClick = {}
            )
            
            PelmeTor(
                buttonText = "Don't click me".toAnnotatedString(),
                colors = ButtonColors2.TertiaryColors,
                buttonSize = ButtonSize.Small(),
                onClick = {}
            )
        }
    }
}
