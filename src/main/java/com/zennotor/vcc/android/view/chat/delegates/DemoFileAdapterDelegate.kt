/*
 * Binds chat messages that carry a file into a RecyclerView row, showing the name, size,
 * extension, timestamp and transfer state, and builds one spoken description for the row.
 * onBindViewHolder looks up the message's file by id in the FilesManager list. A match sets the
 * view's state and a click handler that downloads or opens the file through the supplied listener;
 * no match marks the row outdated and removes its click handler. Subclasses choose which items
 * they handle, create the holders (which must be DemoFileMessageViewHolder, because bind casts to
 * it) and style the view through applyCustomization.
 */
package com.zennotor.vcc.android.view.chat.delegates

import app.adapter.delegates.AdapterDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zennotor.util.extensions.announceForAccessibility as announceText
import com.zennotor.util.extensions.hideAccessibilityActions
import com.zennotor.vcc.android.R
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessageSource
import com.zennotor.vcc.android.view.chat.FooterStateProvider
import com.zennotor.vcc.android.view.chat.NewDemoChatAdapter
import com.zennotor.vcc.android.widget.DemoChatFileView
import com.zennotor.vcc.shared.business.file.FilesManager
import com.zennotor.vcc.shared.business.file.model.PelviTorFile
import com.zennotor.vcc.shared.business.file.model.PelviTorFile.Canceled
import com.zennotor.vcc.shared.business.file.model.PelviTorFile.Finished
import com.zennotor.vcc.shared.business.file.model.PelviTorFile.Historical
import com.zennotor.vcc.shared.business.file.model.PelviTorFile.InQueue
import com.zennotor.vcc.shared.business.file.model.PelviTorFile.Transfer
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.shared.configuration.IStyleProvider
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider

/**
 * Also acts as an OnChatFileClickListener itself, passing onFileOpen and onFileDownload straight
 * to the wrapped listener.
 */
abstract class DemoFileAdapterDelegate(
    private var filesManager: FilesManager,
    private val styleProvider: IStyleProvider,
    private val textResourcesProvider: ITextResourcesProvider,
    private val onChatFileClickListener: NewDemoChatAdapter.OnChatFileClickListener
) : AdapterDelegate<List<ChatMessage>>, NewDemoChatAdapter.OnChatFileClickListener {


    abstract override fun isForViewType(items: List<ChatMessage>, position: Int): Boolean

    abstract override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    override fun onFileOpen(file: PelviTorFile) {
        onChatFileClickListener.onFileOpen(file)
    }

    override fun onFileDownload(file: PelviTorFile) {
        onChatFileClickListener.onFileDownload(file)
    }

    override fun onBindViewHolder(
        items: List<ChatMessage>,
        position: Int,
        holder: RecyclerView.ViewHolder
    ) {
        // Throws ClassCastException if a subclass's onCreateViewHolder returned any other holder
        // type.
        val demoFileHolder = holder as DemoFileMessageViewHolder
        val message = items[position]
        val context = holder.itemView.context
        // Integer division truncates bytes to whole KB, so 3,500,000 bytes becomes 3417 KB and
        // displays as "3 MB"; anything under 1024 bytes shows "0 KB".
        val fileRealSize = ((fileSizeAsString(((message.fileSize / 1024)))))
        // Every dot is stripped and the rest upper-cased, so ".pdf" appears as "PDF".
        val fileSize =
            context.getString(
                R.string.demo_chat_file_info,
                fileRealSize,
                message.fileExtension.replace(".", "").uppercase()
            )
        demoFileHolder.chatFileView.apply {
            setFileName(message.fileName)
            setFileSize(fileSize)
            setFileTimeStamp(message.timeAsString)
        }

        val abstractDemoFileViewHolder = holder as DemoFileMessageViewHolder
        applyCustomization(demoFileHolder.chatFileView, abstractDemoFileViewHolder.footerText, styleProvider)
        demoFileHolder.chatFileView.hideAccessibilityActions()

        // Only the first file with a matching id is used; later duplicates are ignored.
        val file =
            filesManager.files.firstOrNull { pelviTorFile: PelviTorFile -> message.fileId == pelviTorFile.fileId }

        if (file != null) {
            updateFileState(file, abstractDemoFileViewHolder)
            // The listener is replaced on every bind, so a recycled row never keeps the previous
            // file's click action.
            abstractDemoFileViewHolder.chatFileView.setOnClickListener {
                onFileClick(file) { demoFileHolder.container.announceText(textResourcesProvider.getText(ApplicationTextResourcesKey.WcagMobileFileDownloadStatusLabel)) }
            }
        } else {
            setFileExpired(demoFileHolder)
        }

        // The description built below reads footerText's contentDescription, so the footer is set
        // up first.
        abstractDemoFileViewHolder.setupFooter(message, textResourcesProvider, false)

        // Consultant attachments are attributed to their author; every other source gets the
        // generic user label.
        val fromInfo =
            if (message.source == ChatMessageSource.ConsultantAttachment) message.author else textResourcesProvider.getText(
                ApplicationTextResourcesKey.WcagMobileUserMessageTypeLabel
            )
        val fileIcon = textResourcesProvider.getText(ApplicationTextResourcesKey.WcagMobileFileDescriptionLabel)
        // A known file gets a state-specific hint; a missing file gets the out-of-date message
        // instead.
        val descFileAction =
            file?.let { getAccessibilityMessageOnFileClick(it) } ?: textResourcesProvider.getText(
                ApplicationTextResourcesKey.FilesOutOfDateMessage
            )
        // The message's own description wins over the file's, and it falls back to an empty string
        // when neither has one.
        var desc = message.wcagDescription ?: file?.wcagDescription ?: ""
        demoFileHolder.container.contentDescription = "$fromInfo. $fileIcon. $desc. $descFileAction. ${message.fileName}. $fileSize. ${demoFileHolder.footerText.contentDescription}"
        demoFileHolder.container.hideAccessibilityActions()
    }

    /**
     * Below 1024 KB the value is shown in KB; from there on it is whole MB, truncated, so 1536 KB
     * shows as "1 MB".
     */
    private fun fileSizeAsString(fileSizeKB: Int): String {
        return if (fileSizeKB < 1024) "$fileSizeKB KB" else "${fileSizeKB / 1024} MB"
    }

    abstract fun applyCustomization(
        chatFileView: DemoChatFileView,
        time: TextView,
        styleProvider: IStyleProvider
    )


    // Files that are not on the device yet get downloaded, finished ones get opened
    private fun onFileClick(file: PelviTorFile, onDownloadClick: () -> Unit) {
        // The announcement runs before the download request. A click during Transfer does nothing,
        // and every other state, Finished included, opens the file.
        if (file is Historical || file is Canceled || file is InQueue) {
            onDownloadClick.invoke()
            onChatFileClickListener.onFileDownload(file)
        } else if (file !is Transfer) {
            onChatFileClickListener.onFileOpen(file)
        }
    }

    /**
     * Clearing the click listener stops a recycled row from acting on a file that is no longer in
     * the manager's list.
     */
    private fun setFileExpired(holder: DemoFileMessageViewHolder) {
        val chatFileView = holder.chatFileView
        chatFileView.showOutdated()
        chatFileView.setOnClickListener(null)
    }

    private fun updateFileState(pelviTorFile: PelviTorFile, holder: DemoFileMessageViewHolder) {
        val chatFileView = holder.chatFileView
        // Hides the out-of-date message a previously bound file may have left (the show* states below set the other views)
        chatFileView.hideOutOfDateMessage()

        // Canceled, and any state not listed, falls to the else branch and only hides the
        // progress.
        when (pelviTorFile) {
            is Transfer -> {
                chatFileView.showTransfer(pelviTorFile)
                return
            }

            is InQueue -> chatFileView.showInQueue()
            is Historical -> chatFileView.showFinishedUpload()
            is Finished -> chatFileView.showFinishedDownload()
            else -> chatFileView.hideProgress()
        }
    }

    /**
     * Branches follow onFileClick: states that trigger a download get the download hint, Transfer
     * gets the status label, and the rest get the open hint.
     */
    private fun getAccessibilityMessageOnFileClick(file: PelviTorFile): String {
        return when (file) {
            is Historical, is Canceled, is InQueue -> textResourcesProvider.getText(
                ApplicationTextResourcesKey.WcagMobileHowToDownloadFileLabel
            )

            is Transfer -> textResourcesProvider.getText(
                ApplicationTextResourcesKey.WcagMobileFileDownloadStatusLabel
            )

            else -> textResourcesProvider.getText(ApplicationTextResourcesKey.WcagMobileHowToOpenDownloadedFileLabel)
        }
    }


    /**
     * Both views are looked up once per holder, so the inflated layout must contain both ids;
     * otherwise assigning the result to these non-null properties throws.
     */
    open class DemoFileMessageViewHolder(itemView: View, footerStateProvider: FooterStateProvider) :
        FooterViewHolder(itemView, footerStateProvider) {
        val container: ConstraintLayout = itemView.findViewById(R.id.newDemoMessageWrapper)
        val chatFileView: DemoChatFileView = itemView.findViewById(R.id.newDemoChatFileView)
    }
}
