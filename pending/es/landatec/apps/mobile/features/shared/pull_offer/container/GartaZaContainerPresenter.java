/*
 * Runs the pull-offer container. On first load it resolves the offer's action and either turns it
 * into a deeplink navigation or hands it to the tracker. Each step is a use case run through
 * useCaseHandler. The callbacks are built once in createUseCaseCallbacks, except the close-offer
 * callback, which checkOffer builds again on every call. Back and accept pop the action stack and
 * then go back or close, depending on whether an entry was popped. Retry runs the close-offer use
 * case and closes, and messages are written into the view's toolbar title.
 */
package es.landatec.apps.mobile.features.shared.pull_offer.container;

import app.dependencies.ErrorHandlingUseCaseCallback;

import com.calnono.one.domain.usecase.legacy.UseCase;
import com.calnono.one.domain.usecase.legacy.UseCaseCallback;

import app.activity.result.Ids;

import es.landatec.apps.domain.domain_objects.pull_offers.Action;
import es.landatec.apps.mobile.features.shared.pull_offer.container.base.GartaZaActionBasePresenter;

import presenter.DebouncedClickPresenter;
import app.zenvevel.usecase2.DeeplinkNavigationUseCase;
import app.zenvevel.usecase2.PopActionFromStackUseCase;
import app.zenvevel.usecase2.ResolveOfferActionUseCase;
import texts.Strings;
import app.activity.result.ColorIds;

public class GartaZaContainerPresenter extends GartaZaContainerPresenterKt implements GartaZaContainerView.GartaZaListener, GartaZaActionBasePresenter.GartaZaActionListener {
    /**
     * Null until checkOffer first runs, and never part of the array returned by
     * createUseCaseCallbacks.
     */
    private GartaZaLoadCallback loadCallback;
    private GartaZaActionCallback actionCallback;
    private GartaZaCheckCallback checkCallback;
    private GartaZaRequestCallback requestCallback;

    /**
     * The toolbar colour is applied on every load. The action is fetched only when the container
     * has no fragment yet, so content already on screen is not resolved again.
     */
    @Override
    protected void loadViewData() {
        super.loadViewData();
        toolbarManager.setToolbarColor(getToolbarHost(), ColorIds.toolbar_color, true, true);
        if (getCurrentFragment() == null)
            fetchAction();
    }

    private void fetchAction() {
        useCaseHandler.execute(actionCallback);
    }

    private void executeAction(final Action action) {
        gartaZaTracker.handleAction(gartaZaNavigator, action);
    }

    private void checkOffer() {
        loadCallback = new GartaZaLoadCallback(dialogHelper);
        useCaseHandler.execute(loadCallback);
    }

    /**
     * The request must be stored on the callback before execution, because onCreateUseCase reads
     * it back through getRequest to build the deeplink use case.
     */
    private void sendRequest(Action action) {
        requestCallback.setRequest(new DeeplinkNavigationUseCase.DeeplinkRequest(action));
        useCaseHandler.execute(requestCallback);
    }

    private class GartaZaActionCallback extends ErrorHandlingUseCaseCallback<Void, ResolveOfferActionUseCase.ResolvedActionResult, Object> {

        private GartaZaActionCallback(UseCaseCallback.ErrorHandler errorHandler) {
            super(errorHandler);
        }

        @Override
        public UseCase<Void, ResolveOfferActionUseCase.ResolvedActionResult, Object> onCreateUseCase() {
            return useCases.getGartaZaActionUseCase();
        }

        @Override
        public void onSuccess(ResolveOfferActionUseCase.ResolvedActionResult resolvedActionResult) {
            super.onSuccess(resolvedActionResult);

            Action action = resolvedActionResult.getAction();

            // Navigate-screen actions are resolved through the deeplink use case. Every other
            // action goes to gartaZaTracker.handleAction with the pull offer navigator.
            if (action.isNavigateScreenAction()) {
                sendRequest(action);
            } else {
                executeAction(resolvedActionResult.getAction());
            }
        }
    }

    /**
     * Only supplies the close-offer use case, so its success and error handling are those of
     * ErrorHandlingUseCaseCallback.
     */
    private class GartaZaLoadCallback extends ErrorHandlingUseCaseCallback<Void, Void, Object> {

        public GartaZaLoadCallback(UseCaseCallback.ErrorHandler errorHandler) {
            super(errorHandler);
        }

        @Override
        public UseCase<Void, Void, Object> onCreateUseCase() {
            return useCases.getCloseOfferUseCase();
        }
    }

    private class GartaZaCheckCallback extends ErrorHandlingUseCaseCallback<Void, PopActionFromStackUseCase.PopResult, Object> {
        private GartaZaCheckCallback(ErrorHandler errorHandler) {
            super(errorHandler);
        }

        @Override
        public UseCase<Void, PopActionFromStackUseCase.PopResult, Object> onCreateUseCase() {
            return useCases.getPopActionUseCase();
        }

        @Override
        public void onSuccess(PopActionFromStackUseCase.PopResult popResult) {
            super.onSuccess(popResult);

            // When the pop use case reports that an entry was removed, the navigator goes back one
            // step; otherwise the pull-offer container is closed.
            if (popResult.getPopped())
                gartaZaNavigator.goBack();
            else
                gartaZaNavigator.close();
        }
    }

    private class GartaZaRequestCallback extends ErrorHandlingUseCaseCallback<DeeplinkNavigationUseCase.DeeplinkRequest, DeeplinkNavigationUseCase.NavigationResult, DeeplinkNavigationUseCase.DeeplinkNotFoundError> {

        private GartaZaRequestCallback(ErrorHandler errorHandler) {
            super(errorHandler);
        }

        @Override
        public UseCase<DeeplinkNavigationUseCase.DeeplinkRequest, DeeplinkNavigationUseCase.NavigationResult, DeeplinkNavigationUseCase.DeeplinkNotFoundError> onCreateUseCase() {
            // The cast relies on sendRequest having stored a DeeplinkRequest before this callback
            // is executed.
            return useCases.getDeeplinkNavigationUseCase((DeeplinkNavigationUseCase.DeeplinkRequest) getRequest());
        }

        @Override
        public void onError(DeeplinkNavigationUseCase.DeeplinkNotFoundError deeplinkNotFoundError) {
            super.onError(deeplinkNotFoundError);
            // After the base error handling, shows the module-not-found text with the literal
            // title "Error".
            showError(appConfig.getString(Strings.error_module_not_found), "Error");
        }

        @Override
        public void onSuccess(DeeplinkNavigationUseCase.NavigationResult navigationResult) {
            super.onSuccess(navigationResult);
            // The pull offer is closed before the router receives the resolved navigation.
            gartaZaNavigator.close();
            router.navigate(navigationResult.getNavigation(), null);
        }
    }

    /**
     * Starts the close-offer use case and then closes the navigator at once, without waiting for
     * that use case's result.
     */
    @Override
    public void onRetryClick() {
        checkOffer();
        gartaZaNavigator.close();
    }

    /**
     * Always returns true immediately. The actual go-back or close happens later, in
     * GartaZaCheckCallback.onSuccess.
     */
    @Override
    public boolean onBackPressed() {
        useCaseHandler.execute(checkCallback);
        return true;
    }

    @Override
    protected int getLayoutId() {
        return Ids.fragment_pull_offer;
    }

    @Override
    protected UseCaseCallback[] createUseCaseCallbacks() {
        actionCallback = new GartaZaActionCallback(dialogHelper);
        checkCallback = new GartaZaCheckCallback(dialogHelper);
        requestCallback = new GartaZaRequestCallback(dialogHelper);
        return new UseCaseCallback[]{actionCallback, checkCallback, requestCallback};
    }

    /**
     * Accept reuses the back-press path, so it pops the action stack in the same way.
     */
    @Override
    public void onAcceptClick() {
        onBackPressed();
    }

    @Override
    protected DebouncedClickPresenter createView() {
        actionInjector = new GartaZaContainerView(this);
        return actionInjector;
    }

    /**
     * Each message replaces the toolbar title through GartaZaContainerView.setTitle.
     */
    @Override
    public void showMessage(String message) {
        actionInjector.setTitle(message);
    }


}
