/*
 * Chat operations, each declared twice: once with a success handler only and once with an added
 * Action1<Exception> error handler. Every method returns void, so results arrive only through the
 * handlers, and calls with no response type use Action0.
 */
package com.zennotor.vcc.shared.communication.service;

import com.zennotor.util.Action0;
import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.ChatMessageDto;
import com.zennotor.vcc.android.rest.GetRecentChatMessagesResponse;
import com.zennotor.vcc.android.rest.SendChatMessageRequest;

public interface IChatService {
  void clearChatHistoryCacheWhenTransferNewEngagement(Action0 successHandler);
  void clearChatHistoryCacheWhenTransferNewEngagement(Action0 successHandler, Action1<Exception> errorHandler);

	void getChatHistoryForActiveInteraction(Action1<GetRecentChatMessagesResponse> successHandler);
	void getChatHistoryForActiveInteraction(Action1<GetRecentChatMessagesResponse> successHandler, Action1<Exception> errorHandler);

	/**
	 * Deprecated, and delivers the same GetRecentChatMessagesResponse type as
	 * getChatHistoryForActiveInteraction.
	 */
	@Deprecated
	void getRecentChatMessages(Action1<GetRecentChatMessagesResponse> successHandler);
  @Deprecated
	void getRecentChatMessages(Action1<GetRecentChatMessagesResponse> successHandler, Action1<Exception> errorHandler);

	void notifyAboutClosingDueToInactivity(Action0 successHandler);
	void notifyAboutClosingDueToInactivity(Action0 successHandler, Action1<Exception> errorHandler);

	/**
	 * The typing notifications take no request object, and clearing and is-typing are separate
	 * calls.
	 */
	void notifyPartyClearTypingChatMessage(Action0 successHandler);
	void notifyPartyClearTypingChatMessage(Action0 successHandler, Action1<Exception> errorHandler);

	void notifyPartyIsTypingChatMessage(Action0 successHandler);
	void notifyPartyIsTypingChatMessage(Action0 successHandler, Action1<Exception> errorHandler);

	/**
	 * The only call here whose success handler receives a ChatMessageDto.
	 */
	void sendChatMessage(SendChatMessageRequest request, Action1<ChatMessageDto> chatMessageDtoAction1);
	void sendChatMessage(SendChatMessageRequest request, Action1<ChatMessageDto> chatMessageDtoAction1, Action1<Exception> errorHandler);
}
