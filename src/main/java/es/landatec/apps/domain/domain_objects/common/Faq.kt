/*
 * Wraps a FAQ transfer object, reading its id, question, answer, icon and keywords once at
 * construction.
 */
package es.landatec.apps.domain.domain_objects.common

import com.calnono.one.publicfiles.faqs.model.FaqDTO

data class Faq(val faqDTO: FaqDTO) {
    val id: String? = faqDTO.id
    val question: String = faqDTO.question
    val answer: String = faqDTO.answer
    val icon: String? = faqDTO.icon
    val keyWords: List<String>? = faqDTO.keyWords
}
