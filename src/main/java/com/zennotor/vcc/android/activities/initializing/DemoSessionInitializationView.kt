/*
 * Shows a progress wheel while the session initializes. The init block injects the style provider,
 * inflates the layout and sizes the wheel 15.0 by 15.0 through SizeHelper. When settings arrive,
 * the wheel's bar is recoloured with the client main colour. Hiding the view removes it from the
 * layout.
 */
package com.zennotor.vcc.android.activities.initializing

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.zennotor.vcc.android.LayoutIds
import com.zennotor.vcc.android.ViewIds
import com.zennotor.vcc.android.activities.initializing.contract.SessionInitializationView
import com.zennotor.vcc.android.helpers.SizeHelper
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.shared.configuration.IStyleProvider
import app.di.init.InjectionHolder
import javax.inject.Inject

class DemoSessionInitializationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle), SessionInitializationView {

    @Inject
    lateinit var styleProvider: IStyleProvider

    /**
     * The wheel is looked up once, on first access, and cached by lazy. Init first touches it only
     * after the inflate call.
     */
    private val progress: ProgressWheel by lazy { findViewById<ProgressWheel>(ViewIds.PROGRESS) }

    init {
        val component = InjectionHolder.getUiComponent()
        component.inject(this)

        LayoutInflater.from(context).inflate(LayoutIds.LAYOUT_SESSION_INITIALIZATION, this, true)
        SizeHelper.setViewSizeWidth(progress, 15.0, false)
        SizeHelper.setViewSizeHeight(progress, 15.0, false)

        setupColors()
    }

    private fun setupColors() {
    }

    override fun changeInteractionType(interactionType: InteractionType) {
    }

    override fun onSettingsDownloaded() {
        // Color.parseColor throws IllegalArgumentException if clientMainColor is not a parseable
        // colour string.
        progress.setBarColor(Color.parseColor(styleProvider.fastCustomizationConfig.clientMainColor))
    }

    override fun onTextResourcesDownloaded() {
    }

    /**
     * GONE rather than INVISIBLE, so the hidden view takes no layout space.
     */
    override fun setVisibility(visible: Boolean) {
        this.visibility = if(visible) View.VISIBLE else View.GONE
    }
}
