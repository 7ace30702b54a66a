/*
 * Declares a contract for starting inactivity tracking, registering or removing
 * UserInactivityListener callbacks, and clearing.
 */
package com.zennotor.vcc.android.components.inactivity

interface UserInactivityManager {
    fun start()
    fun addUserInactivityListener(userInactivityListener: UserInactivityListener)
    fun removeUserInactivityListener(userInactivityListener: UserInactivityListener)
    fun clear()
}
