/*
 * Chooses how each provisioning request is sent across two RegistrationCallback executors. With no
 * fallback set, the request goes to the primary, and a background Completable on the provider's
 * scheduler then releases the SessionManager's session if the call was a successful
 * REQUEST_SESSION. With a fallback set, the request goes to the fallback first. Only if the
 * fallback then reports isAvailable is the request sent again through the primary, whose response
 * replaces the fallback's. The fallback path never touches the session.
 */
package app.text8;

import android.annotation.SuppressLint;

import core.VoidResult;

import io.reactivex.Completable;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

import org.json.JSONException;

public final class RequestRouter {
    private final RegistrationCallback primaryExecutor;
    private final RegistrationCallback fallbackExecutor;
    private final SessionManager sessionManager;
    private final SchedulerProvider scheduler;

    // The background session task's result and errors are ignored.
    private static final void onSessionTaskComplete() {
    }

    private static final void onSessionTaskError(Throwable e) {
    }

    /**
     * Example: with a fallback that reports available after its call, one request causes two sends
     * and the fallback's response is discarded.
     */
    public final HttpResponse sendRequest(ProvisioningRequestType provisioningRequestType, int httpMethod, String url, Object request, HashMap headers) throws IOException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException, NoSuchAlgorithmException, JSONException {
        RegistrationCallback registrationCallback = this.fallbackExecutor;
        if (registrationCallback == null) {
            HttpResponse response = this.primaryExecutor.sendRequest(provisioningRequestType, httpMethod, url, request, headers);
            // The release runs asynchronously, so the caller can receive the response before
            // releaseSession has run.
            releaseSessionAsync(provisioningRequestType, response);
            return response;
        }
        HttpResponse fallbackResponse = registrationCallback.sendRequest(provisioningRequestType, httpMethod, url, request, headers);
        // Availability is asked after the fallback call, not before, so the fallback is always
        // tried first.
        return registrationCallback.isAvailable() ? this.primaryExecutor.sendRequest(provisioningRequestType, httpMethod, url, request, headers) : fallbackResponse;
    }

    @SuppressLint("CheckResult")
    private final void releaseSessionAsync(ProvisioningRequestType provisioningRequestType, HttpResponse httpResponse) {
        RequestRouter requestRouter = this;
        // subscribeOn makes the callable itself run on the provider's scheduler; the Disposable
        // returned by subscribe is dropped, so a started task cannot be cancelled from here.
        Completable.fromCallable(() -> checkSession(provisioningRequestType, httpResponse, requestRouter)).observeOn(this.scheduler.getScheduler()).subscribeOn(this.scheduler.getScheduler()).subscribe(() -> onSessionTaskComplete(), e -> onSessionTaskError(e));
    }

    // Only a successful session request reaches the session manager.
    private static final VoidResult checkSession(ProvisioningRequestType provisioningRequestType, HttpResponse httpResponse, RequestRouter requestRouter) {
        // Because of the && short-circuit, isSuccessful is called only on responses to
        // REQUEST_SESSION.
        if (provisioningRequestType == ProvisioningRequestType.REQUEST_SESSION && httpResponse.isSuccessful()) {
            requestRouter.sessionManager.releaseSession();
        }
        return VoidResult.INSTANCE;
    }

    /**
     * The first executor becomes the primary and the second the fallback; passing null as the
     * second selects the primary-only path with session release.
     */
    public RequestRouter(RegistrationCallback registrationCallback, RegistrationCallback registrationCallback2, SessionManager sessionManager, SchedulerProvider schedulerProvider) {
        this.primaryExecutor = registrationCallback;
        this.fallbackExecutor = registrationCallback2;
        this.sessionManager = sessionManager;
        this.scheduler = schedulerProvider;
    }
}
