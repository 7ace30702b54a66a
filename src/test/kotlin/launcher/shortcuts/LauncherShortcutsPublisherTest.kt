/*
 * Runs the launcher shortcut publisher against the Robolectric application context with stub
 * collaborators, then reads back the dynamic shortcuts that ShortcutManagerCompat reports. Five
 * navigations are supplied. Every option gets the same styled view, every string lookup answers
 * "Shortcut", and every intent is a plain ACTION_VIEW intent. After refresh, the expected shortcut
 * ids are the names of the first four navigations only.
 */
package launcher.shortcuts

import android.content.Context
import android.content.Intent
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.test.core.app.ApplicationProvider
import app.deeplink.IntentLauncher
import app.deeplink2.DeepLinkable
import app.navigation.options5.InternalNavigationProvider
import app.navigation.options5.NavigationOptionSource
import app.resources5.LocalizedStrings
import app.shortcut.CommonOptionView
import app.shortcut.StyleApplier
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.pl.blik.common.BlikNavigation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LauncherShortcutsPublisherTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun refreshPublishesTheFirstFourNavigationsAsShortcuts() {
        // Five entries, one more than the expected number of shortcuts, so the test exercises the
        // cut at four.
        val navigations = BlikNavigation.values().take(5)
        val publisher = LauncherShortcutsPublisher(
            context,
            object : InternalNavigationProvider {
                override val internalNavigations: List<InternalNavigation> = navigations
            },
            object : NavigationOptionSource {
                override val navigationOptions = object : StyleApplier<NavigationOption> {
                    // Returns the same view, with text 1, whatever the item is, so the styling
                    // does not vary between navigations.
                    override fun applyStyle(item: NavigationOption, optionView: CommonOptionView?) = CommonOptionView(text = 1)
                }
            },
            fake<LocalizedStrings> { _, _ -> "Shortcut" },
            object : IntentLauncher {
                override fun createIntent(intentAction: DeepLinkable) = Intent(Intent.ACTION_VIEW)
            }
        )

        publisher.refresh()

        // The ids are compared as sets, so the order in which shortcuts are published is not
        // checked.
        assertEquals(
            navigations.take(4).map { it.navigationName }.toSet(),
            ShortcutManagerCompat.getDynamicShortcuts(context).map { it.id }.toSet()
        )
    }
}
