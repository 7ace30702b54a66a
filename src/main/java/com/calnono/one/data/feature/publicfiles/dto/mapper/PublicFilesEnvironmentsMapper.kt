/*
 * Maps the environment DTO to domain state, passing name through and urlBase as url; fromLocal is
 * not carried over.
 */
package com.calnono.one.data.feature.publicfiles.dto.mapper

import com.calnono.one.data.feature.publicfiles.dto.PublicFilesEnvironmentDTO
import labels.EnvironmentsState

fun PublicFilesEnvironmentDTO.toDomain(): EnvironmentsState =
	EnvironmentsState(
		url = this.urlBase,
		name = this.name
	)
