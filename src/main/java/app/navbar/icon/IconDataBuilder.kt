/*
 * Builds an IconData from an optional source, defaulting the label to EmptyIconData's null.
 */
package app.navbar.icon

import androidx.compose.ui.text.AnnotatedString

class IconDataBuilder(
    source: IconDataSource? = null
) {

    var label: AnnotatedString? = (source?.label) ?: EmptyIconData.label

    fun build(): IconDataSource = IconData(
        label = label
    )
}
