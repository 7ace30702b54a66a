/*
 * Checks which of three navigation option lists GetTorlaDexCategoryTransactionDetailOptionsUseCase
 * returns for a transaction detail. options builds a new use case over a provider holding the
 * primary, secondary and tertiary lists, then waits for its single emission. With true as the
 * first input value, an account gets the tertiary list and a credit card the primary; with false,
 * an account gets the secondary list.
 */
package com.calnono.one.torladex.domain.usecase

import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.torladex.domain.model.TorlaDexProductTypeRequestModel
import com.calnono.one.torladex.domain.usecase.GetTorlaDexCategoryTransactionDetailOptionsUseCase.TransactionDetailInput
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import navigation9.NavigationOptionsProvider
import org.junit.Assert.assertEquals
import org.junit.Test

class GetTorlaDexCategoryTransactionDetailOptionsUseCaseTest {

    /**
     * Each list holds one available option named after it, so a result shows which list was
     * picked.
     */
    private fun option(name: String) = NavigationOption(object : InternalNavigation { override val navigationName = name }, availabilityType = AvailabilityType.AVAILABLE)
    private val primary = listOf(option("PRIMARY"))
    private val secondary = listOf(option("SECONDARY"))
    private val tertiary = listOf(option("TERTIARY"))

    private fun options(input: TransactionDetailInput) = runBlocking {
        GetTorlaDexCategoryTransactionDetailOptionsUseCase(object : NavigationOptionsProvider {
            override val primaryOptions = primary
            override val secondaryOptions = secondary
            override val tertiaryOptions = tertiary
        }, object : DispatcherProvider {}).prepare(input).single()
    }

    @Test
    fun ownBankAccountGetsTertiaryOptionsAndOwnCardPrimary() {
        assertEquals(tertiary, options(TransactionDetailInput(true, TorlaDexProductTypeRequestModel.ACCOUNT)))
        assertEquals(primary, options(TransactionDetailInput(true, TorlaDexProductTypeRequestModel.CREDIT_CARD)))
    }

    @Test
    fun otherBankProductsGetSecondaryOptions() {
        // Only ACCOUNT is tried with false.
        assertEquals(secondary, options(TransactionDetailInput(false, TorlaDexProductTypeRequestModel.ACCOUNT)))
    }
}
