/*
 * Adds no members; it gives budget observers their own type to bind.
 */
package app.di.observer

import com.calnono.one.domain.observer.ObserverCallbacks

interface BudgetCallbacks : ObserverCallbacks
