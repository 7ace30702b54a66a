/*
 * Describes the HTTP proxy setting as a Gson-mapped object: an enabled flag, an auto-config flag,
 * and a nullable host, port, exclusion list and PAC file URL.
 */
package com.calnono.one.pl.data.remote.security.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonFieldName

@Keep
data class HttpProxyDetectedDTO (
	@JsonFieldName("isHttpProxyEnabled") val isHttpProxyEnabled: Boolean,
	@JsonFieldName("host") val host: String?,
	@JsonFieldName("port") val port: Int?,
	@JsonFieldName("exclusionList") val exclusionList: String?,
	@JsonFieldName("pacFileUrl") val pacFileUrl: String?,
	@JsonFieldName("isUsingAutoConfig") val isUsingAutoConfig: Boolean
)
