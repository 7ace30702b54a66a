/*
 * Called each time a full participant load has replaced the party list.
 */
package com.zennotor.vcc.android.components.conference

interface RoomActivePartiesInitializedListener {
    fun roomActivePartiesInitialized()
}
