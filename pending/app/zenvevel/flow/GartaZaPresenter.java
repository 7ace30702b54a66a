/*
 * Turns pull offers and their actions into on-screen behaviour by running use cases through one
 * UseCaseHandler and reacting in the callback classes. Each entry point stores the caller's
 * NavigationCallbacks in view and returns early while view is already set, so view also works as a
 * busy flag that completion and error handlers clear through detachView. navigateToOffer first
 * looks the offer up and then passes it, with the same OfferInput, to the open-offer step that
 * handleOffer also uses; handleAction goes straight to the action step. Both open steps end in
 * dispatchAction, which picks a navigator, web navigator, dialog or view call by action type and
 * may start a confirm or deeplink use case.
 */
package app.zenvevel.flow;

import android.content.Context;

import app.dependencies.ErrorHandlingUseCaseCallback;
import app.intent.IntentNavigator;
import app.logging4.Logger2;
import app.zenvevel.usecase2.DeeplinkNavigationUseCase;
import app.zenvevel.usecase2.OfferDetailUseCase;
import app.zenvevel.usecase2.OpenGartaZaActionUseCase;
import app.zenvevel.usecase2.OpenGartaZaUseCase;
import app.resources5.LocalizedStrings;
import app.resources5.ResourceIds2;

import com.calnono.one.domain.common.navigation.JallaRelOfferData;
import com.calnono.one.domain.common.navigation.OfferInput;
import com.calnono.one.domain.common.gartaza.GartaZaLocation;
import com.calnono.one.domain.error.model.StringErrorOutput;
import com.calnono.one.domain.usecase.legacy.UseCase;
import com.calnono.one.domain.usecase.legacy.UseCaseCallback;
import com.calnono.one.domain.usecase.legacy.UseCaseHandler;
import com.calnono.one.presentation.error.exception.ApplicationNotFoundException;
import com.calnono.one.presentation.navigation.NavigationCallbacks;
import com.calnono.one.presentation.navigation.NavigationCommands;
import com.calnono.one.publicfiles.zenvevel.offer.model.action.ActionDTO;
import com.calnono.one.publicfiles.zenvevel.offer.model.action.OpenAppActionDTO;
import com.calnono.one.publicfiles.zenvevel.offer.model.action.OpenWebViewActionDTO;
import com.calnono.one.publicfiles.zenvevel.offer.model.action.SimpleActionDTO;
import com.calnono.one.publicfiles.zenvevel.offer.model.action.VideoActionDTO;
import com.calnono.one.zenvevel.ui.navigation.ZenveVelNavigation;
import com.calnono.one.youtube.ui.VideoPlayerManager;

import es.landatec.apps.domain.domain_objects.pull_offers.Action;
import es.landatec.apps.domain.domain_objects.pull_offers.Offer;
import es.landatec.apps.domain.error_types.GartaZaErrorType;
import es.landatec.apps.domain.use_cases.UseCaseFactory;
import es.landatec.apps.mobile.android.base.dialogs.GenericDialogFragment;
import es.landatec.apps.mobile.features.shared.pull_offer.container.fullscreen_dialog_action.FullscreenFloatingBannerDialogFragment;

import java.util.HashMap;

import offer.navigation.ZenveVelNavigation2;

import play.services.PlayServicesChecker;

public class GartaZaPresenter implements ZenveVelNavigation2 {

    private static final String logTag = "a";
    private Context context;
    private IntentNavigator navigator;
    private UseCaseFactory useCases;
    private UseCaseHandler useCaseHandler;
    private LocalizedStrings stringProvider;
    /**
     * Screen that owns the request in progress; non-null means a flow is running, and dialogs and
     * view calls made during dispatch go to it.
     */
    private NavigationCallbacks view;

    /**
     * Each run method replaces its field with a fresh callback before executing, so these hold
     * only the most recent callback of each kind.
     */
    private OfferCallback offerCallback;
    private ActionCallback actionCallback;
    private NavigateCallback navigateCallback;
    private InitCallback initCallback;

    /**
     * Used for version-2+ hybrid webviews and for screens resolved by the deeplink use case.
     */
    private NavigationCommands webNavigator;

    public GartaZaPresenter(Context context,
                              UseCaseFactory useCaseFactory,
                              UseCaseHandler useCaseHandler,
                              LocalizedStrings stringProvider,
                              IntentNavigator navigator,
                              NavigationCommands webNavigator) {
        this.context = context;
        this.useCases = useCaseFactory;
        this.useCaseHandler = useCaseHandler;
        this.stringProvider = stringProvider;
        this.navigator = navigator;
        this.webNavigator = webNavigator;
    }

    @Override
    public void navigateToOffer(NavigationCallbacks contextView, OfferInput offerInput) {
        if (isViewAttached()) return;
        view = contextView;
        NavigationCallback callback = new NavigationCallback();
        OfferDetailUseCase.Input params = new OfferDetailUseCase.Input(offerInput);
        // The request must be set before execute because NavigationCallback.onSuccess reads
        // getRequest().getOfferInput() to carry the same input into the open-offer step.
        callback.setRequest(params);
        useCaseHandler.execute(callback);
    }

    public void handleAction(NavigationCallbacks contextView, Action action) {
        if (isViewAttached()) return;
        view = contextView;
        runActionTask(action);
    }

    public void handleOffer(NavigationCallbacks contextView, Offer offer) {
        handleOfferAtLocation(contextView, offer, null);
    }

    /**
     * A null offer or an already attached view makes this return without any work; the OfferInput
     * is built from the offer id, the optional location, false and an empty map.
     */
    public void handleOfferAtLocation(NavigationCallbacks contextView, Offer offer, GartaZaLocation location) {
        if (isViewAttached() || offer == null) {
            return;
        }
        String message = "Proccessing Offer type " + offer.getId() + (location != null ? "in location " + location.getValue() : "");
        view = contextView;
        runOfferTask(offer, new OfferInput(offer.getId(), location, false, new HashMap()));
    }

    /**
     * OfferCallback chooses the use case in onCreateUseCase and sends the outcome to
     * dispatchAction or to the not-found dialog.
     */
    private void runOfferTask(Offer offer, OfferInput offerInput) {
        offerCallback = new OfferCallback();

        OpenGartaZaUseCase.OpenGartaZaParams params = new OpenGartaZaUseCase.OpenGartaZaParams(offer, offerInput);
        offerCallback.setRequest(params);

        useCaseHandler.execute(offerCallback);
    }

    private void runActionTask(Action action) {
        actionCallback = new ActionCallback();
        OpenGartaZaActionUseCase.ActionRequest request = new OpenGartaZaActionUseCase.ActionRequest(action);
        actionCallback.setRequest(request);
        useCaseHandler.execute(actionCallback);
    }

    /**
     * setRequest has to come before execute because NavigateCallback.onCreateUseCase passes
     * getRequest() into createRouteUseCase.
     */
    private void runNavigateTask(Action action) {
        navigateCallback = new NavigateCallback();
        DeeplinkNavigationUseCase.DeeplinkRequest request = new DeeplinkNavigationUseCase.DeeplinkRequest(action);
        navigateCallback.setRequest(request);
        useCaseHandler.execute(navigateCallback);
    }

    /**
     * The confirm use case takes no request, and InitCallback overrides no result handler, so
     * nothing in this class reacts to its outcome.
     */
    private void runInitTask() {
        initCallback = new InitCallback();
        useCaseHandler.execute(initCallback);
    }

    /**
     * offerId is null when called from ActionCallback, which makes a webview action fall back to a
     * hashed id; external URL, phone call, open-app and video also start the confirm task, the
     * other types do not.
     */
    private void dispatchAction(Action action, String offerId) {
        ActionDTO actionDTO = action.getActionDTO();
        switch (actionDTO.getType()) {
            case EXTERNAL_URL:
                navigator.openUrl(((SimpleActionDTO) actionDTO).getActionValue());
                runInitTask();
                break;
            case PHONE_CALL:
                navigator.dialPhone(((SimpleActionDTO) actionDTO).getActionValue());
                runInitTask();
                break;
            case OPEN_APP:
                openApp((OpenAppActionDTO) action.getActionDTO());
                runInitTask();
                break;
            case OPEN_WEBVIEW:
                openWebView(offerId, (OpenWebViewActionDTO) actionDTO);
                break;
            case VIDEO:
                playVideo((VideoActionDTO) actionDTO);
                break;
            case TUTORIAL:
                view.resetNavigation();
                break;
            case FULLSCREEN_BANNER:
                showFullscreenBanner();
                break;
            case IMAGE_LIST_FULLSCREEN:
                view.restoreState();
                break;
            case CREATIVITY:
                view.onResume();
                break;
            case DETAIL:
                view.onBackPressed();
                break;
            case NAVIGATE_SCREEN:
                // The outcome goes to NavigateCallback, which opens the resolved screen through
                // webNavigator or shows the not-found dialog.
                runNavigateTask(action);
                break;
            case UNKNOWN:
                // Passing null makes showUnknownDialog use the generic unknown-offer text.
                showUnknownDialog(null);
                break;
            default:
                // no action
        }

        // Reached after every branch, default included, so the presenter accepts a new request as
        // soon as dispatch returns.
        detachView();
    }

    private void playVideo(VideoActionDTO actionDTO) {
        // With Play services the in-app player is used; without them the navigator opens the video
        // externally, and in both cases the confirm task runs afterwards.
        if (PlayServicesChecker.isPlayServicesAvailable(context)) {
            VideoPlayerManager video = VideoPlayerManager.INSTANCE;
            video.show(actionDTO.getActionValue(), "");
        } else {
            navigator.openYoutubeVideo(actionDTO.getActionValue());
        }
        runInitTask();
    }

    private void showFullscreenBanner() {
        view.showDialog2(new FullscreenFloatingBannerDialogFragment());
    }

    private void openWebView(String offerId, OpenWebViewActionDTO openDTO) {
        // The version string must parse as an integer, since parseInt throws NumberFormatException
        // otherwise; for example "2" or "3" opens the hybrid webview keyed by resolveWebViewId,
        // while null or "1" calls view.popAll().
        if (openDTO.getWebviewVersion() != null && Integer.parseInt(openDTO.getWebviewVersion()) >= 2) {
            JallaRelOfferData data = new JallaRelOfferData(resolveWebViewId(openDTO, offerId));
            webNavigator.goTo(ZenveVelNavigation.HYBRID_WEBVIEW, data);
        } else {
            view.popAll();
        }
    }

    /**
     * Example: offerId "123" returns "123"; a null or empty offerId returns the hash of the DTO
     * fields instead.
     */
    private String resolveWebViewId(OpenWebViewActionDTO openDTO, String offerId) {
        if (offerId != null && offerId.length() > 0) {
            return offerId;
        } else {
            // Null fields become the text "null" in the concatenation; String.hashCode is
            // deterministic, so equal fields give the same id, which may start with a minus sign.
            String sum = openDTO.getOpenUrl() + openDTO.getCloseUrl() + openDTO.getMethod() + openDTO.getPdfName() + openDTO.getTopTitle();
            return String.valueOf(sum.hashCode());
        }
    }

    private static final String PULL_OFFER_ACTION_OPEN_APP_DIALOG_TAG = "PULL_OFFER_ACTION_OPEN_APP_DIALOG_TAG";

    /**
     * When the app is missing, either the store page for the same app id opens or an error dialog
     * with a single button is shown, depending on getFallbackStore.
     */
    private void openApp(OpenAppActionDTO actionDTO) {
        try {
            navigator.launchApplication(context, actionDTO.getAndroidAppID(), null, null);
        } catch (ApplicationNotFoundException error) {
            Logger2.logError(logTag, actionDTO.getAndroidAppID() + " not installed", error);
            if (actionDTO.getFallbackStore()) {
                navigator.openPlayStore(actionDTO.getAndroidAppID());
            } else {
                GenericDialogFragment dialog = GenericDialogFragment.newInstanceWithoutLeft(PULL_OFFER_ACTION_OPEN_APP_DIALOG_TAG, -1, null,
                        stringProvider.getString(ResourceIds2.openAppErrorMessage), stringProvider.getString(ResourceIds2.dialogButtonLabel), false);
                view.showDialog2(dialog);
            }
        }
    }

    private void detachView() {
        view = null;
    }

    /**
     * A null or empty message falls back to the unknown-offer text; the dialog shows only one
     * button, labelled from dialogButtonLabel.
     */
    private void showUnknownDialog(CharSequence message) {
        if (message == null || message.length() == 0) {
            message = stringProvider.getString(ResourceIds2.unknownOfferMessage);
        }
        view.showDialog2(GenericDialogFragment.newInstanceWithoutLeft(UNKNOWN_PULL_OFFER_DIALOG_TAG, -1, null, message, stringProvider.getString(ResourceIds2.dialogButtonLabel), false));
    }

    private static final String UNKNOWN_PULL_OFFER_DIALOG_TAG = "UNKNOWN_PULL_OFFER_DIALOG_TAG";

    private boolean isViewAttached() {
        return view != null;
    }

    /**
     * Defines only which use case to create; the request and the result are both Void.
     */
    private class InitCallback extends UseCaseCallback<Void, Void, Object> {
        public InitCallback() {
            super(null);
        }

        @Override
        public UseCase<Void, Void, Object> onCreateUseCase() {
            return useCases.createConfirmUseCase();
        }
    }

    private class ActionCallback extends ErrorHandlingUseCaseCallback<OpenGartaZaActionUseCase.ActionRequest, OpenGartaZaActionUseCase.ActionResult, OpenGartaZaActionUseCase.GartaZaError> {
        public ActionCallback() {
            super(null);
        }

        @Override
        public UseCase<OpenGartaZaActionUseCase.ActionRequest, OpenGartaZaActionUseCase.ActionResult, OpenGartaZaActionUseCase.GartaZaError> onCreateUseCase() {
            return useCases.createOfferUseCase();
        }

        /**
         * Network, generic and unauthorized failures only free the view, with no dialog shown from
         * this class.
         */
        @Override
        public void onNetworkUnavailable() {
            detachView();
        }

        @Override
        public void onGenericError() {
            detachView();
        }

        @Override
        public void onUnauthorized() {
            detachView();
        }

        @Override
        public void onSuccess(OpenGartaZaActionUseCase.ActionResult result) {
            super.onSuccess(result);
            // No offer id is known on the action path, so a webview action gets an id hashed from
            // its DTO fields.
            dispatchAction(result.getAction(), null);
        }

        @Override
        public void onError(OpenGartaZaActionUseCase.GartaZaError error) {
            super.onError(error);
            // The dialog must be shown before detachView, because showUnknownDialog calls
            // view.showDialog2 and view is null afterwards; other error types only free the view.
            if (error.getErrorType() == GartaZaErrorType.OFFER_NOT_FOUND) {
                showOfferNotFoundError();
            }
            detachView();
        }
    }

    private class NavigateCallback extends ErrorHandlingUseCaseCallback<DeeplinkNavigationUseCase.DeeplinkRequest, DeeplinkNavigationUseCase.NavigationResult, DeeplinkNavigationUseCase.DeeplinkNotFoundError> {

        private NavigateCallback() {
            super(null);
        }

        @Override
        public UseCase<DeeplinkNavigationUseCase.DeeplinkRequest, DeeplinkNavigationUseCase.NavigationResult, DeeplinkNavigationUseCase.DeeplinkNotFoundError> onCreateUseCase() {
            // Reads the request stored by runNavigateTask, so the request must be set before the
            // handler runs this callback.
            return useCases.createRouteUseCase(getRequest());
        }

        @Override
        public void onNetworkUnavailable() {
            detachView();
        }

        @Override
        public void onGenericError() {
            detachView();
        }

        @Override
        public void onUnauthorized() {
            detachView();
        }

        @Override
        public void onSuccess(DeeplinkNavigationUseCase.NavigationResult result) {
            super.onSuccess(result);
            // Opens the screen and input that the deeplink use case resolved; view is not used
            // here.
            webNavigator.goTo(result.getNavigation(), result.getInput());
        }

        @Override
        public void onError(DeeplinkNavigationUseCase.DeeplinkNotFoundError result) {
            super.onError(result);
            // As in ActionCallback, the dialog is shown before the view is cleared so that
            // showDialog2 still has a target.
            showOfferNotFoundError();
            detachView();
        }
    }

    private void showOfferNotFoundError() {
        showUnknownDialog(stringProvider.getString(ResourceIds2.messageOffersOfferNotFound));
    }

    /**
     * Only onSuccess is overridden here; error outcomes are left to ErrorHandlingUseCaseCallback.
     */
    private class NavigationCallback extends ErrorHandlingUseCaseCallback<OfferDetailUseCase.Input, OfferDetailUseCase.OkOutput, StringErrorOutput> {
        public NavigationCallback() {
            super(null);
        }

        @Override
        public UseCase<OfferDetailUseCase.Input, OfferDetailUseCase.OkOutput, StringErrorOutput> onCreateUseCase() {
            return useCases.createLookupUseCase();
        }

        @Override
        public void onSuccess(OfferDetailUseCase.OkOutput result) {
            super.onSuccess(result);
            // A found offer continues to the open-offer step with the original input, keeping its
            // location and flags; a null offer ends the flow and frees the view.
            if (result.getOffer() != null) {
                runOfferTask(result.getOffer(), getRequest().getOfferInput());
            } else {
                detachView();
            }
        }
    }

    private class OfferCallback extends ErrorHandlingUseCaseCallback<OpenGartaZaUseCase.OpenGartaZaParams, OpenGartaZaUseCase.OpenGartaZaResult, OpenGartaZaUseCase.OpenGartaZaError> {
        public OfferCallback() {
            super(null);
        }

        @Override
        public UseCase<OpenGartaZaUseCase.OpenGartaZaParams, OpenGartaZaUseCase.OpenGartaZaResult, OpenGartaZaUseCase.OpenGartaZaError> onCreateUseCase() {
            return useCases.createOfferDetailUseCase();
        }

        @Override
        public void onNetworkUnavailable() {
            detachView();
        }

        @Override
        public void onGenericError() {
            detachView();
        }

        @Override
        public void onUnauthorized() {
            detachView();
        }

        @Override
        public void onSuccess(OpenGartaZaUseCase.OpenGartaZaResult result) {
            super.onSuccess(result);
            // The offer id is passed on so that a version-2+ webview is keyed by it rather than by
            // a hash.
            dispatchAction(result.getAction(), result.getOfferId());
        }

        @Override
        public void onError(OpenGartaZaUseCase.OpenGartaZaError error) {
            super.onError(error);
            // Only OFFER_NOT_FOUND gets a dialog; every error type then frees the view.
            switch (error.getErrorType()) {
                case OFFER_NOT_FOUND:
                    showOfferNotFoundError();
                    break;
            }
            detachView();
        }
    }

}
