/*
 * Checks how OcAliasMapper turns BlikOcAlias DTOs into models. Entries of supported types are kept
 * and flagged true, and a device alias built from Build.MODEL goes first, unless an MD alias is
 * already in the input. Robolectric supplies the Android Build class, and the mapper's TimeManager
 * is a fake.
 */
package app.blik.mapper

import android.os.Build
import blik2.BlikOcAliasModel
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.pl.blik.domain.model.BlikOcAliasTypeModel
import com.calnono.one.pl.data.remote.blik.dto.BlikOcAliasDto
import com.calnono.one.pl.data.remote.blik.dto.BlikOcAliasTypeDto
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OcAliasMapperTest {

    /**
     * The handler returns null for fromStringtoDate and calls error with the name for anything
     * else, so any other TimeManager call fails the test.
     */
    private val mapper = OcAliasMapper(
        fake<TimeManager> { n, _ ->
            if (n == "fromStringtoDate") null else error(n)
        }
    )

    private fun dto(type: BlikOcAliasTypeDto, alias: String) = BlikOcAliasDto(1, alias, "label $alias", type, "", 7, "shop")

    @Test
    fun supportedAliasesAreTrustedAndTheDeviceComesFirstWhenNotRegistered() {
        // The HCE entry is absent from the expected list, while the UID entry keeps its label, 7
        // and shop and gains true.
        assertEquals(
            listOf(
                BlikOcAliasModel.createDeviceAlias(Build.MODEL),
                BlikOcAliasModel("u1", "label u1", BlikOcAliasTypeModel.UID, null, true, 7, "shop"),
            ),
            mapper.toAliasList(listOf(dto(BlikOcAliasTypeDto.HCE, "h1"), dto(BlikOcAliasTypeDto.UID, "u1")))
        )
    }

    @Test
    fun aRegisteredDeviceAliasIsNotAddedAgain() {
        // Only the alias types are compared, so the single MD result shows that no device alias
        // was prepended.
        assertEquals(listOf(BlikOcAliasTypeModel.MD), mapper.toAliasList(listOf(dto(BlikOcAliasTypeDto.MD, "m1"))).map { it.aliasType })
    }
}
