package app.markers

/**
 * The requests SwitchesRepository takes, one per call; the country's repository casts each back to
 * its own request class. No members: nothing reads one through these types.
 */
interface ScaScenarioRequest

interface SwitchStateRequest

interface SwitchesExecuteRequest

interface SwitchesValidateSignatureRequest

interface SwitchesConfirmRequest
