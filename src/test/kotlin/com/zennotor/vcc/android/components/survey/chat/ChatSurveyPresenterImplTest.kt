/*
 * Starts ChatSurveyPresenterImpl over a component fake with three open questions and a current
 * question id of 2. A screen fake logs the question counter and the completed view. The test then
 * steps with next() and compares the log.
 */
package com.zennotor.vcc.android.components.survey.chat

import app.survey.SurveyScreenView
import com.calnono.flame.testing.fake
import com.zennotor.vcc.android.rest.AnswerOrientation
import com.zennotor.vcc.android.rest.AnswerType
import com.zennotor.vcc.android.rest.QuestionDescriptionDTO
import org.junit.Assert.assertEquals
import org.junit.Test

/** The survey in the chat resumes at the question the client stopped at; next on the last question completes the survey. */
class ChatSurveyPresenterImplTest {

    /**
     * Builds an open, vertically laid out question whose id and content are the only differences.
     */
    private fun question(id: Long) = QuestionDescriptionDTO().apply {
        setId(id); answerType = AnswerType.Open; answerOrientation = AnswerOrientation.Vertical; content = "question $id"
    }

    @Test
    fun theSurveyResumesAtTheStoredQuestionAndNextOnTheLastCompletesIt() {
        val calls = mutableListOf<String>()
        val component = fake<ChatSurveyComponent> { name, args ->
            when (name) {
                "getQuestions2" -> arrayOf(question(1), question(2), question(3))
                "getCurrentQuestionId" -> 2L
                "completeSurvey" -> { calls += "completed ${args[0]}"; null }
                else -> null
            }
        }
        val screen = fake<SurveyScreenView> { name, args ->
            if (name == "setQuestionCounter") calls += "${args[0]}/${args[1]}" else if (name == "showSurveyCompleted") calls += "shown completed"
            null
        }
        val presenter = ChatSurveyPresenterImpl(component)
        presenter.start("S1", screen)
        presenter.next()
        presenter.next()
        // Start shows 2/3 because question 2 is the stored one, and the first next() moves to 3/3.
        // The second next(), on the last question, completes survey S1 and then shows the
        // completed view.
        assertEquals(listOf("2/3", "3/3", "completed S1", "shown completed"), calls)
    }
}
