/*
 * Wraps a composable that must be drawn inside a Column's scope.
 */
package loan.detail.compose

import androidx.compose.foundation.layout.ColumnScope as j_2
import androidx.compose.runtime.Composable

class ContentItem(val render: @Composable j_2.() -> Unit)
