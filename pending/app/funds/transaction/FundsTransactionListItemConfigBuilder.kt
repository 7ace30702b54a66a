/*
 * Copies a FundsTransactionListItemConfig, or starts from DefaultTransactionListItemDecoration
 * when none is given, and builds a new FundsTransactionListItemDecoration. Only visibility can be
 * changed. For example, building from an existing config after setVisible(false) gives one that
 * differs only in isVisible.
 */
package app.funds.transaction

import androidx.compose.ui.graphics.Color
import app.transactionlist.IconDecoration
import theme.ButtonColorScheme
import com.calnono.flame.components.view.v2.resource.transactionlistitem.common.FlameTransactionDividerMode
import com.calnono.flame.components.view.v2.text.tag.FlameTagStyle

class FundsTransactionListItemConfigBuilder(original: FundsTransactionListItemConfig? = null) {
    private var colorProvider: (ButtonColorScheme) -> Color =
        original?.colorProvider ?: DefaultTransactionListItemDecoration.colorProvider
    private var duration: Int = original?.duration ?: DefaultTransactionListItemDecoration.duration
    private var visible: Boolean = original?.isVisible ?: DefaultTransactionListItemDecoration.isVisible
    private var dividerMode: FlameTransactionDividerMode =
        original?.dividerMode ?: DefaultTransactionListItemDecoration.dividerMode
    private var icon: IconDecoration = original?.icon ?: DefaultTransactionListItemDecoration.icon
    private var tag: FlameTagStyle = original?.tag ?: DefaultTransactionListItemDecoration.tag

    /**
     * Only isVisible is passed by name. The other arguments rely on matching the constructor's
     * parameter order.
     */
    fun build(): FundsTransactionListItemConfig = FundsTransactionListItemDecoration(
        colorProvider,
        duration,
        isVisible = visible,
        dividerMode,
        icon,
        tag
    )

    fun setVisible(value: Boolean) {
        visible = value
    }
}
