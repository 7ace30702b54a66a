/*
 * Drives the signature step. It creates a SignView as its view holder, loads the operative
 * signature configuration through a use-case callback, and handles the view's secondary actions by
 * clearing the fields or moving to the next step. createUseCaseCallbacks must run before
 * loadViewData, because loadViewData executes the callback that createUseCaseCallbacks stores. On
 * success the config is kept in signatureConfig. onStart switches the window to resize mode for
 * the keyboard and onStop puts back pan mode.
 */
package es.landatec.apps.mobile.features.garvalix.dalvonia.base.sign;

import android.view.WindowManager;

import com.calnono.one.domain.usecase.legacy.UseCase;
import com.calnono.one.domain.usecase.legacy.UseCaseCallback;

import app.resources5.ResourceIds2;
import app.dependencies.ErrorHandlingUseCaseCallback;
import presenter.DebouncedClickPresenter;
import usecases.GetOperativeSignatureConfig;

import es.landatec.apps.domain.domain_objects.config.OperativeSignatureConfig;
import es.landatec.apps.mobile.features.garvalix.dalvonia.base.OperativeStepPresenter;
import es.landatec.apps.mobile.features.garvalix.products.cards.dialog.SignInfoDialog;

public abstract class SignPresenter<ListenerType extends OperativeStepPresenter.OperativeStepView> extends OperativeStepPresenter<ListenerType> implements SignView.Listener {

    protected SignView signView;
    protected OperativeSignatureConfig signatureConfig;
    private SignCallback signCallback;

    @Override
    protected void loadViewData() {
        // signCallback is null until createUseCaseCallbacks has run, so that call has to come
        // first.
        useCaseHandler.execute(signCallback);
    }

    @Override
    public void onSecondaryClicked(String code) {
        // Codes are matched as exact strings. A wrong signature only clears the fields for another
        // attempt, while critical and blocked errors both move on to the next step. Any other code
        // is ignored.
        switch(code) {
            case "wrong_signature_error":
                signView.resetFields();
                break;
            case "sign_critical_error":
            case "blocked_signature_error":
                listener.openNextStep();
                break;
            default:
                // no operations
        }
    }

    @Override
    public void showSignInfo() {
        showDialogFragment(SignInfoDialog.newInstance());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void injectFeature() {
        super.injectFeature();

        // Injects the view instance that createViewHolder stored in signView.
        getComponent2().inject(signView);
    }

    @Override
    public void onStart() {
        super.onStart();

        toolbarManager.setTitle(appConfig.getString(ResourceIds2.signToolbarTitle));
        // While this step is started, resize mode makes the window shrink above the soft keyboard,
        // and onStop switches back to pan mode.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onStop() {
        super.onStop();
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    protected UseCaseCallback[] createUseCaseCallbacks() {
        // Kept in a field because loadViewData executes this same instance, with dialogHelper
        // acting as its error handler.
        signCallback = new SignCallback(dialogHelper);

        UseCaseCallback[] useCaseCallbacks = {signCallback};
        return useCaseCallbacks;
    }

    @Override
    protected DebouncedClickPresenter createViewHolder() {
        signView = new SignView(getContext(), this);
        return signView;
    }

    private class SignCallback extends ErrorHandlingUseCaseCallback<Void, GetOperativeSignatureConfig.ResponseValue, GetOperativeSignatureConfig.ErrorValue> {

        SignCallback(UseCaseCallback.ErrorHandler errorHandler) {
            super(errorHandler);
        }

        @Override
        public void onError(GetOperativeSignatureConfig.ErrorValue error) {
            super.onError(error);
        }

        @Override
        public void onSuccess(GetOperativeSignatureConfig.ResponseValue data) {
            super.onSuccess(data);
            // Kept for subclasses, and it stays null until this success call arrives.
            signatureConfig = data.getSignatureConfig();
        }

        @Override
        public UseCase<Void, GetOperativeSignatureConfig.ResponseValue, GetOperativeSignatureConfig.ErrorValue> onCreateUseCase() {
            // Supplies the use case that the handler runs when signCallback is executed.
            return useCases.getOperativeSignatureConfig();
        }

    }
}
