/*
 * Checks the order in which the option decorator manager tries decorators. Feature decorators run
 * in set order and it stops at the first one that returns non-null; the core decorator runs only
 * when none of them handles the option. Each fake records its name in calls and returns Unit or
 * null according to its handles flag.
 */
package app.navigation.deeplink

import app.navigation.binding.OptionDecorator
import app.shortcut.CommonOptionView
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType
import org.junit.Assert.assertEquals
import org.junit.Test

class OptionDecoratorManagerTest {

    private val calls = mutableListOf<String>()

    private fun decorator(name: String, handles: Boolean) = object : OptionDecorator {
        override fun decorate(navigationOption: NavigationOption, optionView: CommonOptionView): Unit? {
            calls += name
            // takeIf gives Unit when handles is true and null otherwise; null is the decline the
            // manager reads to move on.
            return Unit.takeIf { handles }
        }
    }

    private val option = NavigationOption(CoreNavigation.RELOAD, null, AvailabilityType.AVAILABLE)

    @Test
    fun theFirstFeatureDecoratorThatHandlesTheOptionWinsOverTheCoreOne() {
        val manager = OptionDecoratorManager(
            decorator("core", true),
            linkedSetOf(decorator("declines", false), decorator("feature", true), decorator("later", true)),
        )
        assertEquals(Unit, manager.decorate(option, CommonOptionView()))
        assertEquals(listOf("declines", "feature"), calls)
    }

    @Test
    fun theCoreDecoratorRunsWhenNoFeatureDecoratorHandlesTheOption() {
        val manager = OptionDecoratorManager(decorator("core", false), linkedSetOf(decorator("declines", false)))
        assertEquals(null, manager.decorate(option, CommonOptionView()))
        assertEquals(listOf("declines", "core"), calls)
    }
}
