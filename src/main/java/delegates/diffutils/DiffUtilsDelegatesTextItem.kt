/*
 * Row model with option type, label, DelegateLabel status and default-false tooltip flag; equality
 * uses data class defaults.
 */
package delegates.diffutils

import app.strings.LocalizedText
import com.calnono.one.helloworld.ui.feature.sample.recycler.delegates.diffutils.adapter.model.DiffUtilsDelegateItemOption

data class DiffUtilsDelegatesTextItem(
    override val optionType: DiffUtilsDelegateItemOption,
    val label: LocalizedText,
    val status: DelegateLabel,
    val showTooltip: Boolean = false,
) : DelegateItem
