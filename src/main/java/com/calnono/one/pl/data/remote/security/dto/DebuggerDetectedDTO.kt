/*
 * Reports debugger state as two flags plus a list of integer debugger type codes, serialized
 * through Gson.
 */
package com.calnono.one.pl.data.remote.security.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonFieldName

@Keep
data class DebuggerDetectedDTO (
	@JsonFieldName("isDebuggerAttached") val isDebuggerAttached: Boolean,
	@JsonFieldName("isWaitingForDebugger") val isWaitingForDebugger: Boolean,
	@JsonFieldName("debuggerTypes") val debuggerTypes: List<Int>
)
