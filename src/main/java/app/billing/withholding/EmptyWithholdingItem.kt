/*
 * Placeholder row holding string resources for a body and an optional title.
 */
package app.billing.withholding

import androidx.annotation.StringRes

data class EmptyWithholdingItem
        constructor(@StringRes val bodyResource: Int, @StringRes val titleResource: Int? = null): WithholdingItem()
