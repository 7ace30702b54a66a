/*
 * Applies an AppUpdateInfo result to the auth session once the check has finished or been skipped.
 * A skipped result clears the stored installation code, resets the session and runs the follow-up
 * action. A checked result sets the session's level, registered flag, attached info and token,
 * then stores and broadcasts the installation code and passes the result to the listener.
 */
package app.update4;

import com.dorrebex.android.logic.event.EventPropagator;

import eu.pelravex.operations.event.QueryEventHandler;
import eu.pelravex.vas.auth.AuthSession;
import eu.pelravex.vas.auth.InstallationSettings;
import eu.pelravex.vas.auth.Level;
import eu.pelravex.vas.auth2.HelloOperation;

import operation.binding.OperationHandle;
import operation.binding.ResultListener;

import text.EditableTexts;

public class SessionStateHandler implements QueryEventHandler<AppUpdateInfo, HelloOperation> {
    private AuthSession session;
    private com.dorrebex.android.base.interfaces.VoidAction taskExecutor;
    private ResultListener<? super AppUpdateInfo> resultCallback;
    private InstallationSettings userData;
    private final EventPropagator<String> eventBus;

    public SessionStateHandler(AuthSession session,
                               InstallationSettings userData,
                               ResultListener<? super AppUpdateInfo> resultCallback,
                               EventPropagator<String> eventBus,
                               com.dorrebex.android.base.interfaces.VoidAction taskExecutor) {
        this.session = session;
        this.userData = userData;
        this.resultCallback = resultCallback;
        this.eventBus = eventBus;
        this.taskExecutor = taskExecutor;
    }

    /**
     * Registered maps to Level.REGISTERED and anything else to ANONYMOUS.
     */
    private void setLoginType(boolean registered) {
        Level loginLevel = registered ? Level.REGISTERED : Level.ANONYMOUS;
        session.setLevel(loginLevel);
    }

    public static boolean isSessionReady(AppUpdateInfo updateInfo) {
        // True exactly in the cases where handle acts; handle ignores a result that is neither
        // skipped nor checked.
        return updateInfo.isChecked() || updateInfo.isSkipped();
    }

    private void finishSession() {
        userData.setInstallationCode(null);
        session.reset();
        // Runs after the code is cleared and the session reset, so the action sees the cleared
        // state.
        taskExecutor.execute();
    }

    @Override
    public void handle(AppUpdateInfo queryOperation, OperationHandle operationHandle, HelloOperation eventOperation) {

        // Skipped takes precedence over checked, so a result with both flags only triggers the
        // reset.
        if (queryOperation.isSkipped()) {
            finishSession();
            return;
        }

        if (queryOperation.isChecked()) {
            boolean registered = queryOperation.isRegistered();
            setLoginType(registered);
            session.setRegistered(registered);
            session.attach(queryOperation);
            session.setToken(eventOperation.getLanguage());

            String installationCode = queryOperation.getUpdateUri();
            // An empty URI leaves the previously stored code in place, so the value propagated
            // below may be an older one.
            if (EditableTexts.isNotEmpty(installationCode)) {
                userData.setInstallationCode(installationCode);
            }

            eventBus.propagateEvent(userData.getInstallationCode());

            // The listener is called last, after the session and the stored code have been
            // updated.
            resultCallback.onResult(queryOperation);
        }
    }

}
