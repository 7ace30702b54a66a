/*
 * Shows one image file full screen in a dialog, chosen by the file id passed to newInstance. If
 * the isCached flag is set, the bitmap comes from the preview cache. Otherwise the id is looked up
 * in the file manager's list: a finished file is loaded from its path, and a file still
 * transferring shows the progress wheel. The fragment registers as a transfer listener, so every
 * files update repeats the lookup, and the wheel is hidden once the image view reports the image
 * loaded. Lifecycle order matters: injection happens in onCreate, view wiring in
 * onActivityCreated, and listeners are removed in onDismiss.
 */
package com.zennotor.vcc.android.view.imageview.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import annotations.MethodMarker
import com.zennotor.util.extensions.findRequiredFragmentView as bindFragmentView
import com.zennotor.util.extensions.bundleOf
import com.zennotor.vcc.android.LayoutIds
import com.zennotor.vcc.android.ViewIds
import com.zennotor.vcc.android.activities.initializing.ProgressWheel
import com.zennotor.vcc.android.components.chat.files.preview.PreviewCacheManager
import com.davemorrissey.labs.subscaleview.ImageSource as ImageSources
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.zennotor.vcc.shared.business.file.FilesManager
import com.zennotor.vcc.shared.business.file.model.PelviTorFile
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.shared.configuration.IStyleProvider
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider
import app.di.init.InjectionHolder
import javax.inject.Inject

class ImagePreviewDialogFragment : DialogFragment(), FilesManager.FileTransferListener {

	companion object {
		@MethodMarker
		fun newInstance(fileId: String, isCached: Boolean): ImagePreviewDialogFragment {
			val pd = ImagePreviewDialogFragment()
			pd.arguments = bundleOf(KEY_FILE_ID to fileId, KEY_IS_CACHED to isCached)
			return pd
		}

		private const val KEY_FILE_ID = "keyFileId"
		private const val KEY_IS_CACHED = "isCached"
	}

	/* injections */
	@Inject
	lateinit var filesManager: FilesManager
	@Inject
	lateinit var styleProvider: IStyleProvider
	@Inject
	lateinit var previewCacheManager: PreviewCacheManager
	@Inject
	lateinit var textResourcesProvider: ITextResourcesProvider

	private val preview: SubsamplingScaleImageView by bindFragmentView(ViewIds.preview)
	private val backArrow: View by bindFragmentView(ViewIds.backArrow)
	private val progress: ProgressWheel by bindFragmentView(ViewIds.progress)
	private val tvFileName: TextView by bindFragmentView(ViewIds.fileName)

	private fun getFileId(): String = arguments?.getString(KEY_FILE_ID) ?: ""

	private fun isCached(): Boolean = arguments?.getBoolean(KEY_IS_CACHED) ?: false

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val dialog = super.onCreateDialog(savedInstanceState)
		// requestFeature only works before the dialog gets its content, so it runs right after
		// super creates the dialog.
		dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
		return dialog
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(LayoutIds.imagePreviewDialog, container, false)
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)

		applyBackButtonDescription()

		backArrow.setOnClickListener { dismiss() }

		// The cached path never consults the file list at first, but the listener registered below
		// can still call updateFiles later in either mode.
		if(isCached()) {
			loadCachedImage()
		} else {
			updateFiles()
		}

		filesManager.attachFilesTransferListener(this)

		// Hides the wheel when decoding finishes, whichever path supplied the image.
		preview.setOnImageEventListener(object : SubsamplingScaleImageView.DefaultOnImageEventListener() {
			override fun onImageLoaded() {
				progress.visibility = View.GONE
			}
		})
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// onCreate runs before onActivityCreated, so the injected managers are set before the view
		// wiring uses them.
		InjectionHolder.getUiComponent().inject(this)
	}

	override fun onDismiss(dialog: DialogInterface) {
		super.onDismiss(dialog)
		filesManager.detachFilesTransferListener(this)
		// Clearing the image listener releases the anonymous object that refers to the progress
		// view.
		preview.setOnImageEventListener(null)
	}

	override fun onStart() {
		super.onStart()
		dialog?.window?.let {
			// Stretches the window to fill the screen; this is done in onStart because the
			// dialog's window exists then.
			it.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
			// An alpha of 210 on the 0–255 scale gives a mostly opaque black backdrop behind the
			// image.
			it.setBackgroundDrawable(ColorDrawable(Color.BLACK).apply { alpha = 210 });
		}
	}

	/**
	 * Progress for a single file is ignored; the screen only reacts to whole-list updates.
	 */
	override fun notifyFileProgress(id: String) {
	}

	override fun notifyFilesUpdated() {
		updateFiles()
	}

	private fun updateFiles() {
		// A linear search that keeps the first entry with a matching id; if nothing matches, file
		// stays null, the name is cleared and neither branch below runs.
		val files = filesManager.files
		var file: PelviTorFile? = null

		for (f in files) {
			if (f.fileId == getFileId()) {
				file = f
				break
			}
		}

		tvFileName.text = file?.fileName

		// For example, a Transfer entry shows the wheel. When a later update turns it into
		// Finished, notifyFilesUpdated reruns this lookup and the image loads from its path URI.
		when (file) {
			is PelviTorFile.Finished -> preview.setImage(ImageSources.uri(file.path))
			is PelviTorFile.Transfer -> progress.visibility = View.VISIBLE
			else -> {}
		}
	}

	private fun loadCachedImage() {
		// If the cache returns nothing for this id, no image is set and the view stays empty.
		previewCacheManager.loadPreview(getFileId())?.let {
			ImageSources.bitmap(it)?.let { source -> preview.setImage(source) }
		}
	}

	private fun applyBackButtonDescription() {
		backArrow.contentDescription = textResourcesProvider.getText(
			ApplicationTextResourcesKey.WcagMobileReturnButtonLabel)
	}
}
