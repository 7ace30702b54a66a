/*
 * Reports which ErrorOptionType the user picked in the error dialog.
 */
package app.error.dialog

import com.calnono.one.error.ui.feature.dialog.view.adapter.ErrorOptionType

interface ErrorItemClickListener {
    fun onErrorOptionClicked(optionClicked: ErrorOptionType)
}
