/*
 * BackStackProvider is a Navigator and declares no members of its own.
 */
package oap2

import app.navigation18.Navigator

interface BackStackProvider : Navigator
