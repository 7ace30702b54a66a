/*
 * Handles hello results that may carry an app update. A result with both a title and a version is
 * stored, and an update dialog is shown through AppUpdater, with the outcome deferred until the
 * dialog is dismissed. On dismissal, a mandatory update calls the back handler; otherwise the
 * stored info goes to the result listener. Results missing either field go straight to
 * SessionStateHandler. The stored info is saved and restored through StateSaver, so a pending
 * dialog result survives a state restore.
 */
package app.auth;

import operation.binding.OperationHandle;
import operation.binding.ResultListener;

import android.content.Context;

import app.update4.AppUpdateInfo;
import app.update4.AppUpdater;
import app.update4.AppUpdater.DismissListener;
import app.update4.SessionStateHandler;

import com.dorrebex.android.base.interfaces.VoidAction;
import com.dorrebex.android.logic.event.EventPropagator;

import eu.pelravex.android.dialog.DialogManager;
import eu.pelravex.android.lifecycle.StateSaver;

import eu.pelravex.vas.auth.AuthSession;
import eu.pelravex.vas.auth.InstallationSettings;
import eu.pelravex.vas.auth2.HelloOperation;
import eu.pelravex.vas.navigation.BackHandler;

import intents.IntentCaller;

public class HelloCallback extends SessionStateHandler implements DismissListener, StateSaver<AppUpdateInfo> {
    private AppUpdateInfo savedState;
    private BackHandler continueAction;
    private ResultListener<? super AppUpdateInfo> resultListener;
    private AppUpdater helloController;

    @Override
    public void handle(AppUpdateInfo appUpdateInfo, OperationHandle operationHandle, HelloOperation helloOperation) {
        // For example, a title "T" with a null version is not restorable, so it falls through to
        // the superclass handling.
        if (isRestorable(appUpdateInfo)) {
            this.savedState = appUpdateInfo;
            this.helloController.showUpdateDialog(appUpdateInfo.getTitle(), appUpdateInfo.getVersion());
            return;
        }
        super.handle(appUpdateInfo, operationHandle, helloOperation);
    }

    @Override // app.update4.AppUpdater.DismissListener
    public void onDismissed() {
        // savedState is null when no update result has been stored or restored. In that case,
        // dismissing the dialog does nothing.
        if (this.savedState != null) {
            if (this.savedState.isMandatory()) {
                this.continueAction.handleBack();
            } else {
                this.resultListener.onResult(this.savedState);
            }
        }
    }

    public HelloCallback(BackHandler backHandler, DialogManager dialogManager, IntentCaller intentCaller, AuthSession authSession, ResultListener<? super AppUpdateInfo> resultListener, Context context, InstallationSettings installationSettings, EventPropagator<String> eventPropagator, VoidAction voidAction) {
        super(authSession, installationSettings, resultListener, eventPropagator, voidAction);
        this.continueAction = backHandler;
        this.resultListener = resultListener;
        // The AppUpdater receives this object as its dismiss listener, so onDismissed is its
        // callback. register is called straight away in the constructor.
        this.helloController = new AppUpdater(dialogManager, intentCaller, this, context);
        this.helloController.register();
    }

    private static boolean isRestorable(AppUpdateInfo appUpdateInfo) {
        // True only when both version and title are non-null.
        return (appUpdateInfo.getVersion() == null || appUpdateInfo.getTitle() == null) ? false : true;
    }

    @Override // eu.pelravex.android.lifecycle.StateSaver
    public AppUpdateInfo onSaveInstanceState() {
        return this.savedState;
    }

    @Override // eu.pelravex.android.lifecycle.StateSaver
    public void onRestoreInstanceState(AppUpdateInfo appUpdateInfo) {
        this.savedState = appUpdateInfo;
    }
}
