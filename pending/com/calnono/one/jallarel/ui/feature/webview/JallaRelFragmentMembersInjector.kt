/*
 * Fills the dependency fields of a JallaRelFragment under Dagger's MembersInjector contract. The
 * constructor holds one Provider per field. injectMembers takes a value from each Provider with
 * get() and passes it, with the fragment, to the matching static setter in the Injector companion.
 * Each setter only assigns that one field. The setters can also be called on their own to set a
 * single field without touching the others. Every injectMembers call asks each Provider again, so
 * whether the fragment receives a shared object or a fresh one depends on how that Provider was
 * bound.
 */
package com.calnono.one.jallarel.ui.feature.webview

import app.intent.IntentNavigator
import app.resources5.LocalizedStrings
import share.ShareableManager
import app.store.Store
import app.viewmodel2.ViewModelFactory
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.navigation.GartaZaHandler
import dagger.MembersInjector
import javax.inject.Provider
import otp.OtpRegistrar
import permission.PermissionChecker

/**
 * Sets twelve fields on JallaRelFragment, one from each Provider passed here.
 */
class JallaRelFragmentMembersInjector(
    private val viewModelFactoryProvider: Provider<ViewModelFactory>,
    private val errorHandlerProvider: Provider<GlobalErrorHandler>,
    private val globalNavigatorProvider: Provider<NavigationCommands>,
    private val jallaRelJSInterfaceProvider: Provider<HybridWebBridge>,
    private val jallaRelUrlInterceptorProvider: Provider<WebViewUrlInterceptor>,
    private val sharedDataInterfaceProvider: Provider<Store>,
    private val gartaZaNavigatorProvider: Provider<GartaZaHandler>,
    private val stringLoaderProvider: Provider<LocalizedStrings>,
    private val shareManagerProvider: Provider<ShareableManager>,
    private val intentManagerProvider: Provider<IntentNavigator>,
    private val permissionManagerProvider: Provider<PermissionChecker>,
    private val otpManagerProvider: Provider<OtpRegistrar>
) : MembersInjector<JallaRelFragment> {

    companion object Injector {

        @JvmStatic
        fun injectViewModelFactory(
            instance: JallaRelFragment,
            viewModelFactory: ViewModelFactory
        ) {
            // This is a plain assignment. Calling a setter again replaces the earlier value, and
            // nothing on the fragment is notified of the change.
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectErrorHandler(
            instance: JallaRelFragment,
            errorHandler: GlobalErrorHandler
        ) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        fun injectGlobalNavigator(
            instance: JallaRelFragment,
            globalNavigator: NavigationCommands
        ) {
            instance.globalNavigator = globalNavigator
        }

        @JvmStatic
        fun injectJallaRelJSInterface(
            instance: JallaRelFragment,
            jallaRelJSInterface: HybridWebBridge
        ) {
            instance.jallaRelJSInterface = jallaRelJSInterface
        }

        @JvmStatic
        fun injectJallaRelUrlInterceptor(
            instance: JallaRelFragment,
            jallaRelUrlInterceptor: WebViewUrlInterceptor
        ) {
            instance.jallaRelUrlInterceptor = jallaRelUrlInterceptor
        }

        @JvmStatic
        fun injectSharedDataInterface(
            instance: JallaRelFragment,
            sharedDataInterface: Store
        ) {
            instance.sharedDataInterface = sharedDataInterface
        }

        @JvmStatic
        fun injectGartaZaNavigator(
            instance: JallaRelFragment,
            gartaZaNavigator: GartaZaHandler
        ) {
            instance.gartaZaNavigator = gartaZaNavigator
        }

        @JvmStatic
        fun injectStringLoader(
            instance: JallaRelFragment,
            stringLoader: LocalizedStrings
        ) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectShareManager(
            instance: JallaRelFragment,
            shareManager: ShareableManager
        ) {
            instance.shareManager = shareManager
        }

        @JvmStatic
        fun injectIntentManager(
            instance: JallaRelFragment,
            intentManager: IntentNavigator
        ) {
            instance.intentManager = intentManager
        }

        @JvmStatic
        fun injectPermissionManager(
            instance: JallaRelFragment,
            permissionManager: PermissionChecker
        ) {
            instance.permissionManager = permissionManager
        }

        @JvmStatic
        fun injectOtpManager(
            instance: JallaRelFragment,
            otpManager: OtpRegistrar
        ) {
            instance.otpManager = otpManager
        }
    }

    /**
     * Injector.run makes the companion the receiver, so the setters can be called without
     * qualification. The fields are set in a fixed order, with one Provider.get() per field. If
     * any get() throws, the fields before it keep their new values and the fields after it stay
     * unset.
     */
    override fun injectMembers(instance: JallaRelFragment) = Injector.run {
        injectViewModelFactory(instance, viewModelFactoryProvider.get())
        injectErrorHandler(instance, errorHandlerProvider.get())
        injectGlobalNavigator(instance, globalNavigatorProvider.get())
        injectJallaRelJSInterface(instance, jallaRelJSInterfaceProvider.get())
        injectJallaRelUrlInterceptor(instance, jallaRelUrlInterceptorProvider.get())
        injectSharedDataInterface(instance, sharedDataInterfaceProvider.get())
        injectGartaZaNavigator(instance, gartaZaNavigatorProvider.get())
        injectStringLoader(instance, stringLoaderProvider.get())
        injectShareManager(instance, shareManagerProvider.get())
        injectIntentManager(instance, intentManagerProvider.get())
        injectPermissionManager(instance, permissionManagerProvider.get())
        // run yields the Unit from this last setter call, which matches MembersInjector's void
        // injectMembers.
        injectOtpManager(instance, otpManagerProvider.get())
    }
}
