/*
 * Hook for changing an option's view. The default does nothing and returns null, so implementers
 * override it only when needed.
 */
package app.navigation.binding

import com.calnono.one.domain.common.navigation.NavigationOption
import kotlin.Unit as DecorationResult
import app.shortcut.CommonOptionView

interface OptionDecorator {
    fun decorate(navigationOption: NavigationOption, optionView: CommonOptionView): DecorationResult? = null
}
