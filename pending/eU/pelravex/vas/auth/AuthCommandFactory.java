/*
 * Builds login actions for a window: each createAction call returns a new LoginController made
 * from the caller's result listener and tag plus the collaborators given at construction. These
 * are the login operations, the follow-up action creator, the navigator, the session, the
 * lifecycle registry and the settings. The factory keeps no per-call state; its fields are only
 * read after the constructor sets them.
 */
package eu.pelravex.vas.auth;

import login.AuthActionFactory;
import app.update4.AppUpdateInfo;
import app.widget2.WidgetMarker;
import com.dorrebex.android.base.interfaces.ValueAction;
import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.vas.action2.WindowActionCreator;
import valsarex.hello.HelloOperations;
import operation.binding.ResultErrorListener;

public class AuthCommandFactory implements WindowActionCreator<LoginRequest, Void, Void> {
    private final AuthActionFactory loginOperations;
    private final WindowActionCreator<? super Void, ? extends AppUpdateInfo, ?> nextAction;
    private WidgetMarker navigator;
    private AuthSession session;
    private StateRegistry lifecycle;
    private HelloOperations settings;

    public AuthCommandFactory(AuthActionFactory loginOperations,
            WindowActionCreator<? super Void, ? extends AppUpdateInfo, ?> nextAction,
            WidgetMarker navigator,
            AuthSession session,
            StateRegistry lifecycle,
            HelloOperations settings) {
        this.loginOperations = loginOperations;
        this.nextAction = nextAction;
        this.navigator = navigator;
        this.session = session;
        this.lifecycle = lifecycle;
        this.settings = settings;
    }

    @Override
    public ValueAction<? super LoginRequest> createAction(ResultErrorListener<? super Void, ? super Void> next, int tag) {

        // Only next and tag vary per call; the other six arguments come from fields, in the order
        // LoginController's constructor takes them.
        return new LoginController(next, session, lifecycle, loginOperations, nextAction, tag, navigator, settings);
    }
}
