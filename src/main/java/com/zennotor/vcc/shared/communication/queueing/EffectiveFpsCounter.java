/*
 * Keeps timestamped pairs of content-frame totals and drop counts, and turns those inside a
 * sliding time window into the fraction of frames kept.
 */
package com.zennotor.vcc.shared.communication.queueing;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class EffectiveFpsCounter
{

  private static class MarkerFrameStamp
  {
    private MarkerFrameStamp(long time, int framesTotal, int framesDropped)
    {
      this.time = time;
      this.framesTotal = framesTotal;
      this.framesDropped = framesDropped;
    }
    public long time;
    public int framesTotal;
    public int framesDropped;
  }

  private int timeWindowMs;
  private List<MarkerFrameStamp> markerFramesStamps;

  public EffectiveFpsCounter(int timeWindowMs)
  {
    markerFramesStamps = new LinkedList<MarkerFrameStamp>();
    this.timeWindowMs = timeWindowMs;
  }

  public Float getEffectiveFpsRatio()
  {
    Long currentTime = System.currentTimeMillis();
    Iterator<MarkerFrameStamp> i = markerFramesStamps.iterator();
    while (i.hasNext())
    {
      MarkerFrameStamp stamp = i.next();
      // Stale stamps are pruned only here, on read, and a stamp exactly timeWindowMs old is kept.
      if(stamp.time < currentTime - timeWindowMs){
          i.remove();
      }
    }

    if(markerFramesStamps.isEmpty()){
      return null;
    }

    float messagesTotalCount = 0;
    float messagesDropped = 0;

    for (MarkerFrameStamp stamp : markerFramesStamps)
    {
      messagesTotalCount += stamp.framesTotal;
      messagesDropped += stamp.framesDropped;
    }
    // Sums across every remaining stamp: stamps (10 total, 2 dropped) and (10, 3) give 15/20 =
    // 0.75, and zero totals give NaN.
    return (messagesTotalCount - messagesDropped) / messagesTotalCount;
  }

  public void notifyMarkerFramesDropped(int total, int afterDrop ){
    // Stamps the pair with the current wall-clock time and stores the second argument as the
    // dropped count.
    markerFramesStamps.add(new MarkerFrameStamp(System.currentTimeMillis(), total, afterDrop));
  }
}
