package crash;

import android.content.Context;

import com.zennotor.vcc.android.ICleanupManager;
import com.zennotor.vcc.android.communication.ExternalAppCommunicationApi;
import com.zennotor.vcc.shared.events.IInteractionEventAggregator;
import com.zennotor.vcc.shared.statistics.IVccStatisticsAggregator;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new AppCrashHandler on each get() from the current values of the five providers.
 */
public final class AppCrashHandlerFactory implements Factory<AppCrashHandler> {
	private final Provider<Context> contextProvider;
	private final Provider<ICleanupManager> cleanupManagerProvider;
	private final Provider<IVccStatisticsAggregator> vccStatisticsAggregatorProvider;
	private final Provider<IInteractionEventAggregator> interactionEventAggregatorProvider;
	private final Provider<ExternalAppCommunicationApi> externalAppCommunicationApiProvider;

	public AppCrashHandlerFactory(Provider<Context> contextProvider,
			Provider<ICleanupManager> cleanupManagerProvider,
			Provider<IVccStatisticsAggregator> vccStatisticsAggregatorProvider,
			Provider<IInteractionEventAggregator> interactionEventAggregatorProvider,
			Provider<ExternalAppCommunicationApi> externalAppCommunicationApiProvider) {
		this.contextProvider = contextProvider;
		this.cleanupManagerProvider = cleanupManagerProvider;
		this.vccStatisticsAggregatorProvider = vccStatisticsAggregatorProvider;
		this.interactionEventAggregatorProvider = interactionEventAggregatorProvider;
		this.externalAppCommunicationApiProvider = externalAppCommunicationApiProvider;
	}

	public static AppCrashHandlerFactory create(Provider<Context> contextProvider,
			Provider<ICleanupManager> cleanupManagerProvider,
			Provider<IVccStatisticsAggregator> vccStatisticsAggregatorProvider,
			Provider<IInteractionEventAggregator> interactionEventAggregatorProvider,
			Provider<ExternalAppCommunicationApi> externalAppCommunicationApiProvider) {
		return new AppCrashHandlerFactory(contextProvider, cleanupManagerProvider, vccStatisticsAggregatorProvider,
				interactionEventAggregatorProvider, externalAppCommunicationApiProvider);
	}

	public static AppCrashHandler newInstance(Context context, ICleanupManager cleanupManager,
			IVccStatisticsAggregator vccStatisticsAggregator, IInteractionEventAggregator interactionEventAggregator,
			ExternalAppCommunicationApi externalAppCommunicationApi) {
		return new AppCrashHandler(context, cleanupManager, vccStatisticsAggregator, interactionEventAggregator,
				externalAppCommunicationApi);
	}

	@Override
	public AppCrashHandler get() {
		return newInstance(contextProvider.get(), cleanupManagerProvider.get(), vccStatisticsAggregatorProvider.get(),
				interactionEventAggregatorProvider.get(), externalAppCommunicationApiProvider.get());
	}
}
