/*
 * Declares the visual settings of a funds transaction list item, mostly with default getters.
 * isVisible has no default, so every implementation must supply it.
 */
package app.funds.transaction

import androidx.compose.ui.graphics.Color
import app.transactionlist.IconDecoration
import app.transactionlist.IconDecorationBuilder
import theme.ButtonColorScheme
import com.calnono.flame.components.view.v2.resource.transactionlistitem.common.FlameTransactionDividerMode
import com.calnono.flame.components.view.v2.text.tag.FlameTagStyle
import com.calnono.flame.components.view.v2.text.tag.TagType2
import tag.TagDecorationBuilder

interface FundsTransactionListItemConfig {
    val colorProvider: (ButtonColorScheme) -> Color
        get() = { it.defaultColor }

    val dividerMode: FlameTransactionDividerMode
        get() = FlameTransactionDividerMode.HIDDEN

    val duration: Int
        get() = 300

    /**
     * These getters run their builders again on every read instead of storing a result. The tag
     * default is a tag of type Neutral.
     */
    val icon: IconDecoration
        get() = IconDecorationBuilder().build()

    val isVisible: Boolean

    val tag: FlameTagStyle
        get() = TagDecorationBuilder().apply {
            setType(TagType2.Neutral)
        }.build()
}
