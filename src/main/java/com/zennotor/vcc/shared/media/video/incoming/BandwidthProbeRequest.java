/*
 * Mutable holder that pairs a requested probe bandwidth in kbps with a probe duration in
 * milliseconds; both are public fields set by the constructor.
 */
package com.zennotor.vcc.shared.media.video.incoming;

public class BandwidthProbeRequest
{
	public int requestedBandwidthKbps;
	public int requestedProbeLengthMilliseconds;
	
	public BandwidthProbeRequest(int requestedBandwidthKbps, int requestedProbeLengthMilliseconds)
	{
		this.requestedBandwidthKbps = requestedBandwidthKbps;
		this.requestedProbeLengthMilliseconds = requestedProbeLengthMilliseconds;
	}
}
