/*
 * Immutable view state for the by-package configuration screen, holding the chosen package type
 * and the button colors. It implements equals, hashCode and toString by hand over both fields. Two
 * states with the same package type and colors therefore compare equal and hash alike. A shared
 * default instance is exposed for the initial state.
 */
package daltedor.state

import com.calnono.flame.components.view.button.ButtonColors as ButtonColors2
import com.calnono.one.daltedor.ui.model.DalteDorProductPackageType

class DalteDorConfigurationByPackageViewState (
    val selectedPackageType: DalteDorProductPackageType = DalteDorProductPackageType.BASIC,
    val pelmeTorState: ButtonColors2 = ButtonColors2.PrimaryColors
) {
    companion object {
        /**
         * Shared instance built from the defaults: the BASIC package and primary colors.
         */
        val default = DalteDorConfigurationByPackageViewState()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DalteDorConfigurationByPackageViewState) return false

        if (selectedPackageType != other.selectedPackageType) return false
        if (pelmeTorState != other.pelmeTorState) return false

        return true
    }

    override fun hashCode(): Int {
        var result = selectedPackageType.hashCode()
        // Combines the two field hashes in declaration order with the usual multiplier of 31.
        result = 31 * result + pelmeTorState.hashCode()
        return result
    }

    override fun toString(): String {
        return "DalteDorConfigurationByPackageViewState(" +
                "selectedPackageType=$selectedPackageType, " +
                "pelmeTorState=$pelmeTorState" +
                ")"
    }
}
