/*
 * Sets the WebRTC controller, TURN URL manager and WebSocket test fields of a
 * NetworkConnectionTester from three providers. injectMembers draws one value from each provider
 * per call and writes it through the static setters. These assign the package-private fields
 * directly, which works only because this class shares their package.
 */
package com.zennotor.vcc.android.helpers;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.zennotor.vcc.android.webrtc.WebRtcController;
import com.zennotor.vcc.android.webrtc.turnurls.WebRtcTurnUrlManager;

public final class NetworkConnectionTester_MembersInjector implements MembersInjector<NetworkConnectionTester>
{
	private final Provider<WebRtcTurnUrlManager> webRtcTurnUrlManagerProvider;

	private final Provider<WebRtcController> webRtcControllerProvider;

	private final Provider<WebSocketConnectivityTest> webSocketConnectivityTestProvider;

	@Override
	public void injectMembers(NetworkConnectionTester instance) {
		// Each injection calls get on the providers again; whether that yields a new object
		// depends on the provider.
		injectWebRtcTurnUrlManager(instance, this.webRtcTurnUrlManagerProvider.get());
		injectWebRtcController(instance, this.webRtcControllerProvider.get());
		injectWebSocketConnectivityTest(instance, this.webSocketConnectivityTestProvider.get());
	}

	public NetworkConnectionTester_MembersInjector(Provider<WebRtcTurnUrlManager> webRtcTurnUrlManagerProvider, Provider<WebRtcController> webRtcControllerProvider, Provider<WebSocketConnectivityTest> webSocketConnectivityTestProvider)
	{
		this.webRtcTurnUrlManagerProvider = webRtcTurnUrlManagerProvider;
		this.webRtcControllerProvider = webRtcControllerProvider;
		this.webSocketConnectivityTestProvider = webSocketConnectivityTestProvider;
	}
	
	/**
	 * Static factory equal to the constructor, taking the providers in the same order.
	 */
	public static MembersInjector<NetworkConnectionTester> create(Provider<WebRtcTurnUrlManager> webRtcTurnUrlManagerProvider, Provider<WebRtcController> webRtcControllerProvider, Provider<WebSocketConnectivityTest> webSocketConnectivityTestProvider)
	{
		return new NetworkConnectionTester_MembersInjector(webRtcTurnUrlManagerProvider, webRtcControllerProvider, webSocketConnectivityTestProvider);
	}
	
	/**
	 * Sets only this field and leaves the other two as they are.
	 */
	public static void injectWebRtcController(NetworkConnectionTester instance, WebRtcController webRtcController)
	{
		instance.webRtcController = webRtcController;
	}
	
	public static void injectWebRtcTurnUrlManager(NetworkConnectionTester instance, WebRtcTurnUrlManager webRtcTurnUrlManager)
	{
		instance.webRtcTurnUrlManager = webRtcTurnUrlManager;
	}
	
	public static void injectWebSocketConnectivityTest(NetworkConnectionTester instance, WebSocketConnectivityTest webSocketConnectivityTest)
	{
		instance.webSocketConnectivityTest = webSocketConnectivityTest;
	}	
		
}
