/*
 * Abstract web view presenter that fetches its page configuration from a public open-web-view use
 * case and loads the page by GET or POST. The fetch runs only when no state was restored, with the
 * device language as the request. The success callback sets the inherited presenter fields and
 * then issues the request. Unlike the private presenter, it registers no SMS or push receivers and
 * stores no consent value.
 */
package es.landatec.apps.mobile.features.shared.pull_offer.web;

import com.google.android.gms.common.util.ArrayUtils;
import com.calnono.one.domain.error.model.StringErrorOutput;
import com.calnono.one.domain.usecase.legacy.UseCase;
import com.calnono.one.domain.usecase.legacy.UseCaseCallback;

import app.dependencies.ErrorHandlingUseCaseCallback;
import app.openwebview.OpenWebViewUseCase;

import es.landatec.apps.domain.domain_objects.types.HttpMethodType;

public abstract class PublicZenveVelWebViewPresenter extends ZenveVelWebViewPresenter{

    private PublicZenveVelLoadCallback loadCallback;


    @Override
    protected void loadViewData() {
        // On a restored screen the configuration is not fetched again. loadCallback must already
        // have been assigned by createUseCaseCallbacks.
        if (getRestoredState() == null) {
            super.loadViewData();
            loadCallback.setRequest(new OpenWebViewUseCase.RequestValues(localeManager.getLocale().getLanguage()));
            useCaseHandler.execute(loadCallback);
        }
    }

    @Override
    protected UseCaseCallback[] createUseCaseCallbacks() {
        // This presenter's callback goes after the superclass callbacks in the combined array.
        UseCaseCallback[] ownCallbacks = {
                loadCallback = new PublicZenveVelLoadCallback(dialogHelper),
        };
        return ArrayUtils.concat(super.createUseCaseCallbacks(), ownCallbacks);
    }

    /**
     * Applies the public open-web-view response. Errors go to the dialog helper given as the error
     * handler.
     */
    private class PublicZenveVelLoadCallback extends ErrorHandlingUseCaseCallback<OpenWebViewUseCase.RequestValues, OpenWebViewUseCase.OpenWebViewResponse, StringErrorOutput> {

        private PublicZenveVelLoadCallback(UseCaseCallback.ErrorHandler errorHandler) {
            super(errorHandler);
        }

        @Override
        public void onSuccess(OpenWebViewUseCase.OpenWebViewResponse response) {
            super.onSuccess(response);
            privateBanking = response.isPrivateBanking();
            baseUrl = response.getWebConfig().getUrl();
            closeUrl = response.getWebConfig().getUrlClose();
            navigations = response.getNavigations();

            // Cache, web listener and poll delay are configured before startLoading. The title and
            // request follow afterwards.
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
            if (navigationEnabled) {
                gartaZaView.enableNavigation();
            } else {
                topTitle = response.getTopTitle();
                gartaZaView.setTitle(topTitle);
            }

            httpMethod = response.getHttpMethod();
            setHttpParameters(response.getParametersType());
            if (httpMethod == HttpMethodType.POST) {
                // The parameters come back through getHttpParameters after setHttpParameters has
                // just stored them.
                loadUrlWithPost(response.getPostData().getFirst(), getHttpParameters(), response.getPostData().getSecond());
            } else {
                loadUrlWithGet(response.getPostData().getFirst(), response.getPostData().getSecond());
            }

        }

        @Override
        public UseCase<OpenWebViewUseCase.RequestValues, OpenWebViewUseCase.OpenWebViewResponse, StringErrorOutput> onCreateUseCase() {
            // Builds the public use case with the request set in loadViewData.
            return useCases.publicOpenWebView(getRequest());
        }
    }
}
