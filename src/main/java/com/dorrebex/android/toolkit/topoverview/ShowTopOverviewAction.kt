/*
 * Shows a top banner in the activity window: it inflates the layout, sets the message, adds the
 * banner to the decor view and slides it in. The close button calls onClose at once, slides the
 * banner out, and removes it a short delay after that animation ends.
 */
package com.dorrebex.android.toolkit.topoverview

import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageButton
import android.widget.TextView

import com.dorrebex.android.base.interfaces.VoidAction
import com.dorrebex.android.toolkit.R
import com.dorrebex.android.toolkit.lifecycle.postDelayed

public fun TopOverviewApi.showTopOverview(message: String, layoutId: Int, onClose: VoidAction) {
  with(context.window.decorView as ViewGroup) decorView@{
    with(this@showTopOverview.context.layoutInflater.inflate(layoutId, null)) contentView@{
      // Replace an overview that is already shown
      this@decorView
        .findViewById<View>(id)
        ?.let { this@decorView.removeView(it) }

      // The layout is inflated without a parent, so its root has no layout params; full width and
      // wrapped height are set here before it is added.
      layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
      )

      this
        .findViewById<TextView>(R.id.topoverview_message)
        .text = message

      this
        .findViewById<ImageButton>(R.id.topoverview_btn_close)
        .setOnClickListener {
          val animation = AnimationUtils.loadAnimation(
            this@showTopOverview.context,
            R.anim.slide_out_to_top
          )
          onClose.execute()
          animation.setAnimationListener {
            it.onEnd = {
              postDelayed(100) { this@decorView.removeView(this@contentView) }
            }
          }
          startAnimation(animation)
        }
      this@decorView.addView(this);
      startAnimation(AnimationUtils.loadAnimation(this@showTopOverview.context, R.anim.slide_in_from_top))
    }
  }
}
