package sendmoney.model

/**
 * Data class to contain the list of Faqs
 * @property [faqListModel] is the list of faqs
 * @property [isVirtualAssistantAvailable] tells if the virtual assistant is available
 */
data class FaqModel(
    val faqListModel: List<FaqListModel>,
    val isVirtualAssistantAvailable: Boolean
)
