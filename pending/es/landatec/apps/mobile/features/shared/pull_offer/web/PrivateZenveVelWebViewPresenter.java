/*
 * Abstract web view presenter that loads its page configuration from a private open-web-view use
 * case and then loads the page by GET or POST. On a fresh start it asks Play services to listen
 * for an SMS and runs the load callback with the device language. The callback copies the response
 * into inherited presenter state, including the consent value this class returns. SMS and local
 * push receivers are registered in onResume and removed in onPause. The toolbar and back or close
 * button depend on whether this screen is the root of its back stack entry.
 */
package es.landatec.apps.mobile.features.shared.pull_offer.web;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.Task;
import com.calnono.one.domain.error.model.StringErrorOutput;
import com.calnono.one.domain.usecase.legacy.UseCase;
import com.calnono.one.domain.usecase.legacy.UseCaseCallback;
import com.calnono.one.presentation.navigation.backstack.BackStackEntryId;
import com.calnono.one.sanlibrary.v3.common.util.ArrayUtils;

import app.dependencies.ErrorHandlingUseCaseCallback;
import app.openwebview.OpenWebViewUseCase;
import app.util.android.ReceiverUtils;

import es.landatec.apps.domain.domain_objects.types.HttpMethodType;
import es.landatec.apps.mobile.android.broadcast_receivers.PushBroadcastReceiver;
import es.landatec.apps.mobile.android.broadcast_receivers.SmsBroadcastReceiver;

public abstract class PrivateZenveVelWebViewPresenter extends ZenveVelWebViewPresenter implements
        SmsBroadcastReceiver.SmsReceiverListener, PushBroadcastReceiver.PushReceiverListener {

    private PrivateZenveVelLoadCallback loadCallback;

    private SmsBroadcastReceiver smsReceiver;

    private PushBroadcastReceiver pushReceiver;

    private String offerId;

    /**
     * The receiver is created once and reused, so every resume registers the same instance that
     * unregisterPushReceiver later removes. With no attached activity nothing is registered. It
     * goes through LocalBroadcastManager, so only in-process local broadcasts reach it.
     */
    private void registerPushReceiver(){
        if (pushReceiver == null){
            pushReceiver = new PushBroadcastReceiver(this, offerConfig);
        }

        if(getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(pushReceiver,
                    pushReceiver.getIntentFilter());
        }
    }

    /**
     * The receiver is created lazily and registered on the activity through ReceiverUtils, not
     * through LocalBroadcastManager, using the filter from SmsBroadcastReceiver.
     */
    private void registerSmsReceiver(){
        if (smsReceiver == null){
            smsReceiver = new SmsBroadcastReceiver(this);
        }

        if(getActivity() != null) {
            ReceiverUtils.INSTANCE.registerReceiverCompat(getActivity(), smsReceiver,
                    SmsBroadcastReceiver.getIntentFilter(), false);
        }
    }

    /**
     * Removes the receiver through the same LocalBroadcastManager.getInstance(...) call that registerPushReceiver used, so
     * the same instance is removed.
     */
    private void unregisterPushReceiver(){
        if (pushReceiver != null && getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(pushReceiver);
        }
    }

    /**
     * Removes the receiver from the activity because registerSmsReceiver registered it there
     * rather than with LocalBroadcastManager.
     */
    private void unregisterSmsReceiver(){
        if (smsReceiver != null && getActivity() != null) {
            getActivity().unregisterReceiver(smsReceiver);
        }
    }

    /**
     * Starts the Play services SMS Retriever. The success and failure listeners do nothing, and
     * the SMS receiver is registered right away without waiting for the task result.
     */
    private void startSmsRetriever2() {

        Task<Void> task = SmsRetriever.getClient(requireContext()).startSmsRetriever();
        task.addOnSuccessListener(this::onSmsRetrieverStarted);
        task.addOnFailureListener(this::onSmsRetrieverFailed);
        registerSmsReceiver();
    }

    private void onSmsRetrieverFailed(Exception e) {

    }

    private void onSmsRetrieverStarted(Void unused) {
        // NOP
    }

    @Override
    protected void loadViewData() {
        // Runs only when no state was restored, so a restored screen neither restarts the SMS
        // Retriever nor requests the web configuration again.
        if (getRestoredState() == null) {
            super.loadViewData();
            startSmsRetriever2();
            // loadCallback is assigned in createUseCaseCallbacks, so that must run before this.
            // The request carries only the language code, for example "es".
            loadCallback.setRequest(new OpenWebViewUseCase.RequestValues(localeManager.getLocale().getLanguage()));
            useCaseHandler.execute(loadCallback);
        }
    }


    /**
     * This presenter's load callback goes first in the array, ahead of the superclass callbacks.
     */
    @Override
    protected UseCaseCallback[] createUseCaseCallbacks() {
        return ArrayUtils.concat(new UseCaseCallback[]{
                loadCallback = new PrivateZenveVelLoadCallback(dialogHelper),
        }, super.createUseCaseCallbacks());
    }

    /**
     * Holds the app-consents value from the last successful load and stays null until then.
     */
    @Override
    public String getConsent() {
        return offerId;
    }

    @Override
    public void onHistoryUpdated(WebView webView, String url, boolean isReload) {
        BackStackEntryId id = (BackStackEntryId) offerSession.get(BackStackEntryId.class.getCanonicalName());
        // The close button appears only when this screen is the root for its back stack entry and
        // the URL equals baseUrl exactly. Any other page, or a non-root screen, shows the back
        // button.
        if(bottomBar.isRootScreen(getClass(), id) && url.equals(baseUrl)){
            gartaZaView.showCloseButton();
        }else{
            gartaZaView.showBackButton();
        }

    }

    @Override
    public void showErrorMessage(String message) {
        webController.showMessage(message);
    }

    @Override
    public void onPause(){
        super.onPause();
        unregisterSmsReceiver();
        unregisterPushReceiver();
    }

    @Override
    public void onResume(){
        super.onResume();
        registerSmsReceiver();
        registerPushReceiver();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The load callback enables navigation again when the response arrives. This call applies
        // whatever value the field holds when the view is created.
        if(navigationEnabled){
            gartaZaView.enableNavigation();
        }

        BackStackEntryId id = (BackStackEntryId) offerSession.get(BackStackEntryId.class.getCanonicalName());
        if(bottomBar.isRootScreen(getClass(), id)){
            gartaZaView.showRootToolbar();
        }else{
            gartaZaView.showBackToolbar(null);
        }
    }

    @Override
    public void showAlertMessage(String message) {
        webController.showMessage(message);
    }

    /**
     * Handles the private open-web-view response. Errors go through the dialog helper passed in as
     * the error handler.
     */
    private class PrivateZenveVelLoadCallback extends ErrorHandlingUseCaseCallback<OpenWebViewUseCase.RequestValues, OpenWebViewUseCase.OpenWebViewResponse, StringErrorOutput> {

        private PrivateZenveVelLoadCallback(UseCaseCallback.ErrorHandler errorHandler) {
            super(errorHandler);
        }

        @Override
        public void onSuccess(OpenWebViewUseCase.OpenWebViewResponse response) {
            super.onSuccess(response);
            privateBanking = response.isPrivateBanking();
            baseUrl = response.getWebConfig().getUrl();
            closeUrl = response.getWebConfig().getUrlClose();
            navigations = response.getNavigations();
            // Stored so that getConsent can return it.
            offerId = response.getAppConsents();
            setBackNavigable(response.isDorsaVikOnClose());

            // Cache stopping, the web listener and the poll delay are set up before startLoading.
            // The picker, title and request follow afterwards.
            if (!response.isCacheEnabled()) {
                stopWebLoading();
            }
            if (response.isChromeEnabled()) {
                attachWebListener();
            }
            setPollDelaySeconds(response.getTimerLoadingTips());

            startLoading();

            setPickerEnabled(response.isMaintainAspectRatio());
            pdfName = response.getPdfName();
            navigationEnabled = response.isFullScreenEnabled();

            if(navigationEnabled){
                gartaZaView.enableNavigation();
            }else {
                topTitle = response.getTopTitle();
                gartaZaView.setTitle(topTitle);
            }

            httpMethod = response.getHttpMethod();
            setHttpParameters(response.getParametersType());
            // For POST, the response's parameter type is passed straight to loadUrlWithPost. GET
            // passes only the first and second post-data values.
            if (httpMethod == HttpMethodType.POST) {
                loadUrlWithPost(response.getPostData().getFirst(), response.getParametersType(), response.getPostData().getSecond());
            } else {
                loadUrlWithGet(response.getPostData().getFirst(), response.getPostData().getSecond());
            }
        }

        @Override
        public UseCase<OpenWebViewUseCase.RequestValues, OpenWebViewUseCase.OpenWebViewResponse, StringErrorOutput> onCreateUseCase() {
            return useCases.privateOpenWebView(getRequest());
        }
    }
}
