/*
 * Rebuilds the launcher's dynamic app shortcuts from the provided internal navigations. Each
 * navigation is run through the option decorators to get a view. The view's text, description and
 * icon become the shortcut's labels and bitmap, and the navigation's deep link becomes the launch
 * intent. The shortcut id is the navigation name.
 */
package launcher.shortcuts

import android.content.Context
import androidx.core.graphics.drawable.IconCompat
import androidx.core.graphics.drawable.toBitmap
import app.activity.result.DrawableIds
import app.common.view.getColorCompat
import app.common.view.getDrawableCompat
import app.common.view.setTintColor
import app.deeplink.IntentLauncher
import app.deeplink2.DeepLinkRef
import app.navigation.options5.InternalNavigationProvider
import app.navigation.options5.NavigationOptionSource
import app.resources5.LocalizedStrings
import app.shortcut.CommonOptionView
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import androidx.core.content.pm.ShortcutManagerCompat as DynamicShortcuts
import androidx.core.content.pm.ShortcutInfoCompat as ShortcutEntry

@AppScope
@ContributesBinding(AppScope::class)
class LauncherShortcutsPublisher(
    private val context: Context,
    private val launcherShortcutsNavigationProvider: InternalNavigationProvider,
    private val optionDecoratorProvider: NavigationOptionSource,
    private val stringLoader: LocalizedStrings,
    private val intentProvider: IntentLauncher,
) : ShortcutsRefresher {

    override fun refresh() {
        // Clears earlier shortcuts first, so entries that are no longer in the list do not remain
        // after a refresh.
        DynamicShortcuts.removeAllDynamicShortcuts(context)
        // Publishes at most the first four navigations, and fewer when the list is shorter.
        launcherShortcutsNavigationProvider.internalNavigations
            .take(4)
            .forEach { internalNavigation ->
                DynamicShortcuts.pushDynamicShortcut(context, buildShortcut(internalNavigation))
            }
    }

    private fun buildShortcut(navigation: InternalNavigation): ShortcutEntry {
        val commonOptionView = decorateOption(navigation)
        val builder = ShortcutEntry.Builder(context, navigation.navigationName)

        // A null text resource gives an empty short label instead of failing.
        val title: CharSequence = commonOptionView.text?.let { stringLoader.getString(it) } ?: ""
        val description: CharSequence = commonOptionView.description?.let { stringLoader.getString(it) } ?: ""
        val icon = buildIcon(commonOptionView)
        val intent = intentProvider.createIntent(DeepLinkRef(navigation.deepLink))

        builder.setShortLabel(title)
            .setIcon(icon)
            .setIntent(intent)
        // The long label is set only when the description resolved to non-empty text.
        if (description.isNotEmpty()) {
            builder.setLongLabel(description)
        }
        return builder.build()
    }

    private fun decorateOption(navigation: InternalNavigation): CommonOptionView {
        // Wraps the navigation as an available option before styling, since the decorators take a
        // NavigationOption.
        val base = NavigationOption(navigation = navigation, availabilityType = AvailabilityType.AVAILABLE)
        return optionDecoratorProvider.navigationOptions.applyStyle(base)
    }

    private fun buildIcon(item: CommonOptionView): IconCompat? {
        var iconRes = item.icon
        // Falls back to the default shortcut icon when the decorated view sets none. If the
        // drawable cannot be resolved, the result is a null icon.
        if (iconRes == null) iconRes = DrawableIds.defaultShortcutIcon
        val drawable = context.getDrawableCompat(iconRes) ?: return null

        // Tints with the view's icon colour only when the icon is tintable; the transaction PDF
        // icon, for example, is not.
        if (item.isIconTintable) {
            drawable.setTintColor(context.getColorCompat(item.iconColor))
        }

        val bitmap = drawable.toBitmap()
        return IconCompat.createWithBitmap(bitmap)
    }
}
