package app.core.model

/**
 * What ScaOperations.confirm gives on success for a standing-order operation; the removal's
 * set-up reads only whether the step succeeded, so it carries nothing.
 */
class ConfirmationResult
