/*
 * Lets any presenter call getColorCompat on its attached view by resource id.
 */
package amountformat

import app.common.view.getColorCompat
import presenter.ViewAttachedPresenter

fun ViewAttachedPresenter<*>.findById(id: Int) = view.getColorCompat(id)
