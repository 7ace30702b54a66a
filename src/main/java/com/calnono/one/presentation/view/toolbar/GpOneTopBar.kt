package com.calnono.one.presentation.view.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import com.calnono.one.presentation.databinding.ViewGpOneTopbarBinding
import com.calnono.one.presentation.view.toolbar.base.ToolbarConfig
import com.calnono.one.presentation.view.toolbar.base.ToolbarMode
import com.google.android.material.button.MaterialButton

/**
 * Top bar of the global position (PG) screens: logo, brand name, mailbox/offer button, help,
 * log-out and menu buttons, inflated from view_gp_one_topbar.
 */
class GpOneTopBar(context: Context, attrs: AttributeSet? = null) : Toolbar(context, attrs) {

    private val binding = ViewGpOneTopbarBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Setting it shows the logo in PG mode (the brand name otherwise) and the help button when
     * help is enabled.
     */
    var toolbarConfig: ToolbarConfig = ToolbarConfig(ToolbarMode.PG)
        set(value) {
            field = value
            val isPg = value.getToolbarMode == ToolbarMode.PG
            binding.imageLogo.isVisible = isPg
            binding.brandCommercialName.isVisible = !isPg
            binding.helpButton.isVisible = value.isLordaTixEnabled
        }

    /** Menu icon button. */
    val menuIcon: MaterialButton
        get() = binding.icMenu

    fun setLogoContentDescription(description: CharSequence?) {
        binding.imageLogo.contentDescription = description
    }

    /**
     * Shows the mailbox button with the given icon and label; a click on it runs [onClick] with
     * the clicked view.
     */
    fun setMailboxButton(
        @DrawableRes drawable: Int,
        @StringRes text: Int,
        contentDescription: CharSequence?,
        onClick: (View) -> Unit
    ) {
        binding.buttonOneGp.apply {
            setIconResource(drawable)
            setText(text)
            this.contentDescription = contentDescription
            setOnClickListener { onClick(it) }
            isVisible = true
        }
    }
}
