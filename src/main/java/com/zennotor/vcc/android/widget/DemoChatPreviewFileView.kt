/*
 * Shows a file's preview image with a progress bar for its transfer. setFilePreview loads the
 * bitmap asynchronously through the injected PreviewCacheManager; the three progress methods only
 * change the bar's value and visibility.
 */
package com.zennotor.vcc.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import app.di.init.InjectionHolder
import com.zennotor.libraries.roundedimageview.RoundedImageView
import com.zennotor.util.extensions.findRequiredView
import com.zennotor.vcc.android.LayoutIds
import com.zennotor.vcc.android.ViewIds
import com.zennotor.vcc.android.components.chat.files.preview.PreviewCacheManager
import com.zennotor.vcc.shared.business.file.model.PelviTorFile
import timber.log.Timber

class DemoChatPreviewFileView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

	lateinit var previewCacheManager: PreviewCacheManager

	val progress: ProgressBar by findRequiredView(ViewIds.progress)
	private val filePreviewImageView: RoundedImageView by findRequiredView(ViewIds.filePreviewImageView)

	init {
		if (!isInEditMode) {
			InjectionHolder.getUiComponent()
				.inject(this)
		}
		inflate(context, LayoutIds.demoChatPreviewFileView, this)
	}

	/**
	 * A null name does nothing; otherwise the image view is made visible right away and the bitmap
	 * arrives later, with load errors only logged.
	 */
	fun setFilePreview(fileName: String?) =
		fileName?.let {
			previewCacheManager.loadPreviewAsync(it)
				.subscribe({
					filePreviewImageView.setImageBitmap(it)
				},
					{
						Timber.e(it)
					})
			filePreviewImageView.visibility = View.VISIBLE
		}

	fun showProgress(transfer: PelviTorFile.Transfer) {
		progress.visibility = VISIBLE
		// toInt truncates a fractional value, so 42.9 would show as 42.
		progress.progress = transfer.progress.toInt()
	}

	fun resetProgress() {
		// Resetting also makes the bar visible, so it shows empty at 0.
		progress.progress = 0
		progress.visibility = View.VISIBLE
	}

	fun hideProgress() {
		progress.visibility = GONE
	}
}
