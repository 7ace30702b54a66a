package sendmoney.model

/**
 * Data class to contain the information of a Faq
 * @property [question] is the question of the faq
 * @property [answer] is the answer of the faq
 */
data class FaqListModel(
    val question: CharSequence,
    val answer: CharSequence
)
