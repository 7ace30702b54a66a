/*
 * Dagger factory for BuildTypeModel.Default. get reads the build type from the provider on every
 * call and returns a new instance each time, while newInstance builds one directly from a string.
 */
package com.calnono.one.domain.model.common

import javax.inject.Provider

import dagger.internal.Factory

class BuildTypeModel_Default_Factory(private val buildType: Provider<String>) :
    Factory<BuildTypeModel.Default> {
  override fun get(): BuildTypeModel.Default = newInstance(buildType.get())

  companion object {
    @JvmStatic
    fun create(buildType: Provider<String>): BuildTypeModel_Default_Factory =
        BuildTypeModel_Default_Factory(buildType)

    @JvmStatic
    fun newInstance(buildType: String): BuildTypeModel.Default = BuildTypeModel.Default(
        buildType
    )
  }
}
