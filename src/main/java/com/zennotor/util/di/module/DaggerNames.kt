/*
 * Declares top-level compile-time string constants in the DI module package; because they are
 * const val, they can be used as annotation arguments as well as in ordinary code. Only the string
 * values count wherever they are matched, not the constant names.
 */
package com.zennotor.util.di.module

const val PERMISSIONS_PREFERENCES = "permissionsPreferences"

/**
 * The host and guest values are distinct strings, so anything keyed by them stays separate.
 */
const val AUDIO_AGENT_HOST_PLAYER = "audio_agent_host_player"
const val AUDIO_AGENT_GUEST_PLAYER = "audio_agent_guest_player"
const val VIDEO_AGENT_HOST_PLAYER = "video_agent_host_player"
const val VIDEO_AGENT_GUEST_PLAYER = "video_agent_guest_player"

const val INCOMING_MEDIA_AVAILABILITY_AGENT_GUEST_STREAM = "incoming_media_availability_agent_guest_stream"
const val INCOMING_MEDIA_AVAILABILITY_AGENT_HOST_STREAM = "incoming_media_availability_agent_host_stream"

/**
 * The string value is spelled differently from the constant name, so anything matching by text
 * uses "isBriteroFeaturesEnabled".
 */
const val IS_BRITERO_FEATERES_ENABLED = "isBriteroFeaturesEnabled"
const val IS_DATE_SEPARATOR_ENABLED = "isDateSeparatorEnabled"
const val IS_WCAG_NEW_MESSAGE_RECEIVED_ANNOUNCEMENT_ENABLED = "isWcagNewMessageReceivedAnnouncementEnabled"
const val IS_MULTISESSION_CHECKED_IN_CHAT = "isMultisessionCheckedInChat"
const val IS_ACCESSIBILITY_ENABLED = "isAccessibilityEnabled"

const val GSON_DEFAULT = "gson_default"
const val GSON_PRETTY = "gson_pretty"
const val FILE_DIR = "file_dir"
const val SUMMARY_FILE_DIR = "summary_file_dir"
/**
 * MODEL_NAME holds "model_id", so lookups keyed by this constant use that text.
 */
const val MODEL_NAME = "model_id"
const val SCHEDULER_IO = "scheduler_io"
