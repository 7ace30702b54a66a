/*
 * Specializes the custom dialog with a fixed body layout holding an icon and three texts. The init
 * block registers that layout and an initializer. When the parent inflates the content in
 * onViewCreated, bindBody binds the view and fills the icon, texts and tags from fields set
 * beforehand.
 */
package com.calnono.one.presentation.view.dialog.generic

import android.view.View
import app.activity.result.LayoutIds
import app.common.view.getDrawableCompat
import com.calnono.one.presentation.databinding.LayoutGenericDialogBodyOneappBinding

class GenericDialogFragment : CustomGenericDialogFragment() {

    /**
     * Assigned only in bindBody. The apply methods run after that assignment and depend on it.
     */
    private lateinit var bodyBinding: LayoutGenericDialogBodyOneappBinding

    private var titleTag: String? = null
    private var descriptionTag: String? = null

    private var imageRes: Int? = null
    private var titleText: CharSequence = ""
    private var descriptionText: CharSequence = ""

    private var textAlignment = View.TEXT_ALIGNMENT_CENTER

    private var footerText: CharSequence = ""

    /**
     * This runs at construction, so a later setContentLayoutRes or setContentInitializer call on
     * this instance replaces the body.
     */
    init {
        super.setContentLayoutRes(LayoutIds.layout_generic_dialog_body_oneapp)
        super.setContentInitializer { view -> bindBody(this, view) }
    }

    fun setImageRes(res: Int?) {
        imageRes = res
    }

    fun setTitleText(text: CharSequence) {
        titleText = text
    }

    fun setDescriptionText(text: CharSequence) {
        descriptionText = text
    }

    fun setFooterText(text: CharSequence) {
        footerText = text
    }

    companion object {
        private fun bindBody(fragment: GenericDialogFragment, view: View) = fragment.run {
            bodyBinding = LayoutGenericDialogBodyOneappBinding.bind(view)
            applyImage()
            applyTexts()
            applyBodyTags()
        }
    }

    private fun applyImage() {
        val view = bodyBinding
        view.apply {
            // A null imageRes hides the icon and sets no drawable.
            iconImage.visibility = if (imageRes != null) View.VISIBLE else View.GONE
            imageRes?.let { res ->
                iconImage.setImageDrawable(getDrawableCompat(res))
            }
        }
    }

    /**
     * Texts map by field, not by view name: titleText fills messageText, descriptionText fills the
     * titleText view, and footerText fills subtitleText. Each view is gone when its text is empty.
     */
    private fun applyTexts() {
        bodyBinding.apply {
            messageText.apply {
                visibility = if (this@GenericDialogFragment.titleText.isNotEmpty()) View.VISIBLE else View.GONE
                text = this@GenericDialogFragment.titleText
            }

            titleText.apply {
                visibility = if (descriptionText.isNotEmpty()) View.VISIBLE else View.GONE
                text = descriptionText
                // Qualified so that it reads the fragment's field, which defaults to centered.
                textAlignment = this@GenericDialogFragment.textAlignment
            }

            subtitleText.apply {
                visibility = if (footerText.isNotEmpty()) View.VISIBLE else View.GONE
                text = footerText
            }
        }
    }

    /**
     * Only non-null tags are written to the body views.
     */
    private fun applyBodyTags() {
        titleTag?.let { bodyBinding.messageText.tag = it }
        descriptionTag?.let { bodyBinding.titleText.tag = it }
    }
}
