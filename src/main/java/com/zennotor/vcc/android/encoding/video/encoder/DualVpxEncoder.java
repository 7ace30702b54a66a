/*
 * Keeps two libvpx encoders, one built for the provider's width × height and one for height ×
 * width, and routes each frame to the one matching its orientation. encode derives timestamps from
 * a running frame counter, and a change of encoder forces a key frame so the newly active encoder
 * starts from a full picture. The provider must already be able to return dimensions and configs
 * when the constructor runs.
 */
package com.zennotor.vcc.android.encoding.video.encoder;

import com.google.libvpx.LibVpxEnc;
import com.google.libvpx.LibVpxEncConfig;
import com.google.libvpx.LibVpxException;
import com.google.libvpx.Rational;
import com.google.libvpx.VpxCodecCxPkt;
import com.zennotor.vcc.android.VccSystemException;

import java.util.List;

public class DualVpxEncoder
{
	final LibVpxEnc normalEncoder;
	final LibVpxEncConfig normalConfig;
	final LibVpxEncConfig rotatedConfig;
	final LibVpxEnc rotatedEncoder;
	final Rational frameDuration;

	LibVpxEnc activeEncoder;
	int frameIndex = 1;
	boolean forceKeyFrame = false;

	public DualVpxEncoder(EncoderConfigProvider configProvider){
		try
		{
			normalConfig = configProvider.getVpxEncConfig(configProvider.getWidth(), configProvider.getHeight());
			normalEncoder = new LibVpxEnc(normalConfig);

			rotatedConfig = configProvider.getVpxEncConfig(configProvider.getHeight(), configProvider.getWidth());
			rotatedEncoder = new LibVpxEnc(rotatedConfig);

			// Starts on the rotated encoder; the first landscape frame switches to the normal one
			// with a key frame.
			activeEncoder = rotatedEncoder;

			frameDuration = normalConfig.getTimebase().multiply(10).reciprocal();
		}
		catch (LibVpxException e)
		{
			throw new VccSystemException("Error occurred during vp8 encoder initialization", e);
		}
	}

	/**
	 * Encodes frame and returns encoded packets
	 * @param inputImageBuffer buffer with the raw frame
	 * @param inWidth frame width
	 * @param inHeight frame height
	 * @return encoded packets
	 */
	public List<VpxCodecCxPkt> encode(byte[] inputImageBuffer, int inWidth, int inHeight){
		// Frame n spans from frameDuration × (n−1) to frameDuration × n; the first call gives
		// start 0 and end frameDuration, and the duration passed on is their difference.
		long startTs = frameDuration.multiply(frameIndex - 1).toLong();
		long endTs = frameDuration.multiply(frameIndex).toLong();
		frameIndex++;
		try
		{
			// 1 forces a key frame
			long flags = 0;
			if (forceKeyFrame) {
				flags = 1L;
				forceKeyFrame = false;
			}

			// switch encoder when the orientation changes
			if (activeEncoder == null || (activeEncoder == normalEncoder && inWidth < inHeight) || (activeEncoder == rotatedEncoder && inWidth > inHeight))
			{
				// Reached only with no active encoder or on a strict orientation change; square
				// frames keep the current encoder, or pick the rotated one when none is set.
				activeEncoder = inWidth > inHeight ? normalEncoder : rotatedEncoder;
				flags = 1L;
			}

			return activeEncoder.encodeFrame(inputImageBuffer, 769, startTs, endTs - startTs, flags);
		}
		catch (LibVpxException e)
		{
			throw new VccSystemException("Error occurred during vp8 encoding", e);
		}
	}
}
