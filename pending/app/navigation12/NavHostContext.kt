/*
 * Marks a navigation host as able to provide a Koin dependency context.
 */
package app.navigation12

import app.core2.KoinProvider

interface NavHostContext : KoinProvider
