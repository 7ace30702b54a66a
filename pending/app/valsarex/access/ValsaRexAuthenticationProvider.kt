/*
 * Implements McommerceLauncherFactory by returning Valsarex navigators and storing each supplied
 * callback in the shared AccessCallbacks, where the launched screens can pick it up. Each creation
 * overwrites the stored callback of its kind, so only the latest one is held.
 */
package app.valsarex.access

import android.content.Context
import com.calnono.one.pl.valsarex.ui.authentication.ValsarexAuthenticateNavigator
import com.calnono.one.pl.valsarex.ui.registration.ValsarexRegistrationNavigator
import valsarex.hello.HelloOperations
import launcher.AuthType
import launcher.McommerceAuthenticationLauncher
import launcher.McommerceLauncherFactory
import launcher.McommerceRegistrationLauncher
import app.widget2.WidgetMarker

class ValsaRexAuthenticationProvider(private val context: Context, private val accessCallbacks: AccessCallbacks) :
    McommerceLauncherFactory {
    override fun createAuthenticationLauncher(
        authType: AuthType,
        callback: McommerceAuthenticationLauncher.Callback,
        widgetMarker: WidgetMarker?,
        helloOperations: HelloOperations,
    ): McommerceAuthenticationLauncher {
        // Replaces any login callback left by an earlier call.
        accessCallbacks.loginCallback = callback
        return ValsarexAuthenticateNavigator(context)
    }

    override fun createRegistrationLauncher(
        authType: AuthType,
        callback: McommerceRegistrationLauncher.Callback,
        marker: WidgetMarker?,
        helloOperations: HelloOperations,
    ): McommerceRegistrationLauncher {
        // Registration fills authCallback, not loginCallback, and authType is passed on to the
        // navigator.
        accessCallbacks.authCallback = callback
        return ValsarexRegistrationNavigator(context, authType)
    }
}
