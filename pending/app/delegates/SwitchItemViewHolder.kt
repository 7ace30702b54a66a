/*
 * Binds a SwitchItem row and turns user toggles into listener calls. bind raises suppressListener
 * while it writes the title and the bound checked value, so those programmatic writes report
 * nothing, then lowers it. The order matters: setting isChecked before the new listener is
 * attached can still trigger the previous item's listener, and the raised flag keeps that listener
 * quiet.
 */
package app.delegates

import androidx.recyclerview.widget.RecyclerView
import app.resources5.LocalizedStrings
import com.calnono.one.helloworld.ui.databinding.DelegatesRecyclerSwitchItemBinding
import com.calnono.one.helloworld.ui.feature.sample.recycler.delegates.diffutils.adapter.model.DiffUtilsDelegateItemOption
import app.settings.model.SwitchItem

class SwitchItemViewHolder(
    private val binding: DelegatesRecyclerSwitchItemBinding,
    private val stringLoader: LocalizedStrings,
    private val actionsListener: SwitchActionsListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Starts true so that nothing is reported before the first bind completes.
     */
    private var suppressListener: Boolean = true

    fun bind(item: SwitchItem) {
        setSuppressListener(true)

        binding.titleText.text = item.label.localize(stringLoader)
        // Written while suppressed, so restoring the bound state never reaches actionsListener.
        binding.switchButton.isChecked = item.isChecked

        binding.switchButton.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (!suppressListener) {
                // Switch goes back to the bound state; only the requested value is reported
                binding.switchButton.isChecked = item.isChecked
                actionsListener.onOptionCheckedChanged(item.optionType, isChecked)
            }
        }

        setSuppressListener(false)
    }

    /**
     * Holds the holder's monitor for the write; bind calls this on both sides of its view updates.
     */
    @Synchronized
    fun setSuppressListener(value: Boolean) {
        suppressListener = value
    }

    interface SwitchActionsListener {
        fun onOptionCheckedChanged(
            optionClicked: DiffUtilsDelegateItemOption,
            isChecked: Boolean
        )
    }

}
