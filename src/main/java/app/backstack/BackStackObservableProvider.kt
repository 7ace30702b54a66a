/*
 * Declares the Navigator type that AppScope injection resolves to BackStackObservableProviderImpl.
 */
package app.backstack

import app.navigation18.Navigator

interface BackStackObservableProvider : Navigator
