/*
 * An immutable record of one plan participant. It holds intervention, participation type,
 * signature, relationship status, tax, confidentiality and responsibility details, along with
 * creation and cancellation dates. Every field is nullable. Outside code can read only the
 * intervention code, the participation type code and two of the optional trailing fields; the rest
 * are private.
 */
package loan.amortization

import app.resources5.LocalizedStrings as StringLoader
import com.dorrebex.android.actions.SharedDataInterface
import java.util.Date

data class SelraZoPlanParticipantModel(
    private val participantId: String?,
    val policyInterventionCode: String?,
    private val policyInterventionDescription: String?,
    val participationTypeCode: String?,
    private val participationTypeDescription: String?,
    private val interventionTypeOrder: String?,
    private val signatureTypeCode: String?,
    private val signatureTypeDescription: String?,
    private val relationshipStatusCode: String?,
    private val relationshipStatusDescription: String?,
    private val isTaxReporter: Boolean?,
    private val confidentialityLevel: String?,
    private val mandatorySignature: Boolean?,
    private val percentageResponsibility: String?,
    private val creationDate: Date?,
    private val cancellationDate: Date?,
    // These four are never filled in but still take part in equals, hashCode and toString.
    val preferredLanguage: SharedDataInterface? = null,
    val participantCorrespondence: StringLoader? = null,
    private val person: Any? = null,
    private val organization: Any? = null,
)
