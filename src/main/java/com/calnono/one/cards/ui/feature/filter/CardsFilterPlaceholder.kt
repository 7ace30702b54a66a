/*
 * Declares an empty class with no constructor parameters, members or behavior.
 */
package com.calnono.one.cards.ui.feature.filter

class CardsFilterPlaceholder
