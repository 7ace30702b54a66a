/*
 * Fetches client-app color and image resources as separate calls, each delivering its own DTO to a
 * success handler. Both calls also have overloads that accept an Action1<Exception> error handler.
 */
package com.zennotor.vcc.shared.communication.service;

import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.ClientAppColorResourcesDto;
import com.zennotor.vcc.android.rest.ClientAppImageResourcesDto;

public interface IBrandingService {
	void getClientAppColors(Action1<ClientAppColorResourcesDto> successHandler);
	void getClientAppColors(Action1<ClientAppColorResourcesDto> successHandler, Action1<Exception> errorHandler);

	void getClientAppImages(Action1<ClientAppImageResourcesDto> successHandler);
	void getClientAppImages(Action1<ClientAppImageResourcesDto> successHandler, Action1<Exception> errorHandler);
}
