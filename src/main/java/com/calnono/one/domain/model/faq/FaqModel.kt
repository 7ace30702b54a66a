/*
 * Holds one FAQ entry; the id, icon and keyword list may be null.
 */
package com.calnono.one.domain.model.faq

data class FaqModel(
    val id: String?,
    val question: String,
    val answer: String,
    val icon: String? = null,
    val keyWords: List<String>? = null
)
