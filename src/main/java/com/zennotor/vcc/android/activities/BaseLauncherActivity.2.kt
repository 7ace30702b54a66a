/*
 * Declares the string keys under which launch parameters and intent extras are stored. Public
 * constants can be used anywhere in the module, while the private ones are visible only inside
 * this file.
 */
package com.zennotor.vcc.android.activities

/**
 * Each value is the exact key text, so it must match whatever reads the parameters; most keys are
 * camelCase, but INIT_PARAMS_NOTIFICATION and INIT_PARAMS_INVITATION_ENABLED use upper snake case.
 */
const val INIT_PARAMS_LIB_VERSION = "libVersion"
const val INIT_PARAMS_WEBID_KEY = "webId"
const val INIT_PARAMS_SERVERADDRESS_KEY = "servicesBaseAddress"
const val INIT_PARAMS_BROKENHTTP_KEY = "brokenHttpPolling"
const val INIT_PARAMS_TRYTCP_KEY = "tryTcp"
const val INIT_PARAMS_BROKENWSS_KEY = "brokenWebsocket"
const val INIT_PARAMS_BROKENWEBRTCTLS_KEY = "brokenWebrtcTls"
const val INIT_PARAMS_BROKENWEBRTCTCP_KEY = "brokenWebrtcTcp"
const val INIT_PARAMS_BROKENWEBRTCUDP_KEY = "brokenWebrtcUdp"
const val INIT_PARAMS_SESSIONKEY_KEY = "cvcSessionKey"
const val INIT_PARAMS_SERVERWEBSOCKET_KEY = "servicesWssBaseAddress"
const val INIT_PARAMS_ENTRYTYPE_KEY = "entryType"
const val INIT_PARAMS_MEDIUMTYPE_KEY = "mediumType"
const val INIT_PARAMS_SUBJECTID_KEY = "subjectId"
const val INIT_PARAMS_CONTINUOUS_CHAT = "enableContinuousChat"
const val INIT_PARAMS_NO_WAITING_CHAT = "enableNoWaitingChat"
const val INIT_PARAMS_ASKCAMERA_KEY = "askCameraDuringVerification"
const val INIT_PARAMS_ASKMICROPHONE_KEY = "askMicrophoneDuringVerification"
const val INIT_PARAMS_INTERACTION_TOKEN = "interactionToken"
const val INIT_PARAMS_NOTIFICATION_IDENTIFIER = "notificationIdentifier"
const val INIT_PARAMS_NOTIFICATION_TITLE = "notificationTitle"
const val INIT_PARAMS_NOTIFICATION_MESSAGE = "notificationMessage"
const val INIT_PARAMS_NOTIFICATION_PACKAGE_NAME = "notificationPackageName"
/**
 * The LOLIPOP spelling appears only in the constant names; the key strings spell Lollipop.
 */
const val INIT_PARAMS_NOTIFICATION_ICON_LOWER_LOLIPOP = "notificationIconLowerLollipop"
const val INIT_PARAMS_NOTIFICATION_ICON_HIGHER_LOLIPOP = "notificationIconHigherLollipop"
const val INIT_PARAMS_NOTIFICATION_BACKGROUND_COLOR = "notificationBackgroundColor"
const val INIT_PARAMS_NOTIFICATION = "NOTIFICATION_INIT_PARAMS"
const val INIT_PARAMS_INVITATION_ENABLED = "INVITATION_ENABLED"
/**
 * From here the private keys are file-scoped, and some values differ from their names, for example
 * EXTRA_OVERRIDE_LOG_FLAG holds OVERRIDE_SERVER_LOG_FLAG.
 */
private const val EXTRA_LOG_TRACE_ENABLED_FLAG = "LOG_TRACE_ENABLED_FLAG"
private const val EXTRA_OVERRIDE_LOG_FLAG = "OVERRIDE_SERVER_LOG_FLAG"
private const val EXTRA_OVERRIDE_TOOLBAR_TEXT = "OVERRIDE_TOOLBAR_TEXT"
private const val EXTRA_OVERRIDE_BACK_BUTTON_VISIBILITY = "OVERRIDE_BACK_BUTTON_VISIBILITY_FLAG"
private const val EXTRA_OVERRIDE_PDF_SIGNING_ENABLED = "OVERRIDE_PDF_SIGNING_ENABLED"

/**
 * This is the only public EXTRA_ key in this file; the others are private.
 */
const val EXTRA_INITPARAMS_KEY = "INIT_PARAMS"

private const val EXTRA_CHAT_ENABLED_KEY = "CHAT_ENABLED"
private const val EXTRA_AUDIO_ENABLED_KEY = "AUDIO_ENABLED"
private const val EXTRA_VIDEO_ENABLED_KEY = "VIDEO_ENABLED"
private const val EXTRA_ONLYTESTS_KEY = "onlyTests"
private const val EXTRA_REGION_ID = "regionID"
private const val EXTRA_ENTRY_TYPE_CHECK_KEY = "ENTRY_TYPE_CHECK"

/**
 * These two private keys have no EXTRA_ prefix, and each value equals its constant name.
 */
private const val DISABLE_FLAVOR_VERIFICATION = "DISABLE_FLAVOR_VERIFICATION"
private const val PROTECTED_BROADCASTS = "PROTECTED_BROADCASTS"
