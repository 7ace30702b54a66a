/*
 * Static setter that assigns LocalizedStrings to the stringLoader field of any FaqItemBase, so one
 * method covers FaqItem and IconFaqItem alike. Their bindViewHolder reads it to localize the
 * question and answer.
 */
package app.home.zenvevel

import annotations.MethodMarker
import app.resources5.LocalizedStrings
import injection2.Marker2
import ui.listitems.AnswerItemViewHolder

internal class FaqItemInjector<ViewHolder : AnswerItemViewHolder> : Marker2<FaqItemBase<ViewHolder>> {

    companion object {

        @JvmStatic
        @MethodMarker
        fun <ViewHolder : AnswerItemViewHolder> injectStringLoader(
            instance: FaqItemBase<ViewHolder>,
            stringLoader: LocalizedStrings
        ) {
            instance.stringLoader = stringLoader
        }

    }

}
