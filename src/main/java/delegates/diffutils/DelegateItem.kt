/*
 * Common contract for delegate items: every item exposes its DiffUtilsDelegateItemOption.
 */
package delegates.diffutils

import com.calnono.one.helloworld.ui.feature.sample.recycler.delegates.diffutils.adapter.model.DiffUtilsDelegateItemOption

interface DelegateItem {
    val optionType: DiffUtilsDelegateItemOption
}
