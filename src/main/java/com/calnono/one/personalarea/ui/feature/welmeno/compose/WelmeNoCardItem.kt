/*
 * A sealed marker that narrows WelmeNoItem to card kinds, such as pairs and phone cards.
 */
package com.calnono.one.personalarea.ui.feature.welmeno.compose

sealed interface WelmeNoCardItem : WelmeNoItem
