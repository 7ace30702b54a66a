/*
 * Dropdown adapter listing every CardOperationTypeFilter.Type value in declaration order,
 * rendering each as a localized label for the charge, payment or all types. It keeps one
 * selectedType shared between both bind methods: bindViewHolder writes it and refreshes, while
 * bindTextView reads it to pick the font. Callbacks from the image-label layout are forwarded to
 * the constructor callback.
 */
package welnodex

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.activity.result.IdIds
import app.activity.result.Ids
import app.activity.result.LayoutIds
import app.adapter4.ListAdapterBase
import app.resources5.ResourceIds2
import com.calnono.one.cards.domain.model.filter.CardOperationTypeFilter
import com.calnono.one.presentation.view.image.ImageLabelLayout

class CardOperationTypeAdapter(
    context: Context,
    private val callback: () -> Unit
) : ListAdapterBase<CardOperationTypeFilter.Type, CardOperationTypeAdapter.CardTransactionTypeHolder>(
    context,
    LayoutIds.operationTypeItem, LayoutIds.operationTypeDropdownItem, Ids.operationTypeDropdownLabel,
    CardOperationTypeFilter.Type.values().toList()
) {
    /**
     * Starts at ALL, so before any bindViewHolder call only the ALL label gets the selected font.
     */
    private var selectedType: CardOperationTypeFilter.Type = CardOperationTypeFilter.Type.ALL

    override fun createViewHolder(view: View): CardTransactionTypeHolder {
        val imageLabelLayout: ImageLabelLayout = view.findViewById(Ids.operationTypeImageLabel)
        val textLabelLayout: TextView = view.findViewById(Ids.operationTypeLabel)
        return CardTransactionTypeHolder(
            imageLabelLayout = imageLabelLayout,
            textView = textLabelLayout
        )
    }

    override fun bindTextView(holder: TextView, item: CardOperationTypeFilter.Type) {
        // Any type other than CHARGE, PAYMENT or ALL gets an empty label.
        val type = when (item) {
            CardOperationTypeFilter.Type.CHARGE -> {
                context.getString(ResourceIds2.operationTypeCharge)
            }
            CardOperationTypeFilter.Type.PAYMENT -> context.getString(ResourceIds2.operationTypePayment)
            CardOperationTypeFilter.Type.ALL -> context.getString(ResourceIds2.operationTypeAll)
            else -> ""
        }
        holder.text = type
        // For example, after bindViewHolder ran for PAYMENT, the PAYMENT label uses
        // selectedTypeFont while CHARGE and ALL use defaultTypeFont.
        val style = if (item == selectedType) IdIds.selectedTypeFont else IdIds.defaultTypeFont
        holder.typeface = ResourcesCompat.getFont(context, style)
    }

    override fun bindViewHolder(
        holder: CardTransactionTypeHolder,
        item: CardOperationTypeFilter.Type
    ) {
        holder.imageLabelLayout.setCallback(this::invokeCallback)
        holder.textView.text = when (item) {
            CardOperationTypeFilter.Type.CHARGE -> context.getString(ResourceIds2.operationTypeCharge)
            CardOperationTypeFilter.Type.PAYMENT -> context.getString(ResourceIds2.operationTypePayment)
            CardOperationTypeFilter.Type.ALL -> context.getString(ResourceIds2.operationTypeAll)
            else -> ""
        }
        // Stores the item just bound as the selection and asks the adapter to refresh, so text
        // views rebind with the matching font.
        selectedType = item
        this.notifyDataSetChanged()
    }

    /**
     * Adapts the layout's Int callback to the no-argument constructor callback; the Int value is
     * ignored.
     */
    private fun invokeCallback(int: Int) {
        callback.invoke()
    }

    data class CardTransactionTypeHolder(
        val imageLabelLayout: ImageLabelLayout,
        val textView: TextView
    )
}
