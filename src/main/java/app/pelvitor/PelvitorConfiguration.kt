/*
 * Groups the library's settings into one value with read-only properties: server and WebSocket
 * addresses, interaction type, chat modes, session and token strings, transport flags prefixed
 * broken, TLS and pinning switches, notification setup, and UI and permission overrides.
 */
package app.pelvitor

import com.zennotor.vcc.android.rest.InteractionType

/**
 * As a data class, equals and copy() cover every property, and copy() keeps the same cookieHashMap
 * instance, so changes to that map show in both copies; eight properties are nullable.
 */
data class PelvitorConfiguration(
  val libVersion: String,
  val serverAddress: String,
  val serverWebSocketAddress: String,
  val interactionType: InteractionType,
  val enableNoWaitingChat: Boolean,
  val enableContinuousChat: Boolean,
  val entryType: String,
  val subjectId: String,
  val initParams: String?,
  val onlyTests: Boolean,
  val tryTcp: Boolean,
  val cvcSessionKey: String,
  val brokenTcp: Boolean,
  val brokenWebSocket: Boolean,
  val brokenHttpPolling: Boolean,
  val brokenWebrtcUdp: Boolean,
  val brokenWebrtcTls: Boolean,
  val brokenWebrtcTcp: Boolean,
  val cookieHashMap: HashMap<String, String>?,
  val userHash: String?,
  val allowNotification: Boolean?,
  val externalInteractionToken: String?,
  val notificationConfiguration: NotificationConfiguration?,
  val webId: String?,
  val isAllowTrustAllCerts: Boolean,
  val isForceTls12: Boolean,
  val isSslPinningEnabled: Boolean,
  val estimatedWaitingTime: Long,
  val marketingAgreementFlag: Boolean,
  val webRtcDisabledManually: Boolean,
  val useContinuousChatModel: Boolean,
  val aliveSessionServiceActive: Boolean,
  val protectedBroadcasts: Boolean,
  val overrideServerLogFlag: Boolean,
  val logTraceEnabledFlag: Boolean,
  val isBackButtonVisible: Boolean,
  val overrideToolbarTextValue: String?,
  val overridePdfSigningEnabled: Boolean,
  val askMicrophonePermissionDuringVerification: Boolean,
  val askCameraPermissionDuringVerification: Boolean,
  val disableFlavorVerification: Boolean,
  val invitationTokenEnabled: Boolean
)
