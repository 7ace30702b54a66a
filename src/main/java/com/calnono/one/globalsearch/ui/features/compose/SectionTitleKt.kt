/*
 * Shows a full-width section heading at 18sp, tagged sectionTitle, with the theme's regular
 * spacing as both horizontal and vertical padding.
 */
package com.calnono.one.globalsearch.ui.features.compose

import accessibility.tag
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.sp
import theme.FlameTheme

@Composable
fun SectionTitle(
    theme: FlameTheme,
    text: AnnotatedString,
    contentDescription: String? = null
) {
    Text(
        text = text,
        modifier = Modifier
            .semantics {
                // The heading is hidden from accessibility services, yet a content description is
                // still set; a null contentDescription becomes an empty string.
                invisibleToUser()
                this.contentDescription = contentDescription.orEmpty()
            }
            .tag("sectionTitle")
            .fillMaxWidth()
            .padding(theme.spacing.regular, theme.spacing.regular),
        fontSize = 18.sp
    )
}
