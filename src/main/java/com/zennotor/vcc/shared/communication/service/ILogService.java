/*
 * Sends a general log entry, an interaction log and screen-sharing statistics. Each call confirms
 * only through an Action0 that carries no value, and each has a twin overload adding an
 * Action1<Exception>.
 */
package com.zennotor.vcc.shared.communication.service;

import com.zennotor.util.Action0;
import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.InteractionLogDto;
import com.zennotor.vcc.android.rest.LogInfoDTO;
import com.zennotor.vcc.android.rest.ScreenSharingStatsLogDto;

/**
 * Operations of the "Log" service, as LogServiceRestProxy calls them.
 */
public interface ILogService {
    void log(LogInfoDTO dto, Action0 returnCallback);
    void logInteraction(InteractionLogDto dto, Action0 returnCallback);
    void logScreenSharingStats(ScreenSharingStatsLogDto dto, Action0 returnCallback);
    /**
     * Only the three-argument overloads have a parameter through which a failure can reach the
     * caller.
     */
    void log(LogInfoDTO dto, Action0 returnCallback, Action1<Exception> errHandler);
    void logInteraction(InteractionLogDto dto, Action0 returnCallback, Action1<Exception> errHandler);
    void logScreenSharingStats(ScreenSharingStatsLogDto dto, Action0 returnCallback, Action1<Exception> errHandler);
}
