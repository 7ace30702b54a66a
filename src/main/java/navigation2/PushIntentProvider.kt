/*
 * Builds the Intent for a DeepLinkable in two steps. First it picks a provider based on the
 * action's runtime type. Then, unless the action is an Identifier, it applies newTaskForPackage
 * using the app package name from DeviceInfo. The class is itself an IntentLauncher bound in
 * AppScope, and it wraps another IntentLauncher as its fallback.
 */
package navigation2

import android.content.Intent
import app.config3.DeviceInfo
import app.deeplink.IntentLauncher
import app.deeplink.IntentProvider
import app.deeplink.newTaskForPackage
import app.deeplink2.DeepLinkRef
import app.deeplink2.DeepLinkable
import app.deeplink2.Identifier
import injection.config.AppScope
import com.calnono.one.pl.pushnotification.services.BlikTransactionConfirmationAction
import com.calnono.one.pl.pushnotification.services.NotificationDetailsNavigation
import com.calnono.one.pl.pushnotification.services.ZensaBexRestoreNavigation
import com.squareup.anvil.annotations.ContributesBinding

@AppScope
@ContributesBinding(AppScope::class)
class PushIntentProvider(
    private val coreIntentProvider: IntentLauncher,
    private val deviceInfoManager: DeviceInfo,
    private val deepLinkIntentProvider: IntentProvider<DeepLinkRef>,
    private val torlaVioIntentProvider: IntentProvider<NotificationDetailsNavigation>
) : IntentLauncher {
    override fun createIntent(intentAction: DeepLinkable): Intent {
        // NotificationDetailsNavigation goes to the torlaVio provider, while
        // BlikTransactionConfirmationAction and ZensaBexRestoreNavigation both go to the deep link
        // provider. Any other action falls back to the core launcher. The casts widen the provider
        // type so that it accepts the DeepLinkable argument; because generics are erased, they are
        // not checked at runtime.
        val intent: Intent = when (intentAction) {
            is NotificationDetailsNavigation -> (torlaVioIntentProvider as IntentProvider<DeepLinkable>).createIntent(intentAction)
            is BlikTransactionConfirmationAction -> (deepLinkIntentProvider as IntentProvider<DeepLinkable>).createIntent(intentAction)
            is ZensaBexRestoreNavigation -> (deepLinkIntentProvider as IntentProvider<DeepLinkable>).createIntent(intentAction)
            else -> coreIntentProvider.createIntent(intentAction)
        }

        // Identifier actions keep the intent exactly as built. All other actions pass through
        // newTaskForPackage with the package name.
        return when (intentAction) {
            is Identifier -> intent
            else -> intent.newTaskForPackage(deviceInfoManager.getAppPackageName())
        }
    }
}
