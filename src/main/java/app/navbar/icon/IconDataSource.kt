/*
 * Supplies the optional label text shown under a navigation bar icon.
 */
package app.navbar.icon

import androidx.compose.ui.text.AnnotatedString

interface IconDataSource {

    val label: AnnotatedString?
}
