package events2

/**
 * Published when an activity opens the error screen, so other open activities can react.
 */
class ApplicationErrorEvent
