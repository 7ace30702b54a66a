/*
 * Maps FAQ group names to their entry lists, keeping insertion order.
 */
package com.calnono.one.publicfiles.faqs.model

import androidx.annotation.Keep

@Keep
class FaqsWrapperDTO : LinkedHashMap<String, List<FaqDTO>>() {
    fun getFaqs(faqName: String): List<FaqDTO> {
        // An unknown name yields an empty list, never null.
        return super.get(faqName) ?: emptyList()
    }
}
