/*
 * Gives callers access to an AlertDialogFragmentFactory for building dialog fragments.
 */
package com.dorrebex.android.toolkit.dialogs

interface AlertDialogFragmentFactoryProvider {
    val alertDialogFragmentFactory: AlertDialogFragmentFactory
}
