/*
 * Supplies the ValueAction that starts each kind of window action, one per parameter type:
 * address, location, download, permission, splash, embedded-app context and last location.
 * CallWindowFactories pairs these actions with the matching event streams of the same action.
 */
package eu.pelravex.vas.action2;

import com.dorrebex.android.base.interfaces.ValueAction;

import eu.pelravex.vas.context.AppContext;
import eu.pelravex.vas.download.Downloadable;
import eu.pelravex.vas.embapp.EmbAppSplashParam;
import eu.pelravex.vas.location2.AddressAcquireState;
import eu.pelravex.vas.location2.LocationOptions;
import eu.pelravex.vas.location2.LocationPermissionRequest;
import eu.pelravex.vas.permissions.PermissionRequest2;

public interface ActionProvider {
    ValueAction<? super AddressAcquireState> addressAction();

    ValueAction<? super LocationOptions> locationAction();

    ValueAction<? super Downloadable> dataAction();

    ValueAction<? super PermissionRequest2> permissionAction();

    ValueAction<? super EmbAppSplashParam> splashAction();

    ValueAction<? super AppContext> embAppContextAction();

    ValueAction<? super LocationPermissionRequest> getLastLocation();
}
