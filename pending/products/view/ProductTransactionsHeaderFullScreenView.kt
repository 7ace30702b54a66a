/*
 * Header view that shows a product's alias as its title and a data string as its subtitle. Each
 * property setter stores the value and pushes it straight into the bound layout.
 */
package products.view

import androidx.constraintlayout.widget.ConstraintLayout
import autotags.AmountAndRecipientAction
import com.calnono.one.components.databinding.ViewOneProductTransactionsHeaderFullScreenBinding
import com.calnono.one.domain.common.extension.toAliasCamelCase

class ProductTransactionsHeaderFullScreenView protected constructor() : ConstraintLayout(null) {

    private lateinit var binding: ViewOneProductTransactionsHeaderFullScreenBinding

    var alias: String? = null
        set(value) {
            field = value
            // The alias is shown after toAliasCamelCase, which is called on the nullable value,
            // while data goes to the subtitle unchanged.
            binding.titleView.text = value.toAliasCamelCase()
        }

    var data: String? = null
        set(value) {
            field = value
            binding.subtitleView.text = value
        }

    // Not supported by this view: reads always return null and writes are ignored.
    var productAutoTags: AmountAndRecipientAction?
        get() = null
        set(value) {}
}
