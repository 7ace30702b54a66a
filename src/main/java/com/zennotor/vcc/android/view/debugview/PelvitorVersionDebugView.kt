/*
 * Shows a vertical stack of two monospace text rows holding the client configuration's version
 * text and log configuration text. The whole view is shown only when the configuration allows
 * customer debug options. The rows are built once at construction and rebuilt whenever the
 * downloaded-settings callback fires, so the texts and the visibility follow the latest
 * configuration.
 */
package com.zennotor.vcc.android.view.debugview

import app.debug.injection.SettingsDownloadedListener
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.di.init.InjectionHolder
import com.zennotor.vcc.android.LayoutIds
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider
import javax.inject.Inject

internal class PelvitorVersionDebugView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
): LinearLayout(context, attrs, defStyleAttr), SettingsDownloadedListener {

  @Inject lateinit var clientAppConfig: IClientApplicationConfigurationProvider

  init {
    // Injection has to come before rebuildViews, because rebuildViews reads the lateinit
    // clientAppConfig and would throw if it were still unset.
    InjectionHolder.getUiComponent().inject(this)
    orientation = VERTICAL
    gravity = Gravity.CENTER_VERTICAL
    rebuildViews()
    bringToFront()
  }

  private fun rebuildViews() {
    // Clearing the children first keeps each settings download from adding another pair of rows
    // below the old ones.
    removeAllViews()
    (LayoutInflater.from(context).inflate(LayoutIds.ONE_LINE_TEXT_VIEW, this, false) as TextView).run {
      typeface = Typeface.MONOSPACE
      text = clientAppConfig.versionText
      importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
      addView(this)
    }
    (LayoutInflater.from(context).inflate(LayoutIds.ONE_LINE_TEXT_VIEW, this, false) as TextView).run {
      typeface = Typeface.MONOSPACE
      text = clientAppConfig.logConfigText
      importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
      addView(this)
    }
    // Visibility is worked out again on every rebuild, so a later settings download can show or
    // hide the view.
    visibility = if (clientAppConfig.customerAllowDisplayDebugOptions) VISIBLE else GONE
    importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
  }


  override fun onSettingsDownloaded() {
    rebuildViews()
  }
}
