/*
 * Empty marker interface that ToggleItem implements, with no members of its own.
 */
package com.calnono.one.personalarea.ui.feature.permission.compose

interface ToggleItemContract
