/*
 * An image view that owns one badge drawable and shows or hides it through the badge extensions on
 * View. It tracks the last requested state in badgeVisible.
 */
package com.dorrebex.android.toolkit.view

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.dorrebex.android.toolkit.lazyVar
import com.google.android.material.badge.BadgeDrawable

public class BadgedImageView : AppCompatImageView {

  constructor(context: Context) : super(context)
  constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) :
    super(context, attrs, defStyleAttr)

  public var badge: BadgeDrawable by lazyVar { context.createDefaultBadge() }

  /**
   * This is set as soon as show or hide is called, so it can be true before a deferred attach has
   * run on a view that isn't laid out yet.
   */
  public var badgeVisible: Boolean = false
    private set

  public fun hideBadge() {

    badge.apply { this@BadgedImageView.removeBadge(this) }
      .apply { badgeVisible = false }
  }

  public fun showBadge() {

    badge.apply { this@BadgedImageView.addBadge(this) }
      .apply { badgeVisible = true }
  }

  public fun showOrHideBadge(show: Boolean) {

    addOrRemoveBadge(badge, show)
      .apply { badgeVisible = show }
  }
}
