/*
 * Renders consultant-sent JPEG attachments that carry a preview image as chat rows, within a
 * delegate-based RecyclerView adapter. isForViewType picks the rows, onCreateViewHolder inflates
 * the layout, and onBindViewHolder fills the preview, footer, colours and one combined
 * accessibility description. During binding, the message is matched by fileId against
 * filesManager.files, and that file's state type sets the progress display, the spoken hint and
 * what a tap does. Taps go through onFileClick to the outer listener as a download or an open. The
 * delegate also implements the same listener interface and passes both calls straight through.
 */
package com.zennotor.vcc.android.view.chat.delegates

import app.adapter.delegates.AdapterDelegate
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zennotor.util.extensions.hideAccessibilityActions
import com.zennotor.vcc.android.R
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessageSource
import com.zennotor.vcc.android.components.chat.files.preview.PreviewCacheManager
import com.zennotor.vcc.android.view.chat.FooterStateProvider
import com.zennotor.vcc.android.view.chat.NewDemoChatAdapter
import com.zennotor.vcc.android.widget.DemoChatPreviewFileView
import com.zennotor.vcc.shared.business.file.FilesManager
import com.zennotor.vcc.shared.business.file.model.PelviTorFile
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.shared.configuration.IStyleProvider
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider
import java.util.Locale

class DemoConsultantFilePreviewMessageAdapterDelegate(
    private val filesManager: FilesManager,
    private val styleProvider: IStyleProvider,
    private val textResourcesProvider: ITextResourcesProvider,
    private val onChatFileClickListener: NewDemoChatAdapter.OnChatFileClickListener,
    private val footerStateProvider: FooterStateProvider,
) : AdapterDelegate<List<ChatMessage>>, NewDemoChatAdapter.OnChatFileClickListener {
    /**
     * A row matches only when all three hold: the consultant-attachment source, a JPEG extension
     * according to PreviewCacheManager, and a non-null previewFileName.
     */
    override fun isForViewType(items: List<ChatMessage>, position: Int): Boolean {
        return items[position].source == ChatMessageSource.ConsultantAttachment
                && PreviewCacheManager.isJpegExtension(items[position].fileExtension)
                && items[position].previewFileName != null
    }

    override fun onBindViewHolder(items: List<ChatMessage>, position: Int, holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as DemoConsultantFilePreviewViewHolder
        val item = items[position]
        with(viewHolder) {
            filePreview.setFilePreview(item.previewFileName)
            setupFooter(item, textResourcesProvider, false)
            // If no file in filesManager has this message's fileId, updateFile leaves the holder's
            // click listener and progress view unchanged.
            updateFile(holder, item)
        }
        with(styleProvider) {
            setTextViewTextColor(viewHolder.footerText, fastCustomizationConfig.clientChatDetailsFontColor)
            setViewBackgroundStroke(viewHolder.itemView, fastCustomizationConfig.clientChatAgentMessageBorderColor)
            setProgressBarProgressColor(viewHolder.filePreview.progress, fastCustomizationConfig.clientMainColor)
        }

        // This repeats updateFile's lookup. It is null when filesManager has no file with the
        // message's fileId.
        val fileOnClick =
            filesManager.files.firstOrNull { item.fileId == it.fileId }

        val wcagFileTypeLabel =
            if (item.source == ChatMessageSource.ConsultantAttachment) item.author else textResourcesProvider.getText(
                ApplicationTextResourcesKey.WcagMobileUserMessageTypeLabel
            )
        val wcagFileDescriptionLabel =
            textResourcesProvider.getText(ApplicationTextResourcesKey.WcagMobileFileDescriptionLabel)
        // When there is no matching file, the spoken hint falls back to the out-of-date files
        // message.
        val wcagLabelFileClickMessage = fileOnClick?.getAccessibilityMessageOnFileClick()
            ?: textResourcesProvider.getText(ApplicationTextResourcesKey.FilesOutOfDateMessage)
        // The message's own description wins, then the file's description, and otherwise an empty
        // string.
        val wcagUserFileDescription = item.wcagDescription ?: fileOnClick?.wcagDescription.orEmpty()


        // fileSize is divided by 1024 with integer division. For example, 3,145,728 bytes gives
        // 3072 KB, which fileSizeAsString turns into "3 MB". An extension of ".jpg" is shown as
        // "JPG".
        val fileSize =
            holder.itemView.context.getString(
                R.string.chat_file_size_and_type,
                fileSizeAsString(item.fileSize / 1024),
                item.fileExtension.replace(".", "").uppercase(Locale.getDefault())
            )

        // This reads the footer's contentDescription, so setupFooter must run before it, as it
        // does above.
        holder.container.contentDescription =
            "$wcagFileTypeLabel. $wcagFileDescriptionLabel. $wcagUserFileDescription. $wcagLabelFileClickMessage. ${item.fileName}. $fileSize. ${holder.footerText.contentDescription}"

        holder.container.hideAccessibilityActions()
    }

    /**
     * Integer division truncates. 1023 KB stays "1023 KB", while 1536 KB becomes "1 MB" and 2047
     * KB also becomes "1 MB".
     */
    private fun fileSizeAsString(fileSizeKB: Int) =
        if (fileSizeKB < 1024) "$fileSizeKB KB" else "${fileSizeKB / 1024} MB"


    /**
     * The branches match onFileClick, so the spoken hint describes what a tap will do: download, a
     * status while transferring, or open.
     */
    private fun PelviTorFile.getAccessibilityMessageOnFileClick(): String? {
        return when (this) {
            is PelviTorFile.Historical, is PelviTorFile.Canceled, is PelviTorFile.InQueue -> textResourcesProvider.getText(
                ApplicationTextResourcesKey.WcagMobileHowToDownloadFileLabel
            )

            is PelviTorFile.Transfer -> {
                textResourcesProvider.getText(ApplicationTextResourcesKey.WcagMobileFileDownloadStatusLabel)
            }

            else -> {
                textResourcesProvider.getText(ApplicationTextResourcesKey.WcagMobileHowToOpenDownloadedFileLabel)
            }
        }
    }

    /**
     * Historical, Canceled and InQueue files are downloaded, and a tap during Transfer does
     * nothing. Every other state, for example Finished, is opened.
     */
    private fun onFileClick(file: PelviTorFile) {
        when (file) {
            is PelviTorFile.Historical, is PelviTorFile.Canceled, is PelviTorFile.InQueue -> {
                onChatFileClickListener.onFileDownload(file)
            }

            is PelviTorFile.Transfer -> {
                //no operation
            }

            else -> {
                onChatFileClickListener.onFileOpen(file)
            }
        }
    }

    /**
     * The click listener captures the file as found at bind time, so a state change in
     * filesManager only takes effect on the next bind.
     */
    private fun updateFile(holder: DemoConsultantFilePreviewViewHolder, item: ChatMessage) {
        val file = filesManager.files.firstOrNull {
            item.fileId == it.fileId
        }

        if (file != null) {
            holder.filePreview.setOnClickListener { onFileClick(file) }

            // Transfer shows progress from the file, and InQueue resets the bar. Finished and
            // every other state hide it.
            when (file) {
                is PelviTorFile.Transfer -> {
                    holder.filePreview.showProgress(file)
                }

                is PelviTorFile.InQueue -> {
                    holder.filePreview.resetProgress()
                }

                is PelviTorFile.Finished -> {
                    holder.filePreview.hideProgress()
                }

                else -> {
                    holder.filePreview.hideProgress()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return DemoConsultantFilePreviewViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.demo_consultant_file_preview_view, parent, false),
            footerStateProvider
        )
    }

    /**
     * Both listener methods pass straight through to onChatFileClickListener.
     */
    override fun onFileDownload(file: PelviTorFile) {
        onChatFileClickListener.onFileDownload(file)
    }

    override fun onFileOpen(file: PelviTorFile) {
        onChatFileClickListener.onFileOpen(file)
    }

    /**
     * Both views are looked up once when the holder is created and reused on every bind.
     */
    private class DemoConsultantFilePreviewViewHolder(itemView: View, footerStateProvider: FooterStateProvider) :
        FooterViewHolder(itemView, footerStateProvider) {
        val filePreview = itemView.findViewById<DemoChatPreviewFileView>(R.id.demo_chat_preview_file)
        val container = itemView.findViewById<ConstraintLayout>(R.id.demo_chat_preview_container)
    }
}
