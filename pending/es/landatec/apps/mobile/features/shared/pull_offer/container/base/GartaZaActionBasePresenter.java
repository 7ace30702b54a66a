/*
 * Runs the follow-up of a tapped pull-offer Action for the screens that extend this presenter. A
 * subclass calls executePushAction, and PushActionCallback runs the push use case. On success it
 * either chains into executeDeeplink, when the returned action is a navigate-screen action, or
 * hands the action to gartaZaPresenter. DeeplinkCallback then resolves the deeplink and moves
 * there through navigator. The two callbacks exist only after createUseCaseCallbacks, and the
 * collaborators only after injectFeature, so both must have run before any action is executed.
 */
package es.landatec.apps.mobile.features.shared.pull_offer.container.base;

import androidx.annotation.Nullable;

import app.dependencies.ErrorHandlingUseCaseCallback;
import app.zenvevel.flow.GartaZaPresenter;
import app.zenvevel.usecase2.DeeplinkNavigationUseCase;
import app.zenvevel.usecase2.PushGartaZaActionUseCase;
import resources.Strings;

import com.calnono.one.domain.usecase.legacy.UseCase;
import com.calnono.one.domain.usecase.legacy.UseCaseCallback;
import com.calnono.one.presentation.navigation.NavigationCommands;

import es.landatec.apps.domain.domain_objects.pull_offers.Action;
import es.landatec.apps.mobile.features.shared.pull_offer.container.GartaZaContainerPresenterKt;

import gartaza.di2.GartaZaComponent;
import ui.header.StickyMarker;

public abstract class GartaZaActionBasePresenter<A extends GartaZaActionBasePresenter.ActionView> extends GartaZaActionBasePresenterKt<A> {

    /**
     * Taken from the container in injectFeature and null before that.
     */
    protected GartaZaPresenter gartaZaPresenter;
    protected NavigationCommands navigator;
    /**
     * Single reusable instances created in createUseCaseCallbacks, so each execution overwrites
     * the previous request.
     */
    private PushActionCallback pushCallback;
    private DeeplinkCallback deeplinkCallback;

    /**
     * The request is set before execute because onCreateUseCase builds the use case from
     * getRequest.
     */
    private void executeDeeplink(Action action) {
        deeplinkCallback.setRequest(new DeeplinkNavigationUseCase.DeeplinkRequest(action));
        useCaseHandler.execute(deeplinkCallback);
    }

    @Override
    protected void injectFeature() {
        super.injectFeature();
        gartaZaPresenter = container.getGartaZaPresenter();
        navigator = container.getNavigator();
    }


    /**
     * Null when there is no parent fragment. Otherwise the parent must be a
     * GartaZaContainerPresenterKt, or the cast throws.
     */
    @Nullable
    public GartaZaComponent getComponent() {
        return getParentFragment() != null ? ((GartaZaContainerPresenterKt) getParentFragment()).component : null;
    }

    protected void executePushAction(Action action) {
        pushCallback.setRequest(new PushGartaZaActionUseCase.PushActionParams(action));
        useCaseHandler.execute(pushCallback);
    }

    @Override
    protected UseCaseCallback[] createUseCaseCallbacks() {
        // Both callbacks report errors through dialogHelper. Subclasses prepend their own
        // callbacks to this array, so it holds push first, then deeplink.
        pushCallback = new PushActionCallback(dialogHelper);
        deeplinkCallback = new DeeplinkCallback(dialogHelper);
        return new UseCaseCallback[] {pushCallback, deeplinkCallback};
    }

    private class PushActionCallback extends ErrorHandlingUseCaseCallback<PushGartaZaActionUseCase.PushActionParams, PushGartaZaActionUseCase.PushActionResult, PushGartaZaActionUseCase.PushActionError> {

        private PushActionCallback(ErrorHandler errorHandler) {
            super(errorHandler);
        }

        @Override
        public UseCase<PushGartaZaActionUseCase.PushActionParams, PushGartaZaActionUseCase.PushActionResult, PushGartaZaActionUseCase.PushActionError> onCreateUseCase() {
            return useCases.createPushOfferActionUseCase(this.getRequest());
        }

        @Override
        public void onSuccess(PushGartaZaActionUseCase.PushActionResult result) {
            super.onSuccess(result);
            // A navigate-screen action takes a second use-case round trip for deeplink resolution
            // before any navigation happens; every other action is handled directly by
            // gartaZaPresenter.
            if (result.getAction().isNavigateScreenAction()){
                executeDeeplink(result.getAction());
            } else
                gartaZaPresenter.handleAction(gartaZaNavigator, result.getAction());
        }

        @Override
        public void onError(PushGartaZaActionUseCase.PushActionError error) {
            super.onError(error);
            // Only OFFER_NOT_FOUND adds a user message here; other error types get just the
            // inherited handling.
            switch (error.getErrorType()) {
                case OFFER_NOT_FOUND:
                    showMessage(appConfig.getString(Strings.genericErrorMessage), "Error");
                    break;
            }
        }
    }

    private class DeeplinkCallback extends ErrorHandlingUseCaseCallback<DeeplinkNavigationUseCase.DeeplinkRequest, DeeplinkNavigationUseCase.NavigationResult, DeeplinkNavigationUseCase.DeeplinkNotFoundError> {

        private DeeplinkCallback(ErrorHandler errorHandler) {
            super(errorHandler);
        }

        @Override
        public UseCase<DeeplinkNavigationUseCase.DeeplinkRequest, DeeplinkNavigationUseCase.NavigationResult, DeeplinkNavigationUseCase.DeeplinkNotFoundError> onCreateUseCase() {
            return useCases.deeplinkNavigation(this.getRequest());
        }

        @Override
        public void onSuccess(DeeplinkNavigationUseCase.NavigationResult result) {
            super.onSuccess(result);
            navigator.goTo(result.getNavigation(), result.getInput());
        }

        @Override
        public void onError(DeeplinkNavigationUseCase.DeeplinkNotFoundError error) {
            super.onError(error);
            // Any deeplink failure shows the generic error string under the title "Error", after
            // the inherited handling.
            showMessage(appConfig.getString(Strings.genericErrorMessage), "Error");
        }
    }

    /**
     * Contract for the host that shows the screen header; subclasses call setTopTitle on it once
     * their data loads.
     */
    public interface ActionView extends StickyMarker {
        void setTopTitle(String title);
    }

}
