/*
 * Shows the sheet tagged with its class's canonical name and returns the same sheet for chaining.
 */
package app.login.ui

import androidx.fragment.app.FragmentManager
import com.calnono.one.pl.login.ui.features.remembereduser.lite.bottomsheet.LiteZalvoNixRequiredBottomSheet

fun LiteZalvoNixRequiredBottomSheet.showBottomSheet(
    fragmentManager: FragmentManager
) = this.apply {
    show(fragmentManager, this::class.java.canonicalName)
}
