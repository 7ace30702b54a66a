/*
 * Contributed into the AppScope ViewModel multibinding, it only holds a BlikOcAliasModel that
 * starts null and must be assigned from outside.
 */
package app.ui.tooltip

import androidx.lifecycle.ViewModel
import blik2.BlikOcAliasModel
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class TooltipViewModel : ViewModel() {

    var dependency: BlikOcAliasModel? = null

}
