/*
 * Provides a ConstraintLayout that inflates its own account layout into itself during
 * construction, so its children exist as soon as the view is created.
 */
package app.accounts.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.accounts.resources.LayoutIds

open class AccountConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : androidx.constraintlayout.widget.ConstraintLayout(context, attrs, defStyle) { init { LayoutInflater.from(context).inflate(LayoutIds.accountConstraintLayout, this) } }
