package model.contract

import com.calnono.one.domain.common.id.Identifiable

/**
 * Keeps the saving product an operative works on: add replaces it, remove forgets it.
 */
interface SelectedOperativeQuavaVioRepository {
    fun add(identifiable: Identifiable)
    fun remove()
}
