/*
 * Shows the summary screen's resources: a chat-history download, the files from the session and
 * the links the consultant sent. Construction injects dependencies, inflates the layout and, only
 * on a device, fills texts, adapters and styles before attaching the presenter and calling
 * onAttachFileClicked. The presenter then drives the view through the FilesView callbacks render,
 * scrollToBegin, openFile and updateFile. The download section is first set by configuration and
 * later by an asynchronous PDF availability check, and detaching the view releases the presenter
 * and the downloader.
 */
package com.zennotor.vcc.android.view.summary

import files.FilesState
import files.FilesView
import files.factory.InteractionFilesPresenter
import app.di.init.InjectionHolder
import app.files.list.TextListAdapter

import com.zennotor.util.extensions.findRequiredView
import com.zennotor.util.extensions.isRunningOnDevice
import com.zennotor.util.extensions.subscribeSingle
import com.zennotor.vcc.android.DrawableIds
import com.zennotor.vcc.android.LayoutIds
import com.zennotor.vcc.android.ViewIds
import com.zennotor.vcc.android.activities.initializing.ProgressWheel
import com.zennotor.vcc.android.activities.summary.BaseResourcesView
import com.zennotor.vcc.android.components.chat.ChatComponent
import com.zennotor.vcc.android.components.popup.PopupRenderingComponent
import com.zennotor.vcc.android.dialogs.files.NewDemoFilesAdapter
import com.zennotor.vcc.android.helpers.DeviceInfoHelper
import com.zennotor.vcc.android.helpers.HyperlinkHelper
import com.zennotor.vcc.android.registerInsertObserver
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider
import com.zennotor.vcc.shared.business.file.FilesManager
import com.zennotor.vcc.shared.business.file.contracts.FileDownloadManager
import com.zennotor.vcc.shared.business.file.model.PelviTorFile
import com.zennotor.vcc.shared.business.file.summary.ChatSummaryDownloader
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.shared.configuration.IStyleProvider
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider
import com.zennotor.vcc.shared.interaction.IInteractionObject

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File

import javax.inject.Inject

import timber.log.Timber

class DemoResourcesView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
	BaseResourcesView(context, attrs, defStyleAttr), FilesView {

	/**
	 * Attached at the end of init and detached in onDetachedFromWindow, so FilesView callbacks
	 * only arrive while the view is in a window.
	 */
	@Inject
	lateinit var presenter: InteractionFilesPresenter

	/**
	 * Read synchronously by updateFilesVisibility and hasAnyContent, independent of the
	 * presenter's FilesState.
	 */
	@Inject
	lateinit var filesManager: FilesManager

	@Inject
	lateinit var downloadManager: FileDownloadManager

	@Inject
	lateinit var textResourcesProvider: ITextResourcesProvider

	@Inject
	lateinit var styleProvider: IStyleProvider

	@Inject
	lateinit var chatComponent: ChatComponent

	@Inject
	lateinit var interactionObject: IInteractionObject

	@Inject
	lateinit var popupRenderingComponent: PopupRenderingComponent

	/**
	 * Supplies both the PDF availability check and the summary files, and is cleared when the view
	 * detaches.
	 */
	@Inject
	lateinit var chatSummaryDownloader: ChatSummaryDownloader

	@Inject
	lateinit var applicationConfigurationProvider: IClientApplicationConfigurationProvider

	/**
	 * These delegates look views up in the inflated layout, so none may be read before the inflate
	 * call in init.
	 */
	private val downloadHistoryLabel: TextView by findRequiredView(ViewIds.download_history_label)
	private val downloadHistoryDescription: TextView by findRequiredView(ViewIds.download_history_description)
	private val downloadHistory: ImageView by findRequiredView(ViewIds.download_history)
	private val downloadHistoryProgress: ProgressWheel by findRequiredView(ViewIds.download_history_progress)

	private val filesLabel: TextView by findRequiredView(ViewIds.files_label)
	private val filesRecycler: RecyclerView by findRequiredView(ViewIds.files_recycler)

	private val linksLabel: TextView by findRequiredView(ViewIds.links_label)
	private val linksRecycler: RecyclerView by findRequiredView(ViewIds.links_recycler)

	/**
	 * Assigned only by initFiles and initLinks, which run only on a device; calling render,
	 * updateFile or scrollToBegin before that throws UninitializedPropertyAccessException.
	 */
	private lateinit var filesAdapter: NewDemoFilesAdapter
	private lateinit var linksAdapter: TextListAdapter

	private var subscription: Disposable? = null

	init {
		// Injection must come first because every later init step reads injected fields.
		InjectionHolder.getUiComponent().inject(this)

		inflate(getContext(), LayoutIds.demo_resources_view, this)

		// When this is false, only injection and inflation run and the view stays unwired.
		if (isRunningOnDevice) {
			// initView starts the PDF check, whose subscribe hook hides the download section.
			// updateDownloadHistoryVisibility can then re-show it from configuration until the
			// check's result arrives. initFiles runs before attachView so that render always finds
			// an adapter.
			this.initView()
			this.updateDownloadHistoryVisibility()
			this.initFiles()
			this.initLinks()
			this.applyStyles()
			presenter.attachView(this)
			presenter.onAttachFileClicked()
		}
	}

	// The download section stays hidden until it is known whether a PDF summary can be fetched.
	private fun subscribeToPdfSummaryAvailability() {
		// The check runs on the IO scheduler, and its result is observed on the main thread
		// because it changes view visibility. An error hides all four download views. A result of
		// true shows the icon, label and description, while the progress wheel is left as it was.
		chatSummaryDownloader
			.canGetPdfSummary()
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.doOnSubscribe {
				downloadHistory.visibility = View.GONE
				downloadHistoryProgress.visibility = View.GONE
				downloadHistoryLabel.visibility = View.GONE
				downloadHistoryDescription.visibility = View.GONE
			}
			.subscribeSingle(
				onError = { e ->
					Timber.e("canGetPdfSummary: exception: $e")
					downloadHistory.visibility = View.GONE
					downloadHistoryProgress.visibility = View.GONE
					downloadHistoryLabel.visibility = View.GONE
					downloadHistoryDescription.visibility = View.GONE
				},
				onSuccess = { isVisible ->
					Timber.d("canGetPdfSummary: $isVisible")
					downloadHistory.visibility = if (isVisible) View.VISIBLE else View.GONE
					downloadHistoryLabel.visibility = if (isVisible) View.VISIBLE else View.GONE
					downloadHistoryDescription.visibility = if (isVisible) View.VISIBLE else View.GONE
				},
			)
	}

	/**
	 * Clicking the download icon leads here: the summary files are fetched on IO and, on success,
	 * their paths go to shareFiles. An error shows a simple dialog built from the three
	 * close-application texts.
	 */
	private fun downloadChatHistoryFile() {
		chatSummaryDownloader
			.getChatSummaryFiles()
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.doOnSubscribe {
				// INVISIBLE rather than GONE keeps the icon's space, so the wheel replaces it
				// without the layout shifting.
				downloadHistory.visibility = View.INVISIBLE
				downloadHistoryProgress.visibility = View.VISIBLE
			}
			.doOnEvent { _, _ ->
				downloadHistory.visibility = View.VISIBLE
				// doOnEvent fires on both success and error, before the subscriber callbacks, so
				// the icon comes back whatever the outcome.
				downloadHistoryProgress.visibility = View.GONE
			}
			.subscribeSingle(
				onError = { e ->
					Timber.e("downloadChatHistoryFile: exception: $e")
					val title = textResourcesProvider.getText(ApplicationTextResourcesKey.SummaryScreenCloseApplicationTitle)
					val message = textResourcesProvider.getText(ApplicationTextResourcesKey.SummaryScreenCloseApplicationMessage)
					val okButton = textResourcesProvider.getText(ApplicationTextResourcesKey.SummaryScreenCloseApplicationButton)

					popupRenderingComponent.showSimpleDialog(context, message, title, okButton)
				},
				onSuccess = { filePaths ->
					Timber.d("downloadChatHistoryFile: progress: $filePaths")
					this.shareFiles(filePaths)
				},
			)
	}

	/**
	 * This can only show the section, never hide it; hiding is left to the PDF check's callbacks.
	 */
	private fun updateDownloadHistoryVisibility() {
		if (applicationConfigurationProvider.isConversationExportEnabled) {
			downloadHistoryLabel.visibility = View.VISIBLE
			downloadHistoryDescription.visibility = View.VISIBLE
			downloadHistory.visibility = View.VISIBLE
		}
	}

	private fun initFiles(): RecyclerView = filesRecycler.apply {
		filesAdapter = NewDemoFilesAdapter(context, textResourcesProvider)
		// When isPermissionToDownloadFile is true, a permission dialog appears and only its accept
		// action forwards the file to onFileSelected. When it is false, the file is forwarded at
		// once.
		filesAdapter.openListener = { file ->
			if (applicationConfigurationProvider.isPermissionToDownloadFile)
			{
				popupRenderingComponent.renderDownloadFilePermissionDialog(
					context,
					{
						Timber.d("openFile accept button isPermissionToDownloadFile:" + applicationConfigurationProvider.isPermissionToDownloadFile + " File:" + file)
						presenter.onFileSelected(file)
					},
					{
						Timber.d("openFile deny button isPermissionToDownloadFile:" + applicationConfigurationProvider.isPermissionToDownloadFile + " File:"+file )
					},
				)
			} else {
				Timber.d("openFile isPermissionToDownloadFile:" + applicationConfigurationProvider.isPermissionToDownloadFile + " File:" + file)
				presenter.onFileSelected(file)
			}
		}
		// A cancel on an item is forwarded to presenter.onOpenFile with that file.
		filesAdapter.cancelListener = { file -> presenter.onOpenFile(file) }

		layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

		val linesDividerItemDecoration = DividerItemDecoration(context, RecyclerView.VERTICAL)
		// If the drawable cannot be loaded, the decoration keeps its default divider.
		ContextCompat.getDrawable(context, DrawableIds.lines_divider)?.let { drawable ->
			linesDividerItemDecoration.setDrawable(drawable)
		}
		// The following line turns off change animations, so in-place updates such as updateFile
		// redraw the row without a cross-fade.
		addItemDecoration(linesDividerItemDecoration)

		(itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

		adapter = filesAdapter
		// This call needs the adapter assigned above, because it may call
		// filesAdapter.updateItems.
		updateFilesVisibility()
	}

	private fun initLinks(): RecyclerView = linksRecycler.apply {
		linksAdapter = TextListAdapter(context, styleProvider)

		layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
		adapter = linksAdapter

		// Links are collected only here, once during init.
		updateLinks()
	}

	/**
	 * Label and list are shown only when FilesManager holds files. An empty list leaves the
	 * adapter's items untouched.
	 */
	private fun updateFilesVisibility() {
		val files = filesManager.files
		with(filesLabel) { visibility = if (files.isNotEmpty()) View.VISIBLE else View.GONE }
		with(filesRecycler) { visibility = if (files.isNotEmpty()) View.VISIBLE else View.GONE }

		if (files.isNotEmpty()) {
			filesAdapter.updateItems(files)
		}
	}

	// Collects the hyperlinks sent by the consultant in the chat.
	private fun updateLinks() {
		// Visibility depends on the unread count, not on whether links exist. For example, 2
		// unread messages without hyperlinks show an empty links section.
		val unreadMessagesCount = chatComponent.unreadMessagesCount
		with(linksLabel) { visibility = if (unreadMessagesCount > 0) View.VISIBLE else View.GONE }
		with(linksRecycler) { visibility = if (unreadMessagesCount > 0) View.VISIBLE else View.GONE }

		if (unreadMessagesCount > 0) {
			// Every consultant message in the list is scanned, not only the unread ones, and
			// duplicate links are kept.
			val chatMessages = chatComponent.messageList.filter { it.isSourceConsultant }
			val links = arrayListOf<String>()

			chatMessages.forEach { chatMessage ->
				links.addAll(HyperlinkHelper.getAllHyperLinks(chatMessage.text))
			}

			linksAdapter.items.addAll(links)
		}
	}

	/**
	 * Labels take the client font color, while the icon and the progress wheel take the
	 * message-notification color.
	 */
	private fun applyStyles() {
		styleProvider.setTextViewTextColor(downloadHistoryLabel, styleProvider.fastCustomizationConfig.clientFontColor)
		styleProvider.setTextViewTextColor(downloadHistoryDescription, styleProvider.fastCustomizationConfig.clientFontColor)
		styleProvider.setImageViewColor(downloadHistory, styleProvider.fastCustomizationConfig.messageNotificationColor)

		styleProvider.setTextViewTextColor(filesLabel, styleProvider.fastCustomizationConfig.clientFontColor)

		styleProvider.setTextViewTextColor(linksLabel, styleProvider.fastCustomizationConfig.clientFontColor)

		downloadHistoryProgress.setBarColor(styleProvider.getColor(styleProvider.fastCustomizationConfig.messageNotificationColor))
	}

	private fun shareFiles(filePaths: List<String>) {
		val builder = ShareCompat.IntentBuilder(context as Activity)
		filePaths.forEach {
			val path: Uri = FileProvider.getUriForFile(
				context, DeviceInfoHelper.getFileProviderAuthorities(), File(it))
			builder.addStream(path)
		}
		builder.setType("*/*")
		context.startActivity(builder.createChooserIntent())
	}

	/**
	 * With waitForNewFile true, the scroll waits for the adapter's next insert. Each such call
	 * registers another observer, and that observer scrolls on every later insert.
	 */
	override fun scrollToBegin(waitForNewFile: Boolean) {
		if (waitForNewFile) {
			filesAdapter.registerInsertObserver { _, _, _ ->
				Timber.d("onItemRangeInserted")
				filesRecycler.smoothScrollToPosition(0)
			}
		} else {
			filesRecycler.smoothScrollToPosition(0)
		}
	}

	/**
	 * Replaces the list's items with the presenter's current file list.
	 */
	override fun render(viewState: FilesState) {
		filesAdapter.updateItems(viewState.filesList)
	}

	/**
	 * This is false until chat history is loaded; after that, any one of the three sources is
	 * enough. For example: history loaded, export off, 0 unread, one file gives true.
	 */
	override fun hasAnyContent(): Boolean = chatComponent.isHistoryLoaded && (
		applicationConfigurationProvider.isConversationExportEnabled ||
		chatComponent.unreadMessagesCount > 0 ||
			filesManager.files.isNotEmpty()
		)

	override fun initView() {
		this.subscribeToPdfSummaryAvailability()

		downloadHistoryLabel.text = textResourcesProvider.getText(ApplicationTextResourcesKey.SummaryResourcesDownloadTitle)
		downloadHistoryDescription.text = textResourcesProvider.getText(ApplicationTextResourcesKey.SummaryResourcesDownloadSubtitle)
		filesLabel.text = textResourcesProvider.getText(ApplicationTextResourcesKey.SummaryResourcesFilesTitle)
		linksLabel.text = textResourcesProvider.getText(ApplicationTextResourcesKey.SummaryResourcesLinksTitle)

		// Each click starts a new download request.
		downloadHistory.setOnClickListener { downloadChatHistoryFile() }
	}

	/**
	 * Detaching the presenter first stops further callbacks into this view, and the downloader is
	 * then cleared.
	 */
	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		presenter.detachView(this)
		subscription?.dispose()
		chatSummaryDownloader.clear()
	}

	/**
	 * The request is handed to the inherited openFileClickedListener; if that listener is null,
	 * nothing happens.
	 */
	override fun openFile(file: PelviTorFile) {
		val openFileClickedListener = this.openFileClickedListener
		openFileClickedListener?.openFileClicked(file)
	}

	/**
	 * The adapter updates the matching row in place.
	 */
	override fun updateFile(updatedFile: PelviTorFile) {
		filesAdapter.updateFile(updatedFile)
	}
}
