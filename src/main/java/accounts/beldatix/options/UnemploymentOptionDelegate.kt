/*
 * Renders list entries whose type is UNEMPLOYMENT. It uses the same create, claim and bind steps
 * and the same domicile-named item layout as the other option delegates. Each
 * UnemploymentOptionViewHolder it creates gets the shared string loader and the optional selection
 * callback.
 */
package accounts.beldatix.options

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate as c_2
import app.beldatix.BeldaTixDialogOption
import app.resources5.LocalizedStrings
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.accounts.ui.databinding.ViewAccountsHomeDomicileBottomSheetItemBinding
import com.calnono.one.accounts.ui.feature.beldatix.model.BeldaTixDialogOptionType

class UnemploymentOptionDelegate(
    private val stringLoader: LocalizedStrings,
    private val onSelectedAction: ((BeldaTixDialogOption) -> Unit)?,
) : c_2<MutableList<BeldaTixDialogOption>>() {
    override fun onCreateViewHolder(parent: ViewGroup) = ViewAccountsHomeDomicileBottomSheetItemBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false,
    ).let { UnemploymentOptionViewHolder(it, stringLoader, onSelectedAction) }

    override fun isForViewType(
        items: MutableList<BeldaTixDialogOption>,
        position: Int,
    ) = items[position].type == BeldaTixDialogOptionType.UNEMPLOYMENT

    override fun onBindViewHolder(
        items: MutableList<BeldaTixDialogOption>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        // The cast holds because the adapter binds only the holders this delegate created.
        // Payloads are ignored, so every bind redraws the whole row.
        with(holder as UnemploymentOptionViewHolder) {
            bind(items[position])
        }
    }
}
