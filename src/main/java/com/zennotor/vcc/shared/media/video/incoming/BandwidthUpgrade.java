/*
 * Steps a requested bandwidth upward toward a configured ceiling, no more often than a configured
 * interval, and reports each new value through a callback. Each successful step keeps the previous
 * value as the fallback and scales the next step size by a configured percentage.
 */
package com.zennotor.vcc.shared.media.video.incoming;

import com.zennotor.util.Action1;
import com.zennotor.vcc.shared.configuration.IAdaptationConfiguration;

import timber.log.Timber;

public class BandwidthUpgrade
{
	private IAdaptationConfiguration config;
	private int currentKbps;
	private int fallBackKbps;
	private Action1<Integer> upgradeDelegate;
	private float currentUpgradeStepKbps;
	private float upgradeStepSizeFactor;
	private long lastUpgradeTime = -1;
	

	public BandwidthUpgrade(IAdaptationConfiguration config, int startingBandwidthKbps, Action1<Integer> upgradeDelegate)
	{
		this.config = config;
		this.currentKbps = startingBandwidthKbps;
		this.upgradeDelegate = upgradeDelegate;
		this.currentUpgradeStepKbps = config.getUpgradeInitialStepKbps();
		// The percentage becomes a multiplier, e.g. 150 gives 1.5 so each step is half again as
		// large as the one before, while 50 halves it.
		this.upgradeStepSizeFactor = config.getUpgradeStepSizeFactorPercent() / 100f;
	}

	public int getCurrentKbps()
	{
		return currentKbps;
	}

	public int getFallBackKbps()
	{
		return fallBackKbps;
	}

	public Long getLastUpgradeTime()
	{
		return lastUpgradeTime;
	}

	public String getStatus()
	{
		return String.format("CurrentKbps: %s, FallbackKbps: %s, CurrentStepKbps: %s", currentKbps, fallBackKbps, currentUpgradeStepKbps);
	}

	/**
	 * Tries to increase required bandwidth to the next value, if possible
	 * @return true if it succeeded, false otherwise.
	 */
	public boolean tryToUpgrade()
	{
		if (currentKbps >= config.getUpgradeUpperLimitKbps())
			return false;

		// check if enough time has passed
		if (lastUpgradeTime == -1 ||
			System.currentTimeMillis() - lastUpgradeTime > config.getUpgradeStepTimeDeltaMs()
		)
		{
			Timber.d("[Adaptation] Upgrading. TimeSinceLastUpgrade:%s, UpgradeStepTimeDeltaMs:%s, CurrentKbps:%s, CurrentUpgradeStepKbps:%s, LastUpgradeTime:%s. Upgraded bandwidth: %s",
					lastUpgradeTime != -1 ? System.currentTimeMillis() - lastUpgradeTime : -1, config.getUpgradeStepTimeDeltaMs(), currentKbps, currentUpgradeStepKbps, lastUpgradeTime, Math.min((int)(currentKbps + currentUpgradeStepKbps), config.getUpgradeUpperLimitKbps())
			);
            fallBackKbps = currentKbps;
            // The sum is truncated to an int and capped at the upper limit, e.g. 500 + 120.7 gives
            // 620, or 600 if the limit is 600.
            currentKbps = Math.min((int)(currentKbps + currentUpgradeStepKbps), config.getUpgradeUpperLimitKbps());
			currentUpgradeStepKbps *= upgradeStepSizeFactor;
			lastUpgradeTime = System.currentTimeMillis();

			// The delegate sees the new value only after all fields have been updated.
			upgradeDelegate.call(currentKbps);
			return true;
		}
		return false;
	}
}
