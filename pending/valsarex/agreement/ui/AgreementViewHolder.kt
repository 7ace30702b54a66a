/*
 * Binds one agreement item to a checkbox view. It sets the item's text and checked state, a medium
 * size and the spoken description. It then installs a check listener that writes the new state
 * back into the item, calls the supplied callback and asks the owning adapter to redraw this row.
 */
package valsarex.agreement.ui

import agreements.model.ValsarexAgreementViewItem
import androidx.recyclerview.widget.RecyclerView
import app.checkbox.CheckBoxAccessibilityBuilder
import app.checkbox.CheckBoxDataBuilder
import app.checkbox.CheckBoxInteractionBuilder
import com.calnono.flame.components.view.v2.selectable.checkbox.CheckBoxDecorationBuilder
import com.calnono.flame.components.view.v2.selectable.checkbox.CheckBoxSize
import com.calnono.one.pl.valsarex.databinding.ItemValsarexAgreementBinding

internal class AgreementViewHolder(
    private val binding: ItemValsarexAgreementBinding,
    private val onAgreementChecked: () -> Unit
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ValsarexAgreementViewItem) {
        with(binding.agreementCheckbox) {
            setData(CheckBoxDataBuilder().apply {
                text = item.content
                isChecked = item.isChecked
            }.build())

            setDecoration(CheckBoxDecorationBuilder().apply {
                size = CheckBoxSize.MEDIUM
            }.build())

            setAccessibility(CheckBoxAccessibilityBuilder().apply {
                contentDescription = item.voiceoverContentDescription
            }.build())

            setInteraction(CheckBoxInteractionBuilder().apply {
                onChecked {
                    // The item is changed in place, so the adapter's list keeps the user's choice,
                    // and a later rebind of this row shows that choice.
                    item.isChecked = it
                    onAgreementChecked()
                    bindingAdapter?.notifyItemChanged(absoluteAdapterPosition)
                }
            }.build())

            isChecked = item.isChecked
        }
    }
}
