/*
 * Models the two kinds of row a TorlaDex list holds, a product entry and a bank entry, as
 * subclasses of a sealed class, so an exhaustive when over TorlaDexItem must handle both.
 */
package wh

import com.calnono.flame.components.view.v2.product.ProductCardDecoration
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.torladex.domain.model.TorlaDexProductStatusModel
import com.calnono.one.torladex.ui.feature.configuration.items.TorlaDexProductType
import com.calnono.one.torladex.ui.feature.configuration.items.StatusTag
import java.util.Calendar

sealed class TorlaDexItem {
    /**
     * The fields selected, iconTextContentDescription and suffixId are var, so the item can change
     * after it is built, and such changes alter its equals and hashCode.
     */
    data class TorlaDexProductItem(
        val id: CharSequence,
        val type: TorlaDexProductType,
        val title: CharSequence,
        val subtitle: CharSequence,
        val balance: AmountModel?,
        val iconAbsoluteUrl: CharSequence?,
        val iconPlaceholder: Int?,
        var selected: Boolean,
        var iconTextContentDescription: Int?,
        var suffixId: String?,
        val cardContentDescriptionString: Int?,
        val itemIconSize: ProductCardDecoration.ImageSize,
        val status: StatusTag?
    ) : TorlaDexItem()

    /**
     * Carries a relative icon URL, unlike the absolute one on product items, and its message and
     * lastUpdated may be null.
     */
    data class TorlaDexNoSantanderBankItem(
        val code: CharSequence,
        var name: CharSequence,
        val status: TorlaDexProductStatusModel,
        val message: CharSequence?,
        val lastUpdated: Calendar?,
        val iconRelativeUrl: CharSequence?,
        var iconTextContentDescription: Int?,
        val cardContentDescriptionString: Int?
    ) : TorlaDexItem()
}
