/*
 * Chat message that carries a survey. Besides the forwarded ChatMessage constructors, it holds the
 * survey response, its answer state and the answers given, all mutable and set after construction.
 */
package com.zennotor.vcc.android.activities.fragments.chat

import app.survey.QuestionAnswer
import com.zennotor.vcc.android.rest.GetSurveyByIdResponse
import java.util.Date

class SurveyChatMessage : ChatMessage {

    constructor(
        author: String, text: String, time: Date, messageNotDelivered: Boolean, source: ChatMessageSource
    ) : super(author, text, time, messageNotDelivered, source)

    /**
     * externalId and partyPublicId are both passed as null here, unlike the constructor below,
     * which keeps the given partyPublicId.
     */
    constructor(
        author: String, text: String, time: Date, messageNotDelivered: Boolean, source: ChatMessageSource,
        delivered: Boolean, chatMessageId: Long, isHistorical: Boolean,
    ) : super(
        author = author,
        text = text,
        time = time,
        messageNotDelivered = messageNotDelivered,
        source = source,
        delivered = delivered,
        chatMessageId = chatMessageId,
        isHistorical = isHistorical,
        externalId = null,
        partyPublicId = null
    )

    /**
     * The getter returns the stored value unchanged, null included.
     */
    var survey: GetSurveyByIdResponse? = null
        get() {
            field?.let { surveyNotNull ->
                return surveyNotNull
            }
            return null
        }

    /**
     * Every new message starts as NotAnswered until the state is set.
     */
    var surveyState: SurveyState = SurveyState.NotAnswered

    /**
     * Answers are keyed by a Long. Putting a second answer under the same key replaces the first.
     */
    var answers = hashMapOf<Long, QuestionAnswer>()

    constructor(
        author: String, text: String, time: Date, messageNotDelivered: Boolean, source: ChatMessageSource,
        delivered: Boolean, partyPublicId: String?,
    ) : super(
        author = author,
        text = text,
        time = time,
        messageNotDelivered = messageNotDelivered,
        source = source,
        delivered = delivered,
        externalId = null,
        partyPublicId = partyPublicId
    )

    enum class SurveyState {
        NotAnswered, Answered, Rejected
    }
}
