/*
 * Marker type for the callbacks passed to ObserverDispatcher.dispatch; it adds nothing to
 * ObserverCallbacks.
 */
package com.calnono.one.cards.domain.usecase.detail

import com.calnono.one.domain.observer.ObserverCallbacks

interface CardCallbacks : ObserverCallbacks
