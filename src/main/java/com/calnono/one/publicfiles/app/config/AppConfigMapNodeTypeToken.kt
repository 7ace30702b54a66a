/*
 * Subclasses TypeToken so Gson keeps the erased Map<Any?, Any?> type.
 */
package com.calnono.one.publicfiles.app.config

import com.google.gson.reflect.TypeToken

class AppConfigMapNodeTypeToken internal constructor() : TypeToken<Map<Any?, Any?>>()
