/*
 * Contract through which public-file use cases read the current and available environments and
 * change environment by name.
 */
package com.calnono.one.environments.domain.publicfiles

import labels.CodedLabel

interface PublicFileEnvironmentRepository
{
    fun getEnvironment(): CodedLabel
    fun getEnvironments(): List<CodedLabel>
    fun changeEnvironment(name: String)
}
