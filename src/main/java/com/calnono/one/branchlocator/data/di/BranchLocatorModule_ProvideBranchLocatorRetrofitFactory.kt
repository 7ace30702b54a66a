/*
 * Dagger factory that produces the branch locator Retrofit by resolving its two providers on each
 * get and calling the module's provider method through a null check.
 */
package com.calnono.one.branchlocator.data.di

import android.content.Context
import com.calnono.one.branchlocator.data.BLEnvironments
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

class BranchLocatorModule_ProvideBranchLocatorRetrofitFactory(
  private val module: BranchLocatorModule,
  private val blEnvironments: Provider<BLEnvironments>,
  private val context: Provider<Context>
) : Factory<Retrofit> {

  /**
   * Each call resolves both providers afresh and runs the module method again, since this class
   * keeps no cached instance.
   */
  override fun get(): Retrofit {
    return provideBranchLocatorRetrofit(module, blEnvironments.get(), context.get())
  }

  companion object {
    @JvmStatic
    fun create(
      module: BranchLocatorModule, blEnvironments: Provider<BLEnvironments>,
      context: Provider<Context>
    ): BranchLocatorModule_ProvideBranchLocatorRetrofitFactory {
      return BranchLocatorModule_ProvideBranchLocatorRetrofitFactory(module, blEnvironments, context)
    }

    @JvmStatic
    fun provideBranchLocatorRetrofit(
      module: BranchLocatorModule,
      blEnvironments: BLEnvironments, context: Context
    ): Retrofit {
      // A null from the module method becomes a NullPointerException with this message rather than
      // reaching the injection site.
      return Preconditions.checkNotNull(module.provideBranchLocatorRetrofit(blEnvironments, context), "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
