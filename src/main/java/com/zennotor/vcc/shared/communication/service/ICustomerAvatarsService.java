/*
 * Downloads a consultant's avatar, described by a DownloadConsultantAvatarRequest, and passes a
 * DownloadAvatarResponse to the callback.
 */
package com.zennotor.vcc.shared.communication.service;

import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.DownloadAvatarResponse;
import com.zennotor.vcc.android.rest.DownloadConsultantAvatarRequest;

/**
 * Operations of the "CustomerAvatars" service, as CustomerAvatarsServiceRestProxy calls them.
 */
public interface ICustomerAvatarsService {
    void downloadConsultantAvatar(DownloadConsultantAvatarRequest request, Action1<DownloadAvatarResponse> callback);
    /**
     * Adds failedCb, an Action1<Exception>, to the form above.
     */
    void downloadConsultantAvatar(DownloadConsultantAvatarRequest request, Action1<DownloadAvatarResponse> callback, Action1<Exception> failedCb);
}
