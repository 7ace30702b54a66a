/*
 * Renders SurveyInfo items as one styled line of text. The holder keeps a single message view.
 * Each bind colours that view with the survey colour from fastCustomizationConfig and sets its
 * text from the item's spanned message.
 */
package com.zennotor.vcc.android.view.chat.delegates

import app.adapter.delegates.AdapterDelegate
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zennotor.util.extensions.bindView
import com.zennotor.vcc.android.LayoutIds
import com.zennotor.vcc.android.ViewIds
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessageSource
import com.zennotor.vcc.android.view.chat.messageSpanned
import com.zennotor.vcc.shared.configuration.IStyleProvider

internal class DemoSurveyInfoAdapterDelegate constructor(
    private val styleProvider: IStyleProvider
) : AdapterDelegate<List<ChatMessage>> {

    override fun isForViewType(items: List<ChatMessage>, position: Int): Boolean {
        // Only the SurveyInfo source is claimed; every other item is left to the other delegates.
        return items[position].source == ChatMessageSource.SurveyInfo
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return DemoSurveyInfoViewHolder(
            LayoutInflater.from(parent.context).inflate(LayoutIds.chat_survey_info, parent, false)
        )
    }

    override fun onBindViewHolder(items: List<ChatMessage>, position: Int, holder: RecyclerView.ViewHolder) {
        val item = items[position]
        (holder as DemoSurveyInfoViewHolder).apply {
            // The colour is set on every bind, so a recycled holder always carries the current
            // survey colour.
            styleProvider.setTextViewTextColor(
                message,
                styleProvider.fastCustomizationConfig.clientColoredElementsOfTheSurvey
            )
            // The text is set to the Spanned returned by messageSpanned, so any spans it carries
            // reach the view.
            message.text = item.messageSpanned()
        }
    }

    private class DemoSurveyInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val message: TextView by bindView(ViewIds.survey_info_message)
    }
}
