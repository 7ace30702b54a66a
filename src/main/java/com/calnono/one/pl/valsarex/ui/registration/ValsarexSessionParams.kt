/*
 * Reads the user id and session GUID from an AuthType's parameters, casting each entry to its
 * expected type.
 */
package com.calnono.one.pl.valsarex.ui.registration

import auth.AuthType

private const val USER_ID_KEY = "UserID"
private const val SESSION_GUID_KEY = "SessionGuid"

fun AuthType.getSessionGuidValue(): String? {
    return this.parameters[SESSION_GUID_KEY] as String?
}

fun AuthType.getUserIdValue(): Long? {
    return this.parameters[USER_ID_KEY] as Long?
}
