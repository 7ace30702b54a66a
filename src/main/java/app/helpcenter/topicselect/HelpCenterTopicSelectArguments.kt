/*
 * Carries the topic list to the topic select screen in a Bundle, under one string key that
 * toBundle and fromBundle must share.
 */
package app.helpcenter.topicselect

import android.os.Bundle
import app.advisor.model.AdvisorSubjectUiModel

data class HelpCenterTopicSelectArguments(
    val topics: List<AdvisorSubjectUiModel>,
) {
    companion object {
        /**
         * Throws a NullPointerException when the bundle lacks that key, so it expects a bundle
         * made by toBundle.
         */
        fun fromBundle(bundle: Bundle): HelpCenterTopicSelectArguments =
            HelpCenterTopicSelectArguments(
                bundle.getParcelableArrayList<AdvisorSubjectUiModel>("com.calnono.one.helpcenter.topicselect.Topics")!!
            )
    }

    fun toBundle(): Bundle = Bundle().apply {
        // Copies the topics into an ArrayList because the Bundle call accepts only that type.
        putParcelableArrayList("com.calnono.one.helpcenter.topicselect.Topics", ArrayList(topics))
    }
}
