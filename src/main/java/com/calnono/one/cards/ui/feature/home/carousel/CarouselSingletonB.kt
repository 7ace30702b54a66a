/*
 * Declares a single shared object that has no members or state.
 */
package com.calnono.one.cards.ui.feature.home.carousel

object CarouselSingletonB
