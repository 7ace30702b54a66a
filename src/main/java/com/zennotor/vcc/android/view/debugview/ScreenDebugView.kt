/*
 * Renders screen debug messages for one video direction as monospace labels, one label per
 * message. The first and last labels are coloured by the last downlink change type. The view
 * registers with ScreenDebugManager as a video quality listener when set visible, and unregisters
 * when set to any other visibility or detached from the window, so updates arrive only while it is
 * shown. Each update whose direction matches agentDirectionId recreates the labels if the message
 * count changed, then writes each message into its label.
 */
package com.zennotor.vcc.android.view.debugview

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.di.init.InjectionHolder
import com.zennotor.vcc.android.LayoutIds
import com.zennotor.vcc.android.logging.TraceLog
import com.zennotor.vcc.business.onscreendebug.ScreenDebugManager
import com.zennotor.vcc.shared.configuration.IStyleProvider
import com.zennotor.vcc.shared.media.adaptation.rapidadaptation.GeneralScreenDebugInfo
import com.zennotor.vcc.shared.media.adaptation.rapidadaptation.LastDownlinkChangeType
import javax.inject.Inject
import timber.log.Timber

internal class ScreenDebugView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
): LinearLayout(context, attrs, defStyleAttr), ScreenDebugManager.VideoQualityListener {

  @Inject lateinit var styleProvider: IStyleProvider
  @Inject lateinit var screenDebugManager: ScreenDebugManager

  private val labelViews: MutableList<TextView> = ArrayList()
  /**
   * Updates are matched to this view by direction. While this is null, only updates whose
   * directionId is also null are shown.
   */
  var agentDirectionId: String? = null

  init {
    InjectionHolder.getUiComponent().inject(this)
    orientation = VERTICAL
    gravity = Gravity.CENTER_VERTICAL
    bringToFront()
    // Hides the whole subtree from accessibility services, including labels added later.
    importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
  }

  private fun colorFor(lastDownlinkChangeType: LastDownlinkChangeType?): String {
    return when (lastDownlinkChangeType) {
      // Red for a downward change, green for an upward one, white for null or any other type.
      LastDownlinkChangeType.DOWN -> "#FF0000"
      LastDownlinkChangeType.UP -> "#00FF00"
      else -> "#FFFFFF"
    }
  }

  private fun onViewHidden() {
    Timber.d("onViewHidden")
    screenDebugManager.detachVideoQualityListener(this)
  }

  private fun onViewVisible() {
    Timber.d("onViewVisible")
    screenDebugManager.attachVideoQualityListener(this)
  }

  private fun createLabels(labelsSize: Int) {
    removeAllViews()
    labelViews.clear()
    for (i in 0 until labelsSize) {
      // Inflating with attachToRoot false applies this layout's parameters without attaching, so
      // the label is added exactly once by the addView below.
      val label: TextView = LayoutInflater.from(context).inflate(LayoutIds.SCREEN_DEBUG_ONE_LINE_TEXT_VIEW, this, false) as TextView
      label.typeface = Typeface.MONOSPACE
      labelViews.add(label)
      addView(label)
    }
  }

  override fun onScreenDebugInfoUpdated(generalScreenDebugInfoUpdate: GeneralScreenDebugInfo) {
    if (generalScreenDebugInfoUpdate.directionId != agentDirectionId) {
      return
    }

    val messages = generalScreenDebugInfoUpdate.messages()
    if (generalScreenDebugInfoUpdate.lastDownlinkChangeType == LastDownlinkChangeType.DOWN) {
      val additionalInfo = "Bad video quality - current params: ${messages.joinToString("")}"
      Timber.d(additionalInfo)
    }

    // Labels are rebuilt only when the count differs. For example, 3 labels and 4 messages give 4
    // fresh labels, while 4 and 4 reuse the existing ones.
    if (messages.size != labelViews.size) {
      createLabels(messages.size)
    }

    val lastDownlinkColorText = colorFor(generalScreenDebugInfoUpdate.lastDownlinkChangeType)
    styleProvider.setTextViewTextColor(labelViews[0], lastDownlinkColorText)
    // With a single message the first and last label are the same view, so it is coloured once.
    styleProvider.setTextViewTextColor(labelViews[messages.size - 1], lastDownlinkColorText)

    for (i in 0 until messages.size) {
      labelViews[i].text = messages[i]
    }

    TraceLog.trace("onScreenDebugChange messages:${messages}")
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Detaching here stops the manager from keeping and calling a view that has left the window,
    // even if it was never set hidden.
    screenDebugManager.detachVideoQualityListener(this)
  }

  override fun setVisibility(visibility: Int) {
    super.setVisibility(visibility)
    Timber.d("setVisibility, visibility: $visibility")
    // Every call attaches or detaches, including repeated calls with the same value. INVISIBLE and
    // GONE both count as hidden.
    if (visibility == VISIBLE) {
      onViewVisible()
    }
    else {
      onViewHidden()
    }
  }
}
