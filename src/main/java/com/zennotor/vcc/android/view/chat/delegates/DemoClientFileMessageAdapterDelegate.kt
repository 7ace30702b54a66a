/*
 * Shows chat messages whose source is ClientAttachment as file rows, as one of the chat adapter's
 * per-type delegates. isForViewType claims the item, and onCreateViewHolder inflates the client
 * file layout into a holder that shares footerStateProvider. applyCustomization marks the file as
 * an upload and colors the time label. File binding and clicks come from DemoFileAdapterDelegate.
 */
package com.zennotor.vcc.android.view.chat.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zennotor.vcc.android.LayoutIds
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessageSource
import com.zennotor.vcc.android.view.chat.FooterStateProvider
import com.zennotor.vcc.android.view.chat.NewDemoChatAdapter
import com.zennotor.vcc.android.widget.DemoChatFileView
import com.zennotor.vcc.shared.business.file.FilesManager
import com.zennotor.vcc.shared.business.file.contracts.FileDownloadManager
import com.zennotor.vcc.shared.business.file.model.PelviTorFile
import com.zennotor.vcc.shared.configuration.IStyleProvider
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider

class DemoClientFileMessageAdapterDelegate(
        filesManager: FilesManager,
        styleProvider: IStyleProvider,
        downloadManager: FileDownloadManager,
        textResourcesProvider: ITextResourcesProvider,
        private val footerStateProvider: FooterStateProvider,
        onChatFileClickListener: NewDemoChatAdapter.OnChatFileClickListener
) : DemoFileAdapterDelegate(filesManager, styleProvider, textResourcesProvider, onChatFileClickListener) {
    override fun isForViewType(items: List<ChatMessage>, position: Int): Boolean {
        // Matches on source alone, so every client attachment lands here whatever its file state;
        // position must index into items or the lookup throws.
        return items[position].source == ChatMessageSource.ClientAttachment
    }

    override fun applyCustomization(chatFileView: DemoChatFileView, time: TextView, styleProvider: IStyleProvider) {
        // UPLOAD marks the file as one sent by the client.
        chatFileView.bindFileType(PelviTorFile.Type.UPLOAD)
        styleProvider.setTextViewTextColor(time, styleProvider.fastCustomizationConfig.clientChatDetailsFontColor)
    }

    /**
     * Adds nothing to DemoFileMessageViewHolder; it only gives client rows their own holder type.
     */
    private inner class DemoClientFileMessageViewHolder(
            view: View,
            footerStateProvider: FooterStateProvider
    ) : DemoFileAdapterDelegate.DemoFileMessageViewHolder(view, footerStateProvider)

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        /**
         * attachToRoot is false since the RecyclerView attaches rows itself; parent only supplies
         * the layout params.
         */
        val view = LayoutInflater.from(parent.context).inflate(
                LayoutIds.demo_client_file_message_item,
                parent,
                false
        )
        return DemoClientFileMessageViewHolder(view, footerStateProvider)
    }
}
