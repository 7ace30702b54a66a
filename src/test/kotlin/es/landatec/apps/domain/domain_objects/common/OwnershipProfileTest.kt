/*
 * For every profile the use case runs against a fake repository, the last saved type array is
 * turned back into a profile, and getOrderedVisibles filters six accounts, one per ownership type.
 */
package es.landatec.apps.domain.domain_objects.common

import app.repository.AppRepository
import com.calnono.flame.testing.fake
import com.calnono.one.sanlibrary.v3.common.dto.AccountDTO
import com.calnono.one.sanlibrary.v3.common.dto.type.OwnershipTypeDesc
import es.landatec.apps.domain.domain_objects.products.account.AccountList
import es.landatec.apps.domain.use_cases.pg_cases.OwnershipUseCase
import org.junit.Assert.assertEquals
import org.junit.Test

/** The global position's "my products" filter: the chosen profile is saved as ownership types, read back as the same profile and keeps only matching products. */
class OwnershipProfileTest {

    /**
     * One account per ownership type, in this order, so each filter's result names exactly the
     * types it lets through.
     */
    private val accounts = AccountList.createFromDTO(listOf(OwnershipTypeDesc.HOLDER, OwnershipTypeDesc.ATTORNEY,
        OwnershipTypeDesc.REPRESENTATIVE, OwnershipTypeDesc.OWNER, OwnershipTypeDesc.AUTHORIZED, OwnershipTypeDesc.OTHER)
        .mapIndexed { i, type -> AccountDTO().apply { ownershipTypeDesc = type; accountShowableInfo = "A$i" } })

    @Test
    fun aSavedProfileComesBackAndFiltersTheProducts() {
        val saved = mutableListOf<List<OwnershipTypeDesc>>()
        // Records each array passed to saveOwnershipTypeDescs and throws on any other repository
        // call.
        val repository = fake<AppRepository> { n, a -> if (n == "saveOwnershipTypeDescs") saved += (a[0] as Array<*>).map { it as OwnershipTypeDesc } else error(n); null }

        val shown = OwnershipProfile.values().associateWith { profile ->
            OwnershipUseCase(repository).setRequestValues(OwnershipUseCase.Params(profile)).run()
            // saved.last() is the array written by this profile's run, since the runs happen one
            // after another.
            val restored = OwnershipProfile.fromOwnershipTypeDesc(saved.last().toTypedArray())
            restored to accounts.getOrderedVisibles(restored).map { it.tipoInterv }
        }

        // ALL keeps all six, OTHER included, which none of the narrower profiles shows.
        assertEquals(OwnershipProfile.ALL to accounts.get().map { it.tipoInterv }, shown[OwnershipProfile.ALL])
        assertEquals(OwnershipProfile.OWNER to listOf(OwnershipTypeDesc.HOLDER, OwnershipTypeDesc.OWNER), shown[OwnershipProfile.OWNER])
        assertEquals(OwnershipProfile.AUTHORISED to listOf(OwnershipTypeDesc.ATTORNEY, OwnershipTypeDesc.AUTHORIZED), shown[OwnershipProfile.AUTHORISED])
        assertEquals(OwnershipProfile.REPRESENTATIVE to listOf(OwnershipTypeDesc.REPRESENTATIVE), shown[OwnershipProfile.REPRESENTATIVE])
        // An array mixing OTHER with OWNER, and a null array, both map to ALL.
        assertEquals(OwnershipProfile.ALL, OwnershipProfile.fromOwnershipTypeDesc(arrayOf(OwnershipTypeDesc.OTHER, OwnershipTypeDesc.OWNER)))
        assertEquals(OwnershipProfile.ALL, OwnershipProfile.fromOwnershipTypeDesc(null))
    }
}
