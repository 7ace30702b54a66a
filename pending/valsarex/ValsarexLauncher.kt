/*
 * Initializes the Valsarex SDK once per launcher instance and arranges for its activity to open.
 * On the first call, launch() builds a controller from the SDK config, payment launcher,
 * authentication provider, widget config and secure storage, then hands it to ValsarexInitializer
 * together with a widget placement. On every call it refreshes each widget type and registers a
 * DefaultActionHolder callback that starts ValsarexLiteActivity. launch() does not start the
 * activity itself; the activity opens only when that callback runs.
 */
package valsarex

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import injection.config.AppScope
import unnamed.AppInfo
import app.kids.KidsAppLocalDataSource
import app.valsarex.ValsarexController
import app.valsarex.ValsarexControllerImpl
import app.valsarex.ValsarexInitializer
import app.valsarex.access.AccessCallbacks
import app.valsarex.access.ValsaRexAuthenticationProvider
import app.valsarex.payment.ValsarexPaymentLauncherFactory
import app.valsarex.payment.PaymentCallbackHolder
import app.resources5.LocalizedStrings
import app.resources.StringIds
import app.secure.storage.ValsarexSecureStorage
import app.ui.callbacks.DefaultActionHolder
import app.ui.resources.AnimationIds
import app.ui.resources.MenuIds
import app.widget2.WidgetConfigBuilder
import app.widget2.WidgetLayout
import app.widget2.WidgetPlacement
import app.widget.WidgetUpdater
import environment.source.EnvironmentSource
import com.calnono.one.pl.valsarex.ui.ui.ValsarexLiteActivity
import eu.pelravex.vas.mcommerceapi.ui.SupportedScreenOrientation
import eu.pelravex.vas.mcommerceapi.ui.WidgetType

@AppScope
class ValsarexLauncher(
    private val context: Context,
    private val storage: ValsarexSecureStorage,
    private val hostProvider: EnvironmentSource,
    private val valsarexPaymentCallback: PaymentCallbackHolder,
    private val valsaRexAccessCallbacks: AccessCallbacks,
    private val stringLoader: LocalizedStrings,
    private val isKidsAppLocalDataSource: KidsAppLocalDataSource
) {

    companion object {
        private const val VENDOR_ID = "VAS_EXAMPLE"
    }

    /**
     * Guards the one-time initialize call. It is set only after initialize returns, so if
     * initialize throws, the flag stays false and the next launch() tries again.
     */
    private var initialized: Boolean = false

    /**
     * requiredPermissionsGranted is always false here. The URL and app version come from the
     * getters below and are evaluated anew on each call.
     */
    private fun createSdkConfig(): AppInfo = AppInfo(
        valsarexUrl = valsarexUrl,
        vendorId = VENDOR_ID,
        appVersion = appVersion,
        requiredPermissionsGranted = false
    )

    /**
     * Builds a new controller on every call; launch() calls it only on the first, uninitialized
     * run.
     */
    private fun createController(): ValsarexController = ValsarexControllerImpl(
        appInfo = createSdkConfig(),
        valsaRexPaymentLauncher = ValsarexPaymentLauncherFactory(context, valsarexPaymentCallback),
        valsaRexAuthenticationProvider = ValsaRexAuthenticationProvider(context, valsaRexAccessCallbacks),
        widgetConfig = createWidgetConfig(),
        secureStorage = storage
    )

    /**
     * Portrait-only widget config styled by createTextTheme, with its name taken from the
     * localized widgetName string.
     */
    private fun createWidgetConfig() = WidgetConfigBuilder
        .of(createTextTheme(context))
        .setOrientation(SupportedScreenOrientation.SCREEN_ORIENTATION_PORTRAIT)
        .setName(stringLoader.getString(StringIds.widgetName).toString())
        .build()

    /**
     * Despite its name, this builds the WidgetPlacement: layout icons and styles plus the gadget
     * bottom, collapsed and expanded icons. launch() passes the Application as the context.
     */
    private fun createPaymentConfig(context: Context) = WidgetPlacement(
        WidgetLayout.create(
            context = context,
            iconEntriesId = AnimationIds.entriesIcon,
            iconPersonsId = AnimationIds.personsIcon,
            styleTitleId = MenuIds.styleTitle,
            styleTimestampId = MenuIds.styleTimestamp,
            indeterminateTintId = MenuIds.indeterminateTint
            ),
        gadgetBottomIconId = MenuIds.gadgetBottomIcon,
        gadgetCollapsedIconId = MenuIds.gadgetCollapsedIcon,
        gadgetExpandedIconId = MenuIds.gadgetExpandedIcon
    )

    /**
     * Queried from the package manager on each read. If the app's own package is not found, it
     * falls back to an empty string.
     */
    private val appVersion: String
        get() {
            val applicationContext = context.applicationContext
            val name: String = applicationContext.packageName
            return try {
                applicationContext.packageManager.getPackageInfo(name, 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                ""
            }
        }

    /**
     * Only the first environment is used; first() throws NoSuchElementException when there are no
     * environments.
     */
    private val valsarexUrl: String
        get() = hostProvider.environments.first().valsarexUrl

    fun launch() {
        if (!initialized) {
            (context.applicationContext as Application).let {
                // The Application obtained from applicationContext serves both the placement and
                // the initializer. The cast throws ClassCastException if applicationContext is not
                // an Application.
                ValsarexInitializer.initialize(
                    valsarexController = createController(),
                    widgetPlacement = createPaymentConfig(it),
                    application = it
                )
            }
            initialized = true
        }
        // Runs on every launch, not only the first, so widgets are refreshed each time.
        updateWidgets()

        val intent = Intent(context, ValsarexLiteActivity::class.java)
        // NEW_TASK lets startActivity work from a non-Activity context, and EXCLUDE_FROM_RECENTS
        // keeps the task out of the recents list.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
        // The activity starts only when this stored callback is invoked, not during launch().
        DefaultActionHolder.setCallback {
            context.startActivity(intent)
        }
    }

    fun updateWidgets() {
        // The flag passed is the inverse of isKidsApp(), so in the kids app every widget type is
        // updated with false.
        WidgetType.entries.forEach {
            // Creates a new WidgetUpdater for each widget type.
            WidgetUpdater(context.applicationContext)
                .update(it, !isKidsAppLocalDataSource.isKidsApp())
        }
    }
}
