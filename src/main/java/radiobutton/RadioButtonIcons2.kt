/*
 * Holds ten composable image providers, one for each of five states (disabled, enabled, error,
 * link, read-only) crossed with selected or not, and gives the holder value semantics. equals,
 * hashCode and toString all walk the same ten fields in the same order, so two holders match only
 * when every provider compares equal.
 */
package radiobutton

import androidx.compose.runtime.Composable
import java.util.Objects
import app.ui.wrapper.FlameImage

internal class RadioButtonIcons2(

    override val disabledNotSelected: @Composable () -> FlameImage,

    override val disabledSelected: @Composable () -> FlameImage,

    override val enabledNotSelected: @Composable () -> FlameImage,

    override val enabledSelected: @Composable () -> FlameImage,

    override val errorNotSelected: @Composable () -> FlameImage,

    override val errorSelected: @Composable () -> FlameImage,

    override val linkNotSelected: @Composable () -> FlameImage,

    override val linkSelected: @Composable () -> FlameImage,

    override val readOnlyNotSelected: @Composable () -> FlameImage,

    override val readOnlySelected: @Composable () -> FlameImage
) : RadioButtonIcons {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class rather than an is-check, so another
        // RadioButtonIcons implementation holding identical providers is never equal to this one;
        // a null other also fails here.
        if (RadioButtonIcons2::class.java != other?.javaClass) return false
        other as RadioButtonIcons2
        return disabledNotSelected == other.disabledNotSelected &&
            disabledSelected == other.disabledSelected &&
            enabledNotSelected == other.enabledNotSelected &&
            enabledSelected == other.enabledSelected &&
            errorNotSelected == other.errorNotSelected &&
            errorSelected == other.errorSelected &&
            linkNotSelected == other.linkNotSelected &&
            linkSelected == other.linkSelected &&
            readOnlyNotSelected == other.readOnlyNotSelected &&
            readOnlySelected == other.readOnlySelected
    }

    /**
     * Hashes exactly the fields that equals compares, so equal holders always share a hash code.
     */
    override fun hashCode(): Int = Objects.hash(
        disabledNotSelected,
        disabledSelected,
        enabledNotSelected,
        enabledSelected,
        errorNotSelected,
        errorSelected,
        linkNotSelected,
        linkSelected,
        readOnlyNotSelected,
        readOnlySelected
    )

    /**
     * Prints the interface name RadioButtonIcons rather than the class name, and each provider
     * shows through its own toString.
     */
    override fun toString(): String =
        "RadioButtonIcons(" +
            "disabledNotSelected=$disabledNotSelected, " +
            "disabledSelected=$disabledSelected, " +
            "enabledNotSelected=$enabledNotSelected, " +
            "enabledSelected=$enabledSelected, " +
            "errorNotSelected=$errorNotSelected, " +
            "errorSelected=$errorSelected, " +
            "linkNotSelected=$linkNotSelected, " +
            "linkSelected=$linkSelected, " +
            "readOnlyNotSelected=$readOnlyNotSelected, " +
            "readOnlySelected=$readOnlySelected" +
            ")"
}
