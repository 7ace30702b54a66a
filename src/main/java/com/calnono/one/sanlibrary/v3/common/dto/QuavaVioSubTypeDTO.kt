/*
 * Marker interface with no members, annotated @Keep so code shrinking keeps it.
 */
package com.calnono.one.sanlibrary.v3.common.dto

import androidx.annotation.Keep

@Keep
interface QuavaVioSubTypeDTO
