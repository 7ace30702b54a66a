/*
 * BlikUnregisterOcAliasMapper copies the unregister model into its DTO and maps the alias type to
 * its DTO constant. UNKNOWN has no counterpart and gives a null type. The nullable fields pass
 * through as they are.
 */
package app.blik.mapper

import blik2.BlikUnregisterOcAliasRequestModel
import com.calnono.one.pl.blik.domain.model.BlikOcAliasTypeModel
import com.calnono.one.pl.data.remote.blik.dto.BlikOcAliasTypeDto
import com.calnono.one.pl.data.remote.blik.dto.BlikUnregisterOcAliasRequestDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class BlikUnregisterOcAliasMapperTest {

    @Test
    fun mapsTypeByNameAndPassesTheOtherFieldsOn() {
        val dto = BlikUnregisterOcAliasMapper().toRequest(
            BlikUnregisterOcAliasRequestModel(BlikOcAliasTypeModel.UID, "alias-1", 7, "m-1", "expired")
        )
        // The DTO equals one built by hand from the same five values.
        assertEquals(BlikUnregisterOcAliasRequestDto(BlikOcAliasTypeDto.UID, "alias-1", 7, "m-1", "expired"), dto)
    }

    @Test
    fun typeWithoutDtoCounterpartBecomesNull() {
        val dto = BlikUnregisterOcAliasMapper().toRequest(
            BlikUnregisterOcAliasRequestModel(BlikOcAliasTypeModel.UNKNOWN, "alias-1", null, null, null)
        )
        // Only the type is checked; the three null inputs are not.
        assertNull(dto.aliasValueType)
    }
}
