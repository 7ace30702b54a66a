/*
 * Screen sharing calls: one fetches invitation info into an Action1, and two report the sharing
 * state and the sensitive data status, which only get an Action0 back. Each of the three has a
 * second form that adds an Action1<Exception>.
 */
package com.zennotor.vcc.shared.communication.service;

import com.zennotor.util.Action0;
import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.InvitationInfoDto;
import com.zennotor.vcc.android.rest.NotifyScreenSharingStateChangeRequest;
import com.zennotor.vcc.android.rest.SensitiveDataInfoDto;

/**
 * Operations of the "ClientScreenSharing" service, as ClientScreenSharingServiceRestProxy calls them.
 */
public interface IClientScreenSharingService {
    /**
     * The method returns void, so the InvitationInfoDto reaches the caller only through the
     * Action1.
     */
    void getScreenShareInvitationInfo(Action1<InvitationInfoDto> action);
    void notifyScreenSharingStateChange(NotifyScreenSharingStateChangeRequest request, Action0 action);
    void notifySensitiveDataStatus(SensitiveDataInfoDto msg, Action0 action);
    void getScreenShareInvitationInfo(Action1<InvitationInfoDto> action, Action1<Exception> onError);
    void notifyScreenSharingStateChange(NotifyScreenSharingStateChangeRequest request, Action0 action, Action1<Exception> onError);
    void notifySensitiveDataStatus(SensitiveDataInfoDto msg, Action0 action, Action1<Exception> onError);
}
