/*
 * A RecyclerView adapter that shows a list of PelviTorFile items in DemoChatFileView rows. The
 * list changes in two ways: updateItems replaces it and lets DiffUtil dispatch the changes, while
 * updateFile swaps one item matched by fileId. onBindViewHolder fills in the name, size and
 * timestamp, and sets a debounced click that goes to openListener or cancelListener depending on
 * the file's subtype. It then picks the upload or download look from the file's source, and
 * bindFileState sets the state view last.
 */
package com.zennotor.vcc.android.dialogs.files

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zennotor.vcc.android.LayoutIds
import com.zennotor.vcc.android.StringIds
import com.zennotor.vcc.android.ViewIds
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessageSource
import com.zennotor.vcc.android.util.debounce
import com.zennotor.vcc.android.widget.DemoChatFileView
import com.zennotor.vcc.shared.business.file.model.PelviTorFile
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider
import java.text.SimpleDateFormat
import java.util.Locale
import timber.log.Timber

class NewDemoFilesAdapter(
    val context: Context,
    private val textResourcesProvider: ITextResourcesProvider
) : RecyclerView.Adapter<NewDemoFilesAdapter.DemoFileViewHolder>() {

    /**
     * Both listeners are optional; while one is null, clicks routed to it do nothing.
     */
    var openListener: ((PelviTorFile) -> Unit)? = null
    var cancelListener: ((PelviTorFile) -> Unit)? = null

    private val items = mutableListOf<PelviTorFile>()

    /**
     * The pattern gives day-month-year, then " | ", then 24-hour time, always in the English
     * locale.
     */
    private val dateFormat = SimpleDateFormat("dd-MM-yyyy | HH:mm:ss", Locale.ENGLISH)

    /**
     * Integer division truncates: 1023 gives "1023 KB", while 2560 gives "2 MB", not 2.5.
     */
    private fun formatSize(fileSizeKB: Int): String {
        return if (fileSizeKB < 1024) {
            "$fileSizeKB KB"
        } else {
            "${fileSizeKB / 1024} MB"
        }
    }

    private fun bindFileState(file: PelviTorFile, fileView: DemoChatFileView) {
        with(fileView) {
            // Hides the out-of-date message a previously bound file may have left (the show* states below set the other views)
            hideOutOfDateMessage()
            when (file) {
                is PelviTorFile.Transfer -> {
                    showTransfer(file)
                }
                is PelviTorFile.InQueue -> {
                    showInQueue()
                }
                is PelviTorFile.Historical -> {
                    showFinishedUpload()
                }
                is PelviTorFile.Finished -> {
                    showFinishedDownload()
                }
                else -> {
                    hideProgress()
                }
            }
        }
    }

    override fun onBindViewHolder(holder: DemoFileViewHolder, position: Int) {
        val file = items[position]
        // The size is divided by 1024 before formatSize, so 3145728 becomes 3072, then "3 MB"; an
        // extension ".pdf" becomes "PDF".
        val fileSize = context.getString(
            StringIds.file_size_format,
            formatSize(file.size / 1024),
            file.extension.replace(".", "").uppercase(Locale.getDefault())
        )

        holder.chatFileView.run {
            setFileName(file.fileName)
            setFileSize(fileSize)
            setFileTimeStamp(dateFormat.format(file.timestamp))
            // Historical, Canceled and InQueue files go to openListener; Transfer and any other
            // subtype go to cancelListener.
            setOnClickListener(
                debounce {
                    when (file) {
                        is PelviTorFile.Historical,
                        is PelviTorFile.Canceled,
                        is PelviTorFile.InQueue -> {
                            openListener?.invoke(file)
                        }
                        is PelviTorFile.Transfer -> {
                            cancelListener?.invoke(file)
                        }
                        else -> cancelListener?.invoke(file)
                    }
                })
            // For a source that is neither attachment kind, only a log line is written and
            // bindFileType is not called.
            when (file.source) {
                ChatMessageSource.ClientAttachment -> {
                    bindFileType(
                        PelviTorFile.Type.UPLOAD
                    )
                }
                ChatMessageSource.ConsultantAttachment -> {
                    bindFileType(
                        PelviTorFile.Type.DOWNLOAD
                    )
                }
                else -> {
                    Timber.d("Unsuported item source ${file.source}")
                }
            }

            bindFileState(file, this)
            setTimestampVisible(true)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DemoFileViewHolder =
        DemoFileViewHolder(
            LayoutInflater.from(parent.context).inflate(LayoutIds.item_demo_chat_file, parent, false)
        )

    override fun getItemCount(): Int {
        return items.size
    }

    fun updateItems(newItems: List<PelviTorFile>) {
        // The callback gets the same items list object, so the diff has to run before the clear;
        // clearing first would make it compare the new list with itself.
        val diffCallback = FileDiffCallback(items, newItems)
        val result = DiffUtil.calculateDiff(diffCallback)
        items.clear()
        items.addAll(newItems)
        // Dispatch happens only after items holds the new data, so rebinding reads the new
        // entries.
        result.dispatchUpdatesTo(this)
    }

    fun updateFile(file: PelviTorFile) {
        // Only the first item with a matching fileId is replaced; if there is no match (-1), the
        // update is logged and dropped.
        val position = items.indexOfFirst { it.fileId == file.fileId }
        Timber.d("updateFile: file id: ${file.fileId}, position: $position")

        if (position >= 0) {
            items[position] = file
            notifyItemChanged(position)
        }
    }

    class DemoFileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The view is looked up once per holder and reused each time the holder is bound.
         */
        val chatFileView = itemView.findViewById<DemoChatFileView>(ViewIds.chat_file_view)
    }
}
