/*
 * Empty interface; CoreScaErrorModel implements it and CommonScaErrorModel holds one.
 */
package com.calnono.one.domain.model.sca

interface ScaErrorModel
