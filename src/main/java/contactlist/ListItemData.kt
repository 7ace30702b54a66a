package contactlist

import androidx.compose.ui.text.AnnotatedString
import app.ui.wrapper.FlameImage

/**
 * This defines the set of data values
 * that represents the information of
 * a list item.
 */
interface ListItemData
{
    /**
     * Defines the alias data of the contact item.
     */
    val alias: AnnotatedString?

    /**
     * Defines the description data of the contact item.
     */
    val description: AnnotatedString

    /**
     * Provides the image data of the contact item.
     */
    val image: FlameImage?

    /**
     * Represents the logo/icon data of the contact item.
     */
    val logo: FlameImage?

    /**
     * Defines the name data of the contact item.
     */
    val name: AnnotatedString
}
