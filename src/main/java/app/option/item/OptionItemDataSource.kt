/*
 * Describes the data an option item shows. Implementers must supply the icon, title and
 * descriptions, while type, selected and itemTestTagSuffix have defaults.
 */
package app.option.item

import androidx.compose.ui.text.AnnotatedString
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.view.v2.list.optionslist.item.OptionDataItemType

interface OptionItemDataSource {
    val icon: FlameImage?
    val title: AnnotatedString
    val titleContentDescription: String?
    val subtitle: AnnotatedString?
    val subtitleContentDescription: String?
    val type: OptionDataItemType
        get() = OptionDataItemType.DEFAULT
    val selected: Boolean
        get() = false
    val itemTestTagSuffix: String
        get() = "_item"
}
