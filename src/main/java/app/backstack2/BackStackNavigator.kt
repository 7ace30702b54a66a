/*
 * Navigator type that the app scope binds to BackStackNavigatorImpl.
 */
package app.backstack2

import app.navigation18.Navigator

interface BackStackNavigator : Navigator
