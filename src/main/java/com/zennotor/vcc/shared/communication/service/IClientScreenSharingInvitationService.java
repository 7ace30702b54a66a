/*
 * Screen-sharing invitation service with the single call declineSsInvitation, which takes an
 * Action0 success handler, plus an overload that adds an error handler.
 */
package com.zennotor.vcc.shared.communication.service;

import com.zennotor.util.Action0;
import com.zennotor.util.Action1;

public interface IClientScreenSharingInvitationService {
	void declineSsInvitation(Action0 successHandler);
	void declineSsInvitation(Action0 successHandler, Action1<Exception> errorHandler);
}
