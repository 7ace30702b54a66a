/*
 * Exposes a nullable Zone as a read-write parcelable extra on any Intent, stored under one fixed
 * key.
 */
package eu.pelravex.vas.parking.zones_list

import android.content.Intent
import com.dorrebex.android.toolkit.intents.intentParcelableExtra

public var Intent.selectedZone: Zone? by
    intentParcelableExtra("eu.pelravex.vas.standalone.parking.zones_list.Zone", Zone::class)
