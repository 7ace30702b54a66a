/*
 * Parcelable launch arguments: the town used in the location query, the search switch, and the
 * zones handed to the screen.
 */
package eu.pelravex.vas.parking.zones_list

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public data class StartParams(
  public val townName: String,
  public val canSearchNearestZone: Boolean,
  public val zones: List<Zone>,
) : Parcelable
