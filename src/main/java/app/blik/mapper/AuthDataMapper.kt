/*
 * Maps the DTO to its model: a null code becomes empty and a null time becomes 0.
 */
package app.blik.mapper

import app.blik5.EvtaRelDto
import blik2.EvtaRelModel

class AuthDataMapper {

    fun map(evtaRelDto: EvtaRelDto): EvtaRelModel =
        EvtaRelModel(evtaRelDto.code.orEmpty(), evtaRelDto.codeTime ?: 0L)
}
