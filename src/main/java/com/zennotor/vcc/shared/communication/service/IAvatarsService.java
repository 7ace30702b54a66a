/*
 * Downloads avatars for a DownloadPublicAvatarRequest. The DownloadAvatarResponse goes to the
 * success handler, and a second overload also takes an Action1<Exception> error handler.
 */
package com.zennotor.vcc.shared.communication.service;

import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.DownloadAvatarResponse;
import com.zennotor.vcc.android.rest.DownloadPublicAvatarRequest;

public interface IAvatarsService {
	void downloadAvatar(DownloadPublicAvatarRequest request, Action1<DownloadAvatarResponse> successHandler);
	void downloadAvatar(DownloadPublicAvatarRequest request, Action1<DownloadAvatarResponse> successHandler, Action1<Exception> errorHandler);
}
