/*
 * Enum whose constants each carry a short string value beside their name.
 */
package com.calnono.one.data.feature.pg

import app.common.kotlin.ApiMarker

@ApiMarker
enum class PrinoMexTypeDTO(val value: String) {
	CLASSIC("clas"),
	SIMPLE("sen"),
	SMART("smrt")
}
