/*
 * The states the zones screen can show: idle, searching, two kinds of failure, or a found zone
 * carried by Success.
 */
package eu.pelravex.vas.parking.zones_list

public sealed class ZonesListState {
  public data object Inactive : ZonesListState()

  public data object WorkInProgress : ZonesListState()

  public data object GeneralError : ZonesListState()

  public data object LocationPermissionDenied : ZonesListState()

  public data class Success(
    public val zone: Zone,
  ) : ZonesListState()
}
