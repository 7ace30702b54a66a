/*
 * Bridges provisioning calls onto an McbpHttpExecutor. sendRequest turns a ProvisioningRequestType
 * ordinal and a 1-based method code into the executor's request-type and HTTP-method enums. It
 * then casts the untyped request to the matching request class, repacks that request's three
 * values into a keyset payload, runs the executor, and rewraps the returned DataBlock as an
 * HttpResponse. isAvailable reports the same executor's availability.
 */
package app.text8;

import java.util.HashMap;

import kotlin.NoWhenBranchMatchedException;

import keyset.ChangeMobilePinPayload;
import app.payment.keyset.DataBlock;
import keyset.DeletePayload;
import keyset.NotifyProvisioningResultPayload;
import keyset.ProvisionPayload;
import keyset.ReplenishPayload;
import keyset.RequestSessionPayload;

import mcbp.wallet.McbpHttpExecutor;

import pl.tallatia.sdk.mdes.mc.facade.config.McbpHttpExecutorRequestType;
import pl.tallatia.sdk.mdes.mc.facade.config.McbpHttpMethod;

/**
 * Implements RegistrationCallback, the type RequestRouter holds for both its primary and its
 * fallback executor.
 */
public final class McbpRequestExecutor implements RegistrationCallback {
    private McbpHttpExecutor httpClient;
    private final RequestMapper requestMapper;

    /**
     * The request object must be the class that matches the type's ordinal, for example a
     * ProvisionRequest for ordinal 1, or the cast below throws ClassCastException; exceptions from
     * the executor reach the caller unchanged.
     */
    @Override
    public final HttpResponse sendRequest(ProvisioningRequestType provisioningRequestType, int httpMethod, String url, Object request, HashMap headers) {
        RequestMapper mapper = this.requestMapper;
        McbpHttpExecutor mcbpHttpExecutor = this.httpClient;
        mapper.getClass();
        McbpHttpExecutorRequestType requestType;
        // Switching on ordinal() ties this mapping to the declaration order of
        // ProvisioningRequestType, so reordering its constants changes which executor type each
        // request gets; ordinals above 5 throw.
        switch (provisioningRequestType.ordinal()) {
            case 0:
                requestType = McbpHttpExecutorRequestType.REQUEST_SESSION;
                break;
            case 1:
                requestType = McbpHttpExecutorRequestType.PROVISION;
                break;
            case 2:
                requestType = McbpHttpExecutorRequestType.REPLENISH;
                break;
            case 3:
                requestType = McbpHttpExecutorRequestType.NOTIFY_PROVISIONING_RESULT;
                break;
            case 4:
                requestType = McbpHttpExecutorRequestType.CHANGE_MOBILE_PIN;
                break;
            case 5:
                requestType = McbpHttpExecutorRequestType.DELETE;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // The method code is 1-based: 1 is POST, 2 is GET.
        int methodIndex = httpMethod - 1;
        McbpHttpMethod method;
        // A code of 0 or 3 gives index -1 or 2 and reaches the exception branch, so no request is
        // sent.
        if (methodIndex == 0) {
            method = McbpHttpMethod.POST;
        } else if (methodIndex == 1) {
            method = McbpHttpMethod.GET;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        this.requestMapper.getClass();
        Object payload;
        // This switch must follow the same ordinal order as the first one, so that requestType and
        // payload always describe the same operation.
        switch (provisioningRequestType.ordinal()) {
            case 0: {
                RequestSessionRequest sessionRequest = (RequestSessionRequest) request;
                // Only the session payload takes the three values in primary, secondary, tertiary
                // order; every other payload below takes tertiary first, then primary, then
                // secondary.
                payload = new RequestSessionPayload(sessionRequest.getPrimaryValue(), sessionRequest.getSecondaryValue(), sessionRequest.getTertiaryValue());
                break;
            }
            case 1: {
                ProvisionRequest provisionRequest = (ProvisionRequest) request;
                payload = new ProvisionPayload(provisionRequest.getTertiaryValue(), provisionRequest.getPrimaryValue(), provisionRequest.getSecondaryValue());
                break;
            }
            case 2: {
                ReplenishRequest replenishRequest = (ReplenishRequest) request;
                payload = new ReplenishPayload(replenishRequest.getTertiaryValue(), replenishRequest.getPrimaryValue(), replenishRequest.getSecondaryValue());
                break;
            }
            case 3: {
                NotifyProvisioningResultRequest notifyRequest = (NotifyProvisioningResultRequest) request;
                payload = new NotifyProvisioningResultPayload(notifyRequest.getTertiaryValue(), notifyRequest.getPrimaryValue(), notifyRequest.getSecondaryValue());
                break;
            }
            case 4: {
                ChangeMobilePinRequest pinRequest = (ChangeMobilePinRequest) request;
                payload = new ChangeMobilePinPayload(pinRequest.getTertiaryValue(), pinRequest.getPrimaryValue(), pinRequest.getSecondaryValue());
                break;
            }
            case 5: {
                DeleteRequest deleteRequest = (DeleteRequest) request;
                payload = new DeletePayload(deleteRequest.getTertiaryValue(), deleteRequest.getPrimaryValue(), deleteRequest.getSecondaryValue());
                break;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
        // URL and headers pass through untouched; a failure inside execute propagates before any
        // HttpResponse is built.
        DataBlock response = mcbpHttpExecutor.execute(requestType, method, url, payload, headers);
        // HttpResponse receives the DataBlock's secondary value first, then its primary, then its
        // tertiary.
        return new HttpResponse(response.getSecondaryValue(), response.getPrimaryValue(), response.getTertiaryValue());
    }

    @Override
    public final boolean isAvailable() {
        return this.httpClient.isAvailable();
    }

    /**
     * Both fields are stored without null checks, so a null executor only fails at the first
     * sendRequest or isAvailable call.
     */
    public McbpRequestExecutor(McbpHttpExecutor mcbpHttpExecutor, RequestMapper requestMapper) {
        this.httpClient = mcbpHttpExecutor;
        this.requestMapper = requestMapper;
    }
}
