package contactlist

import androidx.compose.ui.text.AnnotatedString
import app.ui.wrapper.FlameImage

/**
 * Builds the contact list item data fields.
 */
class ListItemDataBuilder constructor(source: ListItemData? = null)
{
    /**
     * The alias default is null, so a source whose alias is null still yields null.
     */
    private var alias: AnnotatedString? = source?.alias ?:
        EmptyListItemData.alias

    /**
     * Description and name are non-null, so a given source's values are kept unchanged.
     */
    private var description:AnnotatedString = source?.description ?:
        EmptyListItemData.description

    private var image: FlameImage? = source?.image ?:
        EmptyListItemData.image

    private var logo: FlameImage? = source?.logo ?:
        EmptyListItemData.logo

    /**
     * With no source, name and description both start as empty AnnotatedStrings.
     */
    private var name: AnnotatedString = source?.name ?:
        EmptyListItemData.name

    /**
     * Creates an immutable instance
     * from the current values.
     */
    fun build(): ListItemData = FlameContactListItemData(
        alias = this.alias,
        description = this.description,
        image = this.image,
        logo = this.logo,
        name = this.name)

    /**
     * Invoked to set the alias
     * of the list item.
     */
    fun setAlias(alias: AnnotatedString?)
    {
        // Passing null clears the alias; build() then produces an item without one.
        this.alias = alias
    }

    /**
     * Invoked to set the description
     * of the list item.
     */
    fun setDescription(description: AnnotatedString)
    {
        this.description = description
    }

    /**
     * Invoked to set the image content
     * for the list item.
     */
    fun setImage(image: FlameImage?)
    {
        // Passing null clears the image; the logo setter behaves the same way.
        this.image = image
    }

    /**
     * Invoked to set the logo
     * content for the list item.
     */
    fun setLogo(logo: FlameImage?)
    {
        this.logo = logo
    }

    /**
     * Invoked to set the name
     * of the list item.
     */
    fun setName(name: AnnotatedString)
    {
        this.name = name
    }
}
