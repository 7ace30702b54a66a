/*
 * Holds a slot's expand-button test tag and a composable renderer taking the expanded state and
 * focus requester.
 */
package loandetails

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester

class TaggedContentSlot(
    val buttonTestTag: String,
    val render: @Composable (ColumnScope.(Boolean, FocusRequester) -> Unit)
)
