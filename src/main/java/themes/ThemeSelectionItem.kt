package themes

import com.calnono.one.domain.type.theme.ThemeSelectionType

/**
 * One background theme the user can pick: its type, the string/description resources shown for it,
 * and remoteUrl, the path under the public-files base URL where its images are numbered 1..n.
 */
data class ThemeSelectionItem(
    val type: ThemeSelectionType,
    val text: Int,
    val title: Int,
    val contentDescription: Int?,
    val remoteUrl: String
)
