package com.dorrebex.android.restcommunication

import action.provider.ActionProviderSource

/**
 * Contract for action source entity
 *
 */
interface ActionSource : ActionProviderSource
