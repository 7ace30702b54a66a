/*
 * Picks the intent provider that matches the concrete type of a DeepLinkable and returns its
 * Intent. One provider is injected for each of the three known input types, and any other type
 * falls back to a Play Store intent for this app's package name.
 */
package app.deeplink

import android.content.Intent
import app.config3.DeviceInfo
import app.deeplink2.DeepLinkRef
import app.deeplink2.DeepLinkPayload
import app.deeplink2.DeepLinkable
import app.deeplink2.Identifier
import app.intent.IntentNavigator
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Singleton

/**
 * Should be injected in order to create an intent according to an input action to navigate to.
 */
@Singleton
@ContributesBinding(Singleton::class)
class DeepLinkIntentRouter(
    private val deepLinkIntentProvider: IntentProvider<DeepLinkRef>,
    private val pushDialogIntentProvider: IntentProvider<DeepLinkPayload>,
    private val externalUrlIntentProvider: IntentProvider<Identifier>,
    private val intentManager: IntentNavigator,
    private val deviceInfoManager: DeviceInfo
) : IntentLauncher {

    override fun createIntent(intentAction: DeepLinkable): Intent {
        // The type checks run in order, so a value matching several branches goes to the first
        // one; anything unmatched, including other DeepLinkable subtypes, gets the Play Store
        // intent.
        return when (intentAction) {
            is DeepLinkRef -> deepLinkIntentProvider.createIntent(intentAction)
            is DeepLinkPayload -> pushDialogIntentProvider.createIntent(intentAction)
            is Identifier -> externalUrlIntentProvider.createIntent(intentAction)
            else -> intentManager.createPlayStoreIntent(deviceInfoManager.getAppPackageName())
        }
    }
}
