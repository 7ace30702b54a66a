/*
 * Attaches or detaches Material badge drawables on views. Each change goes through changeBadge, so
 * it runs only once the view has a current layout, and the view is then redrawn and laid out
 * again.
 */
package com.dorrebex.android.toolkit.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.View

import androidx.core.view.ViewCompat

import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils

@SuppressLint("UnsafeExperimentalUsageError")
public fun View.addBadge(badge: BadgeDrawable) {

  changeBadge { BadgeUtils.attachBadgeDrawable(badge, this) }
}

public fun View.addOrRemoveBadge(badge: BadgeDrawable, add: Boolean) {

  if (add) {
    addBadge(badge)
  } else {
    removeBadge(badge)
  }
}

// Runs the action now if the view is laid out, otherwise after its next layout
private fun View.changeBadge(action: (View) -> Unit) {

  with(this) {

    if (!ViewCompat.isLaidOut(this) || isLayoutRequested) {

      object : View.OnLayoutChangeListener {

        override fun onLayoutChange(
          view: View, left: Int, top: Int, right: Int, bottom: Int,
          oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
        ) {

          // The listener removes itself first, so it fires only once and later layouts don't
          // attach or detach the badge again.
          view.removeOnLayoutChangeListener(this)
          action(view)
        }
      }.let { addOnLayoutChangeListener(it) }
    } else {

      action(this)
    }

    // This runs in both branches. In the deferred case, the layout request brings on the pass that
    // fires the pending listener.
    invalidate()
    requestLayout()
  }
}

public fun Context.createDefaultBadge(): BadgeDrawable =
  BadgeDrawable.create(this)

@SuppressLint("UnsafeExperimentalUsageError")
public fun View.removeBadge(badge: BadgeDrawable) {

  changeBadge { BadgeUtils.detachBadgeDrawable(badge, this) }
}
