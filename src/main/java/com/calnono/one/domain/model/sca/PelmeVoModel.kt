/*
 * Member-less interface extending NavigationInputData, usable wherever that type is expected.
 */
package com.calnono.one.domain.model.sca

import com.calnono.one.domain.common.navigation.NavigationInputData

interface PelmeVoModel : NavigationInputData
