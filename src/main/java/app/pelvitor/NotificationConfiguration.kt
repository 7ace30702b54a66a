package app.pelvitor

/**
 * Declares no members, so any class may implement it as a marker.
 */
interface NotificationConfiguration
