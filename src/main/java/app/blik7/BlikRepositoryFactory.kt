/*
 * Dagger factory that builds BlikRepository from seven providers, one per constructor parameter.
 * It is internal, like the class it builds. create only stores the providers, and get resolves
 * each one and passes the results positionally through newInstance, so the argument order must
 * match the constructor's.
 */
package app.blik7

import annotations.MethodMarker
import app.blik.mapper.EwalletSettingsMapper
import app.common.time.Timestamped
import dagger.internal.Factory
import javax.inject.Provider
import app.kids.KidsAppLocalDataSource
import app.oap.ObbeLioRepository
import blik4.BlikApi
import com.calnono.one.domain.common.manager.datetime.TimeManager
import gartavo.DeviceParamsProvider

internal class BlikRepositoryFactory(
	private val blikDataSource : Provider<BlikApi>,
	private val oapChallengesRemoteDataSource : Provider<ObbeLioRepository>,
	private val blikEwalletOtherSettingsDtoMapper : Provider<EwalletSettingsMapper>,
	private val timeManager : Provider<TimeManager>,
	private val trustedDeviceParamsProvider : Provider<DeviceParamsProvider>,
	private val timeProvider : Provider<Timestamped>,
	private val kidsAppLocalDataSource : Provider<KidsAppLocalDataSource>
) : Factory<BlikRepository> {

	/**
	 * Each call resolves all providers again and constructs a new repository, so lastBlikId and
	 * sentTimestamp start as null in every instance.
	 */
	override fun get() : BlikRepository {
		return newInstance(
			blikDataSource.get(), oapChallengesRemoteDataSource.get(), blikEwalletOtherSettingsDtoMapper.get(), timeManager.get(),
			trustedDeviceParamsProvider.get(), timeProvider.get(), kidsAppLocalDataSource.get()
		)
	}

	companion object {
		/**
		 * JvmStatic makes this static for Java callers; it returns a factory without resolving any
		 * provider.
		 */
		@JvmStatic
		@MethodMarker
		fun create(
			blikDataSource : Provider<BlikApi>,
			oapChallengesRemoteDataSource : Provider<ObbeLioRepository>,
			blikEwalletOtherSettingsDtoMapper : Provider<EwalletSettingsMapper>,
			timeManager : Provider<TimeManager>,
			trustedDeviceParamsProvider : Provider<DeviceParamsProvider>,
			timeProvider : Provider<Timestamped>,
			kidsAppLocalDataSource : Provider<KidsAppLocalDataSource>
		) : BlikRepositoryFactory {
			return BlikRepositoryFactory(
				blikDataSource, oapChallengesRemoteDataSource, blikEwalletOtherSettingsDtoMapper, timeManager,
				trustedDeviceParamsProvider, timeProvider, kidsAppLocalDataSource
			)
		}

		/**
		 * Builds the repository from dependencies that are already resolved; get delegates here.
		 */
		@MethodMarker
		fun newInstance(
			blikDataSource : BlikApi,
			oapChallengesRemoteDataSource : ObbeLioRepository,
			blikEwalletOtherSettingsDtoMapper : EwalletSettingsMapper,
			timeManager : TimeManager,
			trustedDeviceParamsProvider : DeviceParamsProvider,
			timeProvider : Timestamped,
			kidsAppLocalDataSource : KidsAppLocalDataSource
		) : BlikRepository {
			return BlikRepository(
				blikDataSource, oapChallengesRemoteDataSource, blikEwalletOtherSettingsDtoMapper, timeManager,
				trustedDeviceParamsProvider, timeProvider, kidsAppLocalDataSource
			)
		}
	}
}
