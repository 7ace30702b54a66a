/*
 * Shows an image rich-content card that loads its picture with Glide and can also show a
 * navigation URL. setContent picks the mode, and whether linkUrl is visible is the only record of
 * that choice. A click on the container reads that visibility. When the URL is visible, the click
 * opens it with an ACTION_VIEW intent. Otherwise it turns the last loaded drawable into bytes,
 * saves them through the preview cache manager and opens a preview dialog with the returned file.
 * previewDrawable is written only by the Glide callback, so clicking in image-only mode before the
 * image arrives does nothing.
 */
package com.zennotor.vcc.android.widget

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.RequestOptions
import com.zennotor.libraries.roundedimageview.RoundedImageView
import com.zennotor.util.extensions.findRequiredView
import com.zennotor.vcc.android.DrawableIds
import com.zennotor.vcc.android.LayoutIds
import com.zennotor.vcc.android.ViewIds
import com.zennotor.vcc.android.components.chat.files.preview.PreviewCacheManager
import com.zennotor.vcc.android.helpers.BitmapHelper
import com.zennotor.vcc.android.rest.ImageRichContent
import com.zennotor.vcc.android.view.imageview.fragment.ImagePreviewDialogFragment
import com.zennotor.vcc.shared.configuration.IStyleProvider
import app.di.init.InjectionHolder
import javax.inject.Inject

class DemoImageRichContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var styleProvider: IStyleProvider
    @Inject
    lateinit var previewCacheManager: PreviewCacheManager

    private val contentContainer: LinearLayout by findRequiredView(ViewIds.richContentContainer)
    private val imagePreview: RoundedImageView by findRequiredView(ViewIds.richContentImagePreview)
    private val linkUrl: TextView by findRequiredView(ViewIds.richContentLinkUrl)

    private var previewDrawable: Drawable? = null

    init {
        val maybeEditMode = isInEditMode
        // Injection runs only outside the layout editor's preview.
        if (!maybeEditMode) {
            InjectionHolder.getUiComponent().inject(this)
        }

        inflate(context, LayoutIds.demoImageRichContentView, this)
        // The click is handled on the inner container, so one listener serves both display modes.
        contentContainer.setOnClickListener { handleClick() }
        applyStyle()
    }

    private fun applyStyle() {
        with(styleProvider) {
            setViewBackgroundColor(
                contentContainer,
                fastCustomizationConfig.clientChatAgentBackgroundColor
            )
            setViewBackgroundStroke(
                contentContainer,
                fastCustomizationConfig.clientChatAgentMessageBorderColor
            )

            setTextViewTextColor(
                linkUrl,
                fastCustomizationConfig.clientMainColor
            )
        }
    }

    private fun loadImage(richContent: ImageRichContent) {
        // The request is tied to the view's context lifecycle. The fallback drawable applies when
        // imageUrl is null, and DiskCacheStrategy.ALL caches both the source and the
        // center-cropped result.
        Glide.with(context)
            .load(richContent.imageUrl)
            .placeholder(DrawableIds.imagePreviewPlaceholder)
            .apply(
                RequestOptions()
                    .centerCrop()
                    .fallback(DrawableIds.imagePreviewFallback)
            )
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(object : CustomTarget<Drawable>() {

                override fun onLoadCleared(placeholder: Drawable?) {}

                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    imagePreview.setImageDrawable(resource)
                    // The drawable is kept so that a later click can save and preview the same
                    // image without another request.
                    previewDrawable = resource
                }
            })
    }

    private fun showLinkPreview(richContent: ImageRichContent) {
        // Making the URL visible switches handleClick from previewing to opening the link.
        linkUrl.visibility = View.VISIBLE
        linkUrl.text = richContent.navigationUrl

        loadImage(richContent)
    }

    /**
     * Each step runs only if the previous one gave a non-null value. For example, with no image
     * loaded yet previewDrawable is null and the whole chain is skipped. Otherwise savePreview's
     * returned file string goes straight to the dialog.
     */
    private fun saveImageToCache() {
        previewDrawable?.toBitmap()
            ?.let(BitmapHelper::convertToByteArray)
            ?.let(previewCacheManager::savePreview)
            ?.let(::showPreviewDialog)
    }

    private fun openLink() {
        // The displayed URL text is parsed back into a Uri and handed to whatever activity handles
        // ACTION_VIEW for it.
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(linkUrl.text as String)
            )
        )
    }

    private fun handleClick() {
        if (linkUrl.visibility == View.VISIBLE) {
            openLink()
        } else {
            saveImageToCache()
        }
    }

    private fun showPreviewDialog(file: String) {
        // Precondition: the view must live in a FragmentActivity, otherwise this cast throws
        // ClassCastException.
        val supportFragmentManager = (context as FragmentActivity).supportFragmentManager
        ImagePreviewDialogFragment
            .newInstance(file, true)
            .show(supportFragmentManager, "richContentImagePreview")
    }

    /**
     * Neither branch hides linkUrl, so after PREVIEW_WITH_BUTTON a later PREVIEW_ONLY call still
     * leaves clicks opening the link.
     */
    fun setContent(displayMode: DisplayMode, richContent: ImageRichContent) {
        when (displayMode) {
            DisplayMode.PREVIEW_ONLY -> loadImage(richContent)
            DisplayMode.PREVIEW_WITH_BUTTON -> showLinkPreview(richContent)
        }
    }

    enum class DisplayMode {
        /**
         * Shows preview image only
         */
        PREVIEW_ONLY,

        /**
         * Shows preview image and url; a click opens the link
         */
        PREVIEW_WITH_BUTTON
    }
}
