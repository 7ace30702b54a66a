/*
 * Turns an interaction-closing status code and its server parameters into a classification and
 * popup text. The event constructor parses the message code into InteractionStatusCode and keeps
 * its parameters. If parsing fails, it falls back to Disconnected_Technical with a single ERROR
 * parameter. buildPopupText fills "<key>" placeholders in a template from those parameters. Values
 * are reformatted as date-times only when the status is one of the invitation codes.
 */
package com.zennotor.vcc.android.components.interaction.closing

import app.empty.InteractionClosingEvent
import com.zennotor.vcc.android.rest.InteractionStatusCode
import timber.log.Timber

class ClosingReasonInfo {

    /**
     * Membership in this set decides both isInvitation and whether formatValue treats parameter
     * values as ISO date-times.
     */
    private val invitationStatuses by lazy { arrayOf(
        InteractionStatusCode.InvitationCallBeforeReservedTime,
        InteractionStatusCode.InvitationCallAfterReservedTime,
        InteractionStatusCode.InvitationCallAlreadyEstablished,
        InteractionStatusCode.InvitationInvalidToken
    ) }

    private val routingStatuses by lazy { arrayOf(
        InteractionStatusCode.RoutingConsultantUnavailable
    ) }

    private val sessionExpirationStatuses by lazy { arrayOf(
        InteractionStatusCode.Disconnected_SessionExpiration
    ) }

    private val initializationFailedStatuses by lazy { arrayOf(
        InteractionStatusCode.Initialization_Failed
    ) }

    var statusCode: InteractionStatusCode
        private set
    private var closingParameters: HashMap<String, Any>? = null

    constructor(statusCode: InteractionStatusCode) {
        this.statusCode = statusCode
    }

    /**
     * Any exception while reading the event falls to the catch. This includes valueOf throwing
     * when messageCode matches no enum constant name, which is case-sensitive. The result is still
     * a usable object with a technical-disconnect status.
     */
    constructor(closingEvent: InteractionClosingEvent) {
        try {
            statusCode = InteractionStatusCode.valueOf( closingEvent.message.messageCode)
            closingParameters = closingEvent.message.parameters
        } catch (e: Exception) {
            statusCode = InteractionStatusCode.Disconnected_Technical
            closingParameters = hashMapOf("ERROR" to "Disconnected_Technical")
            Timber.e(e,"Status code parsing error")
        }
    }

    /**
     * Non-invitation values are passed through with toString. Invitation values go through the
     * date conversion, whatever their key.
     */
    private fun formatValue(value: Any): String {
        return if (isInvitation()) reformatDateTime(value.toString()) else value.toString()
    }

    /**
     * On a parse failure the input string is returned unchanged, so a non-date value under an
     * invitation status still appears verbatim. A parsable value loses its 'T' separator, which
     * becomes a space in displayFormat.
     */
    private fun reformatDateTime(dateTime: String): String {
        var result = dateTime
        try {
            result = DateFormats.displayFormat.format(DateFormats.isoFormat.parse(dateTime))
        } catch (e: Exception) {
            Timber.e(e,"reformatDateTime error")
        }
        return result
    }

    /**
     * Each parameter replaces every "<key>" occurrence, matched case-sensitively. Placeholders
     * with no matching parameter stay in the text, and with no parameters the template is returned
     * as is.
     */
    fun buildPopupText(template: String): String {
        var result = template
        closingParameters?.let {
            for ((key, value) in it) {
                Timber.d( "getPopupText template:$template, $key = $value, result:$result")
                result = result.replace("<$key>", formatValue(value), false)
            }
        }
        Timber.d( "getPopupText template:$template result:$result")
        return result
    }

    fun isInvitation(): Boolean {
        return invitationStatuses.contains(statusCode)
    }

    fun isRoutingUnavailable(): Boolean {
        return routingStatuses.contains(statusCode)
    }

    fun isInitializationFailed(): Boolean {
        return initializationFailedStatuses.contains(statusCode)
    }

    override fun toString(): String {
        return "ClosingReasonInfo: status: $statusCode, closingParameters: $closingParameters"
    }
}
