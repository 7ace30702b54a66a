package file.events

/**
 * The antivirus check rejected a file being transmitted.
 */
class ErrorFromAntivirusCheckerEvent
