package com.dorrebex.android.actions

/**
 * An action request whose execution ends with a [RESULT]. Implementations carry the action's
 * parameters (and are usually Parcelable, so a pending action survives the host's state saving);
 * the [ActionResolver] picked for the caller's class produces the result.
 */
interface ActionCaller<RESULT>
