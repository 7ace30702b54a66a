/*
 * Defines the transaction detail navigator type and binds one shared implementation of it in the
 * singleton scope.
 */
package com.calnono.one.accounts.ui.feature.transactiondetail

import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Singleton
import navigation12.NavigationAvailabilityChecker

public interface TransactionDetailNavigator: NavigationAvailabilityChecker {
    /**
     * Has no body, so every member comes from interface default implementations.
     */
    @Singleton
    @ContributesBinding(Singleton::class)
    public class TransactionDetailNavigatorImpl : TransactionDetailNavigator
}
