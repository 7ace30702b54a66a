/*
 * Binds a single title text and lets the caller switch its colour between a light and a default
 * title colour and choose how its fixed 21-unit size is measured.
 */
package publicfiles.viewholder

import android.util.TypedValue
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.activity.result.ColorIds
import app.common.view.setTextColorRes
import kotlinx.android.synthetic.main.item_title.*
import ui.adapter2.BaseItemViewHolder

class TitleViewHolder(parent: ViewGroup, @LayoutRes layoutId: Int) : BaseItemViewHolder(parent, layoutId) {

    fun setText3(label: CharSequence) {
        text3.text = label
    }

    fun setLightMode(lightMode: Boolean) {
        text3.setTextColorRes(if (lightMode) ColorIds.lightTitleColor else ColorIds.defaultTitleColor)
    }

    /**
     * With SP, the 21 scales with the user's font-size setting; with DIP it stays at 21
     * density-independent pixels regardless of that setting.
     */
    fun setLargeText(largeText: Boolean) {
        text3.setTextSize(
            if (largeText) TypedValue.COMPLEX_UNIT_SP else TypedValue.COMPLEX_UNIT_DIP,
            21F
        )
    }
}
