/*
 * A parcelable zone identity, so a selected zone can travel in a result Intent.
 */
package eu.pelravex.vas.parking.zones_list

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public data class Zone(
  public val id: Long,
  public val name: String,
) : Parcelable
