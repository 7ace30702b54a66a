package app.markers

/**
 * The request types SwitchesRepository's calls take (ScaScenarioRequest: start and resume), built
 * by SwitchesOneOperations; the country's repository casts each back to its own request class. No members: nothing reads one
 * through these types.
 */
interface ScaScenarioRequest

interface SwitchStateRequest

interface SwitchesExecuteRequest

interface SwitchesValidateSignatureRequest

interface SwitchesConfirmRequest
