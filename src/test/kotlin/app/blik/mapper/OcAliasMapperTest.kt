package app.blik.mapper

import app.di.providers3.TimeManagerProvider
import com.calnono.one.pl.blik.domain.model.BlikOcAliasTypeModel
import com.calnono.one.pl.data.remote.blik.dto.BlikOcAliasDto
import com.calnono.one.pl.data.remote.blik.dto.BlikOcAliasTypeDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OcAliasMapperTest {

    private val mapper = OcAliasMapperProvider.create(TimeManagerProvider).get()

    private fun dto(alias: String, type: BlikOcAliasTypeDto) =
        BlikOcAliasDto(1, alias, "label $alias", type, "2030-01-31T10:00:00.000", null, null)

    @Test
    fun unsupportedTypesAreDroppedAndTheDeviceAliasComesFirst() {
        val aliases = mapper.toAliasList(
            listOf(dto("c", BlikOcAliasTypeDto.COOKIE), dto("h", BlikOcAliasTypeDto.HCE), dto("u", BlikOcAliasTypeDto.UID))
        )

        assertEquals(listOf(BlikOcAliasTypeModel.MD, BlikOcAliasTypeModel.COOKIE, BlikOcAliasTypeModel.UID), aliases.map { it.aliasType })
        assertFalse(aliases[0].isTrusted)
        assertTrue(aliases[1].isTrusted)
    }

    @Test
    fun aServerDeviceAliasIsNotDuplicated() {
        val aliases = mapper.toAliasList(listOf(dto("m", BlikOcAliasTypeDto.MD)))

        assertEquals(listOf("m"), aliases.map { it.alias })
    }
}
