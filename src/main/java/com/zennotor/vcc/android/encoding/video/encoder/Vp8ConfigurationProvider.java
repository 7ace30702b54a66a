/*
 * Builds libvpx encoder configurations from settings supplied as JSON by the application
 * configuration provider. initialize registers a callback; when remote settings arrive the JSON is
 * parsed into a name-to-integer map, configure copies each value or its default into fields, and
 * only then sets isInitialized. Until that callback has run, every getter and getVpxEncConfig
 * throws VccSystemException, so a DualVpxEncoder built on this provider must be created
 * afterwards. Frame rate and bitrate are fixed in code rather than read from the map.
 */
package com.zennotor.vcc.android.encoding.video.encoder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.libvpx.LibVpxEncConfig;
import com.google.libvpx.LibVpxException;
import com.zennotor.util.Action1;
import com.zennotor.vcc.android.VccSystemException;
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import injection.config.AppScope;
import timber.log.Timber;

@AppScope
public class Vp8ConfigurationProvider implements EncoderConfigProvider
{
	private final IClientApplicationConfigurationProvider configurationProvider;
	private final Gson gson;

	public Vp8ConfigurationProvider(IClientApplicationConfigurationProvider configurationProvider, Gson gson)
	{
		this.configurationProvider = configurationProvider;
		this.gson = gson;
	}

	/**
	 * Cache searched by getVpxEncConfig for a config with matching dimensions; replaced by a new
	 * empty list on every configure.
	 */
	private List<LibVpxEncConfig> encodersList;

	private int width;
	private int height;
	private int errorResilient;
	private int kfMaxDist;
	private int rcDropframeThresh;
	private int lagInFrames;
	private int rcMinQuantizer;
	private int rcMaxQuantizer;
	private int rcUndershootPct;
	private int rcOvershootPct;
	private int rcBufInitialSz;
	private int rcBufOptimalSz;
	private int rcBufSz;
	private int fps;
	private int bitRateKbps;

	/**
	 * Gate checked by every public getter; set only at the end of configure.
	 */
	private boolean isInitialized;

	/**
	 * Holds the config most recently returned by getVpxEncConfig.
	 */
	private LibVpxEncConfig encConfig;

	/**
	 * Any key absent from the map keeps its default; for example {"width":640} gives width 640 and
	 * height 240.
	 */
	private void configure(Map<String, Integer> dataParameters){
		width = getKeyOrDefault(dataParameters, "width", 320);
		height = getKeyOrDefault(dataParameters, "height", 240);
		errorResilient = getKeyOrDefault(dataParameters, "errorResilient", 1);
		kfMaxDist = getKeyOrDefault(dataParameters, "kfMaxDist", 16);
		rcDropframeThresh = getKeyOrDefault(dataParameters, "rcDropframeThresh", 0);
		lagInFrames = getKeyOrDefault(dataParameters, "lagInFrames", 0);
		rcMinQuantizer = getKeyOrDefault(dataParameters, "rcMinQuantizer", 4);
		rcMaxQuantizer = getKeyOrDefault(dataParameters, "rcMaxQuantizer", 55);
		rcUndershootPct = getKeyOrDefault(dataParameters, "rcUndershootPct", 95);
		rcOvershootPct = getKeyOrDefault(dataParameters, "rcOvershootPct", 0);

		rcBufInitialSz = getKeyOrDefault(dataParameters, "rcBufInitialSz", 4000);
		rcBufOptimalSz = getKeyOrDefault(dataParameters, "rcBufOptimalSz", 5000);
		rcBufSz = getKeyOrDefault(dataParameters, "rcBufSz", 6000);

		//not set from server
		fps = 15;
		bitRateKbps = 55;

		encodersList = new ArrayList<>(2);
		Timber.d("VP8 configuration params:\nwidth:%s\nheight:%s\nerrorResilient:%s\nkfMaxDist:%s\nrcDropframeThresh:%s\nlagInFrames:%s\nrcMinQuantizer:%s\nrcMaxQuantizer:%s\nrcUndershootPct:%s\n" +
				"rcOvershootPct:%s\nrcBufInitialSz:%s\nrcBufOptimalSz:%s\nrcBufSz:%s\nfps:%s\n" +
				"bitRateKbps:%s\n", width, height, errorResilient, kfMaxDist, rcDropframeThresh, lagInFrames, rcMinQuantizer,
				rcMaxQuantizer, rcUndershootPct, rcOvershootPct, rcBufInitialSz, rcBufOptimalSz, rcBufSz,
				fps, bitRateKbps);

		isInitialized = true;
	}

	/**
	 * Uses containsKey rather than a null check on the result of get, so only absent keys fall
	 * back to defaultValue.
	 */
	private int getKeyOrDefault(Map<String, Integer> dataParameters, String key, int defaultValue) {
		if(dataParameters.containsKey(key)) return dataParameters.get(key);
		return defaultValue;
	}

	private void throwIfNotInitialized(){
		if(!isInitialized){
			throw new VccSystemException("Tried to configure vpx but vp8 config provider not initialized yet");
		}
	}

	@Override
	public int getBitRateKbps() {
		throwIfNotInitialized();
		return bitRateKbps;
	}

	@Override
	public int getHeight() {
		throwIfNotInitialized();
		return height;
	}

	@Override
	public int getWidth() {
		throwIfNotInitialized();
		return width;
	}

	@Override
	public void initialize() {
		// The callback may run later than this call, so the getters keep throwing until it does.
		configurationProvider.invokeWhenRemoteSettingsAvailable(new Action1<IClientApplicationConfigurationProvider>()
		{
			@Override
			public void call(final IClientApplicationConfigurationProvider provider)
			{
				Timber.d("Configuring vp8 with server params: %s", provider.getMobileVideoEncodingConfig());

				// The TypeToken carries the generic HashMap<String, Integer> type so Gson produces
				// Integer values instead of its default numeric type for untyped maps.
				Map<String, Integer> dataParameters = gson.fromJson(provider.getMobileVideoEncodingConfig(), new TypeToken<HashMap<String, Integer>>() {}.getType());
				configure(dataParameters);
			}
		});
	}

	@Override
	public LibVpxEncConfig getVpxEncConfig(int w, int h) {
		LibVpxEncConfig cfg = null;

		throwIfNotInitialized();

		//try to find config with given format
		for(LibVpxEncConfig config : encodersList){
			if(config.getWidth() == w && config.getHeight() == h){
				cfg = config;
				break;
			}
		}

		if(cfg == null){
			//create new configuration
			try
			{
				cfg = new LibVpxEncConfig(w, h);
				cfg.setErrorResilient(errorResilient);
				// The key-frame distance is taken from fps (15), so a key frame comes at least
				// every 15 frames.
				cfg.setKFMaxDist(fps);
				cfg.setRCTargetBitrate(bitRateKbps);
				cfg.setRCDropframeThresh(rcDropframeThresh);
				cfg.setLagInFrames(lagInFrames);
				cfg.setRCMinQuantizer(rcMinQuantizer);
				cfg.setRCMaxQuantizer(rcMaxQuantizer);
				cfg.setRCUndershootPct(rcUndershootPct);
				cfg.setRCOvershootPct(rcOvershootPct);
				cfg.setRCBufInitialSz(rcBufInitialSz);
				cfg.setRCBufOptimalSz(rcBufOptimalSz);
				cfg.setRCBufSz(rcBufSz);
				cfg.setRCEndUsage(1);
				cfg.setPass(0);
				// A timebase of 1/10,000,000 second makes each timestamp tick 100 nanoseconds.
				cfg.setTimebase(1, 10_000_000);
			}
			catch (LibVpxException e)
			{
				throw new VccSystemException("Error occurred during vp8 encoder initialization", e);
			}
		}

		// Every successful call overwrites encConfig, including when a cached config is reused.
		encConfig = cfg;
		return cfg;
	}
}
