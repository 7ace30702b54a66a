/*
 * Immutable option data that the data builder produces. Unlike in the source interface, type,
 * selected and the test tag suffix have no defaults here and must be passed explicitly.
 */
package app.option.item

import androidx.compose.ui.text.AnnotatedString
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.view.v2.list.optionslist.item.OptionDataItemType

internal data class OptionItemData(
    override val icon: FlameImage?,
    override val itemTestTagSuffix: String,
    override val selected: Boolean,
    override val subtitle: AnnotatedString?,
    override val subtitleContentDescription: String?,
    override val title: AnnotatedString,
    override val titleContentDescription: String?,
    override val type: OptionDataItemType,
) : OptionItemDataSource
