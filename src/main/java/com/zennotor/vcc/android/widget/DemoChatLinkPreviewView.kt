/*
 * Renders one chat message in one of three modes: text only, link preview (image and URL) only, or
 * both. setDisplayMode routes to a mode method that sets the visibility of the message, image and
 * URL views, fills them and replaces this view's layout params. applyStyle colors the same views.
 * The preview bitmap is loaded through the injected PreviewCacheManager on the IO scheduler and
 * set on the main thread, after the mode method has returned.
 */
package com.zennotor.vcc.android.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.di.init.InjectionHolder
import com.zennotor.libraries.roundedimageview.RoundedImageView
import com.calnono.one.components.extension.dpToPx
import com.zennotor.util.extensions.findRequiredView
import com.zennotor.util.extensions.subscribeSingle
import com.zennotor.vcc.android.LayoutIds
import com.zennotor.vcc.android.ViewIds
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage
import com.zennotor.vcc.android.components.chat.files.preview.PreviewCacheManager
import com.zennotor.vcc.android.view.chat.delegates.handleLinks
import com.zennotor.vcc.android.view.chat.messageSpanned
import com.zennotor.vcc.shared.configuration.IStyleProvider
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DemoChatLinkPreviewView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) :
	LinearLayout(context, attrs, defStyleAttr) {
	private val contentContainer: LinearLayout by findRequiredView(ViewIds.contentContainer)
	val message: TextView by findRequiredView(ViewIds.message)
	private val linkUrl: TextView by findRequiredView(ViewIds.linkUrl)
	private val linkImagePreview: RoundedImageView by findRequiredView(ViewIds.linkImagePreview)

	/**
	 * Filled by the injector in init; in the layout editor injection is skipped and these stay
	 * uninitialized.
	 */
	lateinit var styleProvider: IStyleProvider
	lateinit var textResourcesProvider: ITextResourcesProvider

	lateinit var previewCacheManager: PreviewCacheManager

	private val goneVisibility = View.GONE
	/**
	 * Radius for the rounded image corners: 8 run through dpToPx and kept as a Float for
	 * setCornerRadius.
	 */
	private val cornerRadius = context.dpToPx(8).toFloat()

	init {
		// The layout editor skips injection but still inflates, so the layout can be previewed
		// there.
		if (!isInEditMode) {
			InjectionHolder.getUiComponent().inject(this)
		}

		inflate(context, LayoutIds.demoChatLinkPreviewView, this)
	}

	/**
	 * Nullable color strings go straight to the style provider. linkColor serves twice: as the URL
	 * line's text color and as the link color of both text views.
	 */
	fun applyStyle(backgroundColor: String?, fontColor: String?, linkColor: String?, strokeColor: String?) {
		styleProvider.setViewBackgroundColor(contentContainer, backgroundColor)
		styleProvider.setTextViewTextColor(message, fontColor)
		styleProvider.setTextViewTextColor(linkUrl, linkColor)
		styleProvider.setViewBackgroundStroke(contentContainer, strokeColor)

		styleProvider.setTextViewLinkTextColor(message, linkColor)
		styleProvider.setTextViewLinkTextColor(linkUrl, linkColor)
	}

	/**
	 * Text-only mode shows the message, hides the preview image and URL, and lets this view wrap
	 * its content in both directions.
	 */
	private fun showTextOnly(chatMessage: ChatMessage) {
		showMessage(chatMessage)

		//hide preview layout
		linkImagePreview.also {
			// Clearing the bitmap keeps an image from an earlier message out of the hidden view.
			it.setImageBitmap(null)
			it.visibility = goneVisibility
		}
		linkUrl.visibility = goneVisibility
		layoutParams = ConstraintLayout.LayoutParams(
			ConstraintLayout.LayoutParams.WRAP_CONTENT,
			ConstraintLayout.LayoutParams.WRAP_CONTENT
		)
	}

	/**
	 * Preview-only mode hides the message and stretches this view to the parent's width; the
	 * image's first two corner radii are rounded.
	 */
	private fun showPreviewOnly(chatMessage: ChatMessage) {
		message.visibility = goneVisibility
		showLinkImage(chatMessage)
		setLinkImagePreviewRoundedTopCorners(true)

		showLinkUrl(chatMessage.linkUrl)
		layoutParams = ConstraintLayout.LayoutParams(
			ConstraintLayout.LayoutParams.MATCH_PARENT,
			ConstraintLayout.LayoutParams.WRAP_CONTENT
		)
	}

	private fun showPreviewWithText(chatMessage: ChatMessage) {
		showMessage(chatMessage)
		showLinkImage(chatMessage)
		setLinkImagePreviewRoundedTopCorners(false)

		showLinkUrl(chatMessage.linkUrl)
		layoutParams = ConstraintLayout.LayoutParams(
			ConstraintLayout.LayoutParams.MATCH_PARENT,
			ConstraintLayout.LayoutParams.WRAP_CONTENT
		)
	}


	private fun openUrl(context: Context, url: String) {
		val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
		context.startActivity(intent)
	}

	private fun showMessage(chatMessage: ChatMessage) {
		message.visibility = View.VISIBLE
		message.text = chatMessage.messageSpanned()
		message.handleLinks()
	}

	private fun showLinkImage(chatMessage: ChatMessage) {
		linkImagePreview.visibility = View.VISIBLE
		// The click listener captures this chatMessage, so each call replaces the previous
		// message's link target.
		linkImagePreview.setOnClickListener {
			openUrl(context, chatMessage.linkUrl)
		}
		setPreviewImage(chatMessage.previewFileName)
	}

	private fun showLinkUrl(url: String) {
		linkUrl.visibility = View.VISIBLE
		linkUrl.text = url
	}

	/**
	 * true rounds the first two of the four corner arguments and squares the others; false squares
	 * all four.
	 */
	private fun setLinkImagePreviewRoundedTopCorners(isEnabled: Boolean) {
		if (isEnabled) {
			linkImagePreview.setCornerRadius(
				cornerRadius,
				cornerRadius,
				0F,
				0F
			)
		} else {
			linkImagePreview.setCornerRadius(
				0F,
				0F,
				0F,
				0F
			)
		}
	}

	@SuppressLint("CheckResult")
	private fun setPreviewImage(imageName: String) {
		Single.fromCallable {
			previewCacheManager.loadPreview(
				picName = imageName
			)
		}.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeSingle(
			onSuccess = {
				linkImagePreview.setImageBitmap(it)
			})
	}

	fun setDisplayMode(displayMode: DisplayMode, chatMessage: ChatMessage) {
		when (displayMode) {
			DisplayMode.TEXT_ONLY -> showTextOnly(chatMessage)
			DisplayMode.PREVIEW_ONLY -> showPreviewOnly(chatMessage)
			DisplayMode.PREVIEW_WITH_TEXT -> showPreviewWithText(chatMessage)
		}
	}

	enum class DisplayMode {
		TEXT_ONLY,
		PREVIEW_ONLY,
		PREVIEW_WITH_TEXT
	}

}
