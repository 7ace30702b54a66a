/*
 * A header view that inflates its own layout and shows an alias as the title and an amount as the
 * subtitle.
 */
package zenvivel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnono.one.funds.ui.databinding.ViewFundsHeaderBinding

class FundsHeaderView(
    context: Context,
    attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet) {

    /**
     * Passing true attaches the inflated views as children of this layout.
     */
    private val binding: ViewFundsHeaderBinding =
        ViewFundsHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Kotlin initializers skip the custom setter, so the starting empty value never reaches the
     * title text.
     */
    var alias: String = ""
        set(value) {
            field = value
            binding.titleText.text = value
        }

    var amount: CharSequence = ""
        set(value) {
            field = value
            binding.subtitleText.text = value
        }
}
