package com.calnono.one.publicfiles.app.info.model

import androidx.annotation.Keep

/**
 * This class represents a map of app info DTOs by key.
 */
@Keep
class AppInfoListDTO : LinkedHashMap<String, AppInfoDTO>()
