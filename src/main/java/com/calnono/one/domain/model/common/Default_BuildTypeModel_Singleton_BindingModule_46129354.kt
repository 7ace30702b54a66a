/*
 * Contributes a binding to the app scope that supplies BuildTypeModel.Default wherever
 * BuildTypeModel is requested. The marker records the origin class and a rank of Int.MIN_VALUE.
 */
package com.calnono.one.domain.model.common

import injection.config.AppScope
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.anvil.annotations.internal.InternalBindingMarker

@ContributesTo(AppScope::class)
@InternalBindingMarker(isMultibinding = false, originClass = BuildTypeModel.Default::class, rank = -2_147_483_648)
interface Default_BuildTypeModel_Singleton_BindingModule_46129354 {
  fun bindBuildTypeModel(real: BuildTypeModel.Default): BuildTypeModel
}
