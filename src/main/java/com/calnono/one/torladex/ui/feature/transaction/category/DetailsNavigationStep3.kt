/*
 * Holds a suspending lambda that does nothing and returns immediately when invoked.
 */
package com.calnono.one.torladex.ui.feature.transaction.category

internal val detailsNavigationStep3: suspend () -> Unit =
    {
    }
