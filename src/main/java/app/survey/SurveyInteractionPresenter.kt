/*
 * Implements QuestionMarker with no body of its own and keeps an InteractionConfig.
 */
package app.survey

import app.config4.InteractionConfig

internal class SurveyInteractionPresenter(
    private val interactionConfig: InteractionConfig,
) : QuestionMarker
