/*
 * Feeds PDF pages to a RecyclerView: the constructor opens the file read-only and builds a
 * PdfRenderer and page manager, calling onRenderError if opening fails. Binding shows loading,
 * then collects the manager's bitmap flow for that position, asking it to cache the page when a
 * null arrives. A job on a single-thread dispatcher listens for cached page indexes and refreshes
 * those items on the main thread. onDestroy closes the descriptor and, on that thread, cancels the
 * job and closes the renderer.
 */
package com.calnono.one.pdf.ui.viewer.pager

import android.content.Context
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.pdf.databinding.ViewPdfViewerPageItemBinding
import java.io.File
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class PdfViewerPageAdapter(
    context: Context,
    private val scope: CoroutineScope,
    pdfFile: File,
    private val pageMaxHeight: Int,
    private val onRenderError: () -> Unit
) : RecyclerView.Adapter<PageViewHolder>() {

    /**
     * A single thread runs work launched on it in order, so the renderer close in onDestroy waits
     * behind earlier work queued on this dispatcher.
     */
    private val renderDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    private var fileDescriptor: ParcelFileDescriptor? = null
    private var renderer: PdfRenderer? = null
    private var pageJob: Job? = null
    /**
     * Set only when the renderer opens; if opening failed, getItemCount is 0, so bindPage never
     * reads it.
     */
    private lateinit var pageManager: PdfPageManager

    init {
        try {
            fileDescriptor =
                ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY)
            fileDescriptor?.let {
                renderer = PdfRenderer(it)
                initPageManager(context)
                setHasStableIds(true)
            } ?: run {
                onRenderError()
            }
        } catch (_: Exception) {
            onRenderError()
        }
    }

    override fun getItemCount(): Int = renderer?.pageCount ?: 0

    /**
     * Ids equal the page index, for example page 3 has id 3.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder =
        PageViewHolder(
            ViewPdfViewerPageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) =
        bindPage(holder, position)

    fun onDestroy() {
        fileDescriptor?.close()
        scope.launch(renderDispatcher) {
            pageJob?.cancel()
            renderer?.close()
        }
    }

    private fun initPageManager(context: Context) {
        renderer?.let { renderer ->
            pageManager = PdfPageManager(context.applicationContext, renderDispatcher, renderer)
            pageJob = scope.launch(renderDispatcher) {
                pageManager.clearCache()
                pageManager.cachedPages.collect { pageIndex ->
                    if (pageIndex >= 0 && pageIndex < itemCount) {
                        withContext(Dispatchers.Main) {
                            notifyItemChanged(pageIndex)
                        }
                    }
                }
            }
        }
    }

    private fun bindPage(holder: PageViewHolder, position: Int) {
        scope.launch(Dispatchers.Main) {
            holder.showLoading()
            pageManager.loadPage(position).collect { pageRendered ->
                pageRendered?.let {
                    holder.showPage(pageRendered)
                } ?: run {
                    // A null emission asks the manager to cache this page at pageMaxHeight; when
                    // that index appears on cachedPages, notifyItemChanged rebinds the item.
                    pageManager.cachePage(position, pageMaxHeight)
                }
            }
        }
    }
}
