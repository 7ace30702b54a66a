/*
 * Base layout for offer banners holding nullable callbacks: mainAction, closeAction receiving a
 * view, and onClick; the first two are open so subclasses can override them.
 */
package app.lanvodex.ui2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

internal typealias onClickType = (() -> Unit)?

abstract class BaseOfferView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {
    open var mainAction: onClickType = null
    open var closeAction: ((view: View) -> Unit)? = null
    var onClick: onClickType = null
}
