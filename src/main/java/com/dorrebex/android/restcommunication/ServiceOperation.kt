package com.dorrebex.android.restcommunication

import action.provider.ActionProviderOwner

/**
 * Service operation interface.
 */
interface ServiceOperation : ActionProviderOwner, ActionSource
