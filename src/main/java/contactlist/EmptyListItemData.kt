/*
 * Fallback item data that ListItemDataBuilder starts from when it has no source: an empty name and
 * description, and no alias, image or logo.
 */
package contactlist

import androidx.compose.ui.text.AnnotatedString
import app.ui.wrapper.FlameImage

/**
 * Empty data object for the
 * list item.
 */
object EmptyListItemData: ListItemData
{
    override val description: AnnotatedString = AnnotatedString(text = "")

    override val alias: AnnotatedString? = null

    override val image: FlameImage? = null

    override val logo: FlameImage? = null

    override val name: AnnotatedString = AnnotatedString(text = "")
}
