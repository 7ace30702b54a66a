/*
 * Configuration calls. Four fetch data into an Action1: app settings, text resources, and the
 * out-of-working-hours state in two variants. One sends a ConfigurationSummaryDto and gets an
 * Action0 back. The last five methods repeat the first five with an added Action1<Exception>.
 */
package com.zennotor.vcc.shared.communication.service;

import com.zennotor.util.Action0;
import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.ClientAppSettingsDTO;
import com.zennotor.vcc.android.rest.ConfigurationSummaryDto;
import com.zennotor.vcc.android.rest.GetOutOfWorkingHoursStateResponse;
import com.zennotor.vcc.android.rest.ResourcesDTO;

/**
 * Operations of the "Configuration" service, as ConfigurationServiceRestProxy calls them.
 */
public interface IConfigurationService {
    void getClientAppSettings(Action1<ClientAppSettingsDTO> action);
    void getClientTextResources(Action1<ResourcesDTO> action);
    void getOutOfWorkingHoursState(Action1<GetOutOfWorkingHoursStateResponse> action);
    /**
     * Shares its response type, GetOutOfWorkingHoursStateResponse, with getOutOfWorkingHoursState,
     * so a caller can pass the same Action1 to either.
     */
    void getOutOfWorkingHoursStateWithCompatibility(Action1<GetOutOfWorkingHoursStateResponse> action);
    /**
     * The only method here that sends a DTO out; its callback carries no value.
     */
    void notifyConfigurationChanged(ConfigurationSummaryDto msg, Action0 action);
    void getClientAppSettings(Action1<ClientAppSettingsDTO> action, Action1<Exception> onError);
    void getClientTextResources(Action1<ResourcesDTO> action, Action1<Exception> onError);
    void getOutOfWorkingHoursState(Action1<GetOutOfWorkingHoursStateResponse> action, Action1<Exception> onError);
    void getOutOfWorkingHoursStateWithCompatibility(Action1<GetOutOfWorkingHoursStateResponse> action, Action1<Exception> onError);
    void notifyConfigurationChanged(ConfigurationSummaryDto msg, Action0 action, Action1<Exception> onError);
}
