package com.dorrebex.android.actions

/**
 * The data scope actions run in; a provider's scope is nested in its parent's
 * (see [com.dorrebex.android.actions.impl.ActionScope]).
 */
interface SharedDataInterface
