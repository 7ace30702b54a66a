/*
 * Builds a RadioButtonIcons from an optional source, falling back to DefaultRadioButtonIcons. The
 * constructor reads each of the ten slots once into a private field. build() then passes all ten
 * fields by name to RadioButtonIcons2. As a result, the built icons hold the source's lambdas when
 * a source is given, and the default lambdas when it is not.
 */
package radiobutton

import androidx.compose.runtime.Composable
import app.ui.wrapper.FlameImage

/**
 * Passing null, the default, gives the default icon for every slot.
 */
public class RadioButtonIconsBuilder(
  source: RadioButtonIcons? = null,
) {
  // Each icon comes from the source when given, else from the defaults.
  private var disabledNotSelected: @Composable () -> FlameImage =
    source?.disabledNotSelected ?:
      DefaultRadioButtonIcons.disabledNotSelected

  private var disabledSelected: @Composable () -> FlameImage =
    source?.disabledSelected ?:
      DefaultRadioButtonIcons.disabledSelected

  private var enabledNotSelected: @Composable () -> FlameImage =
    source?.enabledNotSelected ?:
      DefaultRadioButtonIcons.enabledNotSelected

  private var enabledSelected: @Composable () -> FlameImage =
    source?.enabledSelected ?:
      DefaultRadioButtonIcons.enabledSelected

  private var errorNotSelected: @Composable () -> FlameImage =
    source?.errorNotSelected ?:
      DefaultRadioButtonIcons.errorNotSelected

  private var errorSelected: @Composable () -> FlameImage =
    source?.errorSelected ?:
      DefaultRadioButtonIcons.errorSelected

  private var linkNotSelected: @Composable () -> FlameImage =
    source?.linkNotSelected ?:
      DefaultRadioButtonIcons.linkNotSelected

  private var linkSelected: @Composable () -> FlameImage =
    source?.linkSelected ?: DefaultRadioButtonIcons.linkSelected

  /**
   * With source = null, this slot falls back to the default getter, which loads the
   * disabled-not-selected key.
   */
  private var readOnlyNotSelected: @Composable () -> FlameImage =
    source?.readOnlyNotSelected ?:
      DefaultRadioButtonIcons.readOnlyNotSelected

  private var readOnlySelected: @Composable () -> FlameImage =
    source?.readOnlySelected ?: DefaultRadioButtonIcons.readOnlySelected

  /**
   * The arguments are passed by name, so the order of the fields does not matter. Each call
   * returns a new object that shares the lambdas captured at construction.
   */
  public fun build(): RadioButtonIcons = RadioButtonIcons2(
    disabledNotSelected = disabledNotSelected,
    disabledSelected = disabledSelected,
    enabledNotSelected = enabledNotSelected,
    enabledSelected = enabledSelected,
    errorNotSelected = errorNotSelected,
    errorSelected = errorSelected,
    linkNotSelected = linkNotSelected,
    linkSelected = linkSelected,
    readOnlyNotSelected = readOnlyNotSelected,
    readOnlySelected = readOnlySelected,
  )
}
