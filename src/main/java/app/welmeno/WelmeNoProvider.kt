/*
 * Single-method fun interface, so a lambda returning WelmeNoInfoScreenModel can implement it.
 */
package app.welmeno

import com.calnono.one.personalarea.ui.feature.welmeno.compose.WelmeNoInfoScreenModel

fun interface WelmeNoProvider {
    fun provideItem(): WelmeNoInfoScreenModel
}
