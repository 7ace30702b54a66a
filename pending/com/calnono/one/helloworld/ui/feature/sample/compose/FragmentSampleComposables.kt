/*
 * Keeps a reusable composable lambda that draws an icon from Icons.Default with no content
 * description, so accessibility services treat it as decorative.
 */
package com.calnono.one.helloworld.ui.feature.sample.compose

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composable

internal object FragmentSampleComposables{
    val icon: @Composable () -> Unit = { Icon(imageVector = m0.b_2.a(Icons.Default), contentDescription = null) }
}
