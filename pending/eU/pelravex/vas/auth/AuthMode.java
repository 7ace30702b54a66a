/*
 * Two modes, authenticate and register, each pairing a test on an AuthCandidate with a way to
 * build the VoidAction that runs that flow. isAllowed reports whether a candidate supports the
 * mode, and createAction turns the factory's result into a VoidAction through its discard method.
 */
package eu.pelravex.vas.auth;

import login.AuthActionFactory;
import login.ActionOptions;
import eu.pelravex.vas.auth2.AuthType;
import login.McommerceRegistrationLauncher;
import app.widget2.WidgetMarker;
import com.dorrebex.android.base.interfaces.VoidAction;
import valsarex.hello.HelloOperations;

enum AuthMode {
    AUTHENTICATE {
        @Override
        VoidAction createAction(AuthType authType, AuthActionFactory actionFactory, ActionOptions.Handler handler,
                McommerceRegistrationLauncher.Options options,
                WidgetMarker marker,
                HelloOperations hello) {
            // The bound method reference evaluates actionFactory.authenticate at once, when
            // createAction runs, not when the returned action runs; the handler is forwarded here,
            // and options are not.
            return actionFactory.authenticate(authType, handler, marker, hello)::discard;
        }

        @Override
        boolean isAllowed(AuthCandidate item) {
            return item.canAuthenticate();
        }
    },
    REGISTER {
        @Override
        VoidAction createAction(AuthType authType, AuthActionFactory actionFactory, ActionOptions.Handler handler,
                McommerceRegistrationLauncher.Options options,
                WidgetMarker marker,
                HelloOperations hello) {
            // As with AUTHENTICATE, register is called when createAction runs; here options are
            // forwarded and the handler is not.
            return actionFactory.register(authType, options, marker, hello)::discard;
        }

        @Override
        boolean isAllowed(AuthCandidate item) {
            return item.canRegister();
        }
    };

    abstract boolean isAllowed(AuthCandidate item);

    abstract VoidAction createAction(AuthType item, AuthActionFactory actionFactory, ActionOptions.Handler handler,
            McommerceRegistrationLauncher.Options options, WidgetMarker marker, HelloOperations hello);
}
