/*
 * Injects a screen-sharing component and a WebRTC object into a MessengerService by assigning its
 * fields directly through static setters.
 */
package app.messenger.wiring;

import com.zennotor.vcc.android.feature.screensharing.ScreenSharingComponent;
import com.zennotor.vcc.android.messenger.MessengerService;
import com.zennotor.vcc.android.webrtc.WebRtcObject;

public final class MessengerServiceWiring implements injection2.Marker2<MessengerService> {
	public static void setScreenSharingFeature(MessengerService service, ScreenSharingComponent component) {
		// Any argument, including null, is stored as is and replaces the earlier value.
		service.screenSharing = component;
	}

	public static void setWebRtcObject(MessengerService service, WebRtcObject webRtc) {
		service.webRtcObject = webRtc;
	}
}
