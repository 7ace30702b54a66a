/*
 * Forwards the five operations of the Configuration service to the inherited syncCall. Four fetch
 * data and take no request, pairing a typed Action1 with its matching response class, while
 * notifyConfigurationChanged is the only one that sends a payload and takes an Action0. Each
 * operation has a second overload, in the same order, that appends an Action1<Exception> onError.
 * The class holds no state; the constructor passes every dependency to RestProxyBase, and
 * getServiceName returns the constant service name.
 */
package com.zennotor.vcc.shared.communication.proxies;

import com.zennotor.util.Action0;
import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.ClientAppSettingsDTO;
import com.zennotor.vcc.android.rest.ConfigurationSummaryDto;
import com.zennotor.vcc.android.rest.GetOutOfWorkingHoursStateResponse;
import com.zennotor.vcc.android.rest.ResourcesDTO;
import com.zennotor.vcc.shared.communication.service.IConfigurationService;

import app.sync.SafeThreadFactory2;

import app.config4.InteractionConfig;

public class ConfigurationServiceRestProxy extends RestProxyBase implements IConfigurationService {

    /**
     * Result-only form: literal, response class and a callback typed on that same class; no
     * request object is sent.
     */
    @Override
    public void getClientAppSettings(Action1<ClientAppSettingsDTO> action) {
        syncCall("GetClientAppSettings", ClientAppSettingsDTO.class, action);
    }

    /**
     * Same no-request shape as getClientAppSettings, returning ResourcesDTO instead.
     */
    @Override
    public void getClientTextResources(Action1<ResourcesDTO> action) {
        syncCall("GetClientTextResources", ResourcesDTO.class, action);
    }

    /**
     * Shares GetOutOfWorkingHoursStateResponse with getOutOfWorkingHoursStateWithCompatibility;
     * the two differ only in their literal, so callers handle one response type for both.
     */
    @Override
    public void getOutOfWorkingHoursState(Action1<GetOutOfWorkingHoursStateResponse> action) {
        syncCall("GetOutOfWorkingHoursState", GetOutOfWorkingHoursStateResponse.class, action);
    }

    /**
     * Literal carries the WithCompatibility suffix exactly as the method name does; everything
     * else matches getOutOfWorkingHoursState.
     */
    @Override
    public void getOutOfWorkingHoursStateWithCompatibility(Action1<GetOutOfWorkingHoursStateResponse> action) {
        syncCall("GetOutOfWorkingHoursStateWithCompatibility", GetOutOfWorkingHoursStateResponse.class, action);
    }

    /**
     * The only operation in this class that sends a payload; its Action0 receives no data back.
     */
    @Override
    public void notifyConfigurationChanged(ConfigurationSummaryDto msg, Action0 action) {
        syncCall("NotifyConfigurationChanged", msg, action);
    }

    /**
     * Error-aware overloads begin here, each identical to its twin above except for the trailing
     * onError.
     */
    @Override
    public void getClientAppSettings(Action1<ClientAppSettingsDTO> action, Action1<Exception> onError) {
        syncCall("GetClientAppSettings", ClientAppSettingsDTO.class, action, onError);
    }

    @Override
    public void getClientTextResources(Action1<ResourcesDTO> action, Action1<Exception> onError) {
        syncCall("GetClientTextResources", ResourcesDTO.class, action, onError);
    }

    @Override
    public void getOutOfWorkingHoursState(Action1<GetOutOfWorkingHoursStateResponse> action, Action1<Exception> onError) {
        syncCall("GetOutOfWorkingHoursState", GetOutOfWorkingHoursStateResponse.class, action, onError);
    }

    /**
     * Keeps the same response class as the plain out-of-working-hours call, so both error-aware
     * variants deliver the same type to their callbacks.
     */
    @Override
    public void getOutOfWorkingHoursStateWithCompatibility(Action1<GetOutOfWorkingHoursStateResponse> action, Action1<Exception> onError) {
        syncCall("GetOutOfWorkingHoursStateWithCompatibility", GetOutOfWorkingHoursStateResponse.class, action, onError);
    }

    /**
     * Payload and onError both pass through untouched; onError is the final syncCall argument.
     */
    @Override
    public void notifyConfigurationChanged(ConfigurationSummaryDto msg, Action0 action, Action1<Exception> onError) {
        syncCall("NotifyConfigurationChanged", msg, action, onError);
    }

    /**
     * All four dependencies are handed unchanged to RestProxyBase; no fields are set here.
     */
    public ConfigurationServiceRestProxy (IIonWrapper ionWrapper,
                                          InteractionConfig config,
                                          IRestMessageInspector inspector,
                                          SafeThreadFactory2 threadFactory) {
        super(ionWrapper, config, inspector, threadFactory);
    }

    /**
     * Returns the same constant on every call; the operation literals are never prefixed with it
     * in this class.
     */
    @Override
    protected String getServiceName() {
        return "Configuration";
    }

}
