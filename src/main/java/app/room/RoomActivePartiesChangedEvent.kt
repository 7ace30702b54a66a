package app.room

import com.zennotor.vcc.android.rest.RoomActivePartiesCollectionChangedDto

/**
 * The set of active parties in the conference room changed.
 */
data class RoomActivePartiesChangedEvent(val dto: RoomActivePartiesCollectionChangedDto)
