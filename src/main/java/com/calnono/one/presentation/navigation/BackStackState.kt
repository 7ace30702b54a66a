/*
 * Wraps one BackStackObservable in an object marked for the app-wide injection scope.
 */
package com.calnono.one.presentation.navigation

import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import app.common.kotlin.ApiMarker

@ApiMarker
@injection.config.AppScope
class BackStackState(
    val backStackObservable: BackStackObservable
)
