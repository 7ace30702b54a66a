package app.survey

/**
 * Listener interface to be implemented when collecting answers for survey questions
 */
interface QuestionAnswerListener {

    /**
     * This method handles when a question is answered by the user.
     */
    fun onQuestionAnswered(questionId: Long, answer: QuestionAnswer)

    /**
     * This method handles when a question is cleared by the user.
     */
    fun onQuestionCleared(questionId: Long)

}
