/*
 * Queues outgoing media items for one channel and lets a pluggable dropping policy thin the queue
 * before each hand-out. It reports the share of content frames kept through a congestion callback.
 * getLast drops frames, marks the head as sending and returns it, then yields null until remove
 * deletes that item by sequence number. Drop counts feed an EffectiveFpsCounter, and a windowed
 * ratio below 1.0 is passed to the delegate.
 */
package com.zennotor.vcc.shared.communication.queueing;

import com.zennotor.vcc.shared.configuration.IAdaptationConfiguration;
import com.zennotor.vcc.shared.media.video.VideoFrame;
import com.zennotor.vcc.shared.transmission.MediaContent;

import java.util.LinkedList;
import java.util.List;

public class ChannelQueueingPolicyWithCongestionControl
  implements IChannelQueueingPolicy
{
  protected List<IQueuedFrame<MediaContent>> contentsQueue;
  private IFrameDroppingPolicy<MediaContent> frameDroppingPolicy;
  private EffectiveFpsCounter fpsCounter;
  private CongestionNotificationDelegate congestionNotificationDelegate;

  private void notifyIfCongestionDetected()
  {
    if (congestionNotificationDelegate == null)
    {
      return;
    }

    // Null means no stamps fall inside the time window yet.
    Float effFpsRatio = fpsCounter.getEffectiveFpsRatio();
    if (effFpsRatio == null)
    {
      return;
    }

    // Exactly 1.0 means nothing was dropped in the window, and a NaN ratio from zero counted
    // frames also fails this test, so neither case calls the delegate.
    if (effFpsRatio < 1.0)
    {
      congestionNotificationDelegate.run(effFpsRatio);
    }
  }

  public ChannelQueueingPolicyWithCongestionControl(IAdaptationConfiguration configuration, IFrameDroppingPolicy<MediaContent> frameDroppingPolicy)
  {
    this.contentsQueue = new LinkedList<IQueuedFrame<MediaContent>>();
    this.frameDroppingPolicy = frameDroppingPolicy;
    this.fpsCounter = new EffectiveFpsCounter(configuration.getClientVideoStreamDowngradeTimeWindowMs());
  }

  public void addToQueue(MediaContent content)
  {
    // Only Content items keep a key-frame flag, read from their decoded video frame, and meta-info
    // is always false here.
    if (content.type.equals(MediaContent.MediaContentTypes.Content))
    {
      VideoFrame videoFrame = content.toVideoFrame();
      contentsQueue.add(new QueuedFrame(content, videoFrame.isKeyFrame(), false));
    }
    else
    {
      contentsQueue.add(new QueuedFrame(content, false, false));
    }
  }

  public MediaContent getLast()
  {
    boolean contentSending = false;
    // If any frame is already sending, this call returns null without dropping anything or
    // recording a stamp.
    for (IQueuedFrame<MediaContent> frame : contentsQueue)
    {
      if (frame.sending())
      {
        contentSending = true;
        break;
      }
    }

    if (!contentsQueue.isEmpty() && !contentSending)
    {
      // Each QueuedFrame is one last chunk, so this counts every queued Content item.
      int markerFramesBeforeDrop = 0;
      for (IQueuedFrame<MediaContent> frame : contentsQueue)
      {
        if (frame.isLastChunk() && frame.getContentType().equals(MediaContent.MediaContentTypes.Content))
        {
          markerFramesBeforeDrop++;
        }
      }

      List<IQueuedFrame<MediaContent>> hanlededQueue =
              new LinkedList<IQueuedFrame<MediaContent>>(this.frameDroppingPolicy.dropFramesIfNecessary(contentsQueue));

      // This counts the Content frames the policy removed. contains relies on equals, which
      // QueuedFrame does not override, so only the same objects match. Example: 5 queued and 3
      // kept gives the pair (5, 2).
      int markerFramesAfterDrop = 0;
      for (IQueuedFrame<MediaContent> frame : contentsQueue)
      {
        if (frame.isLastChunk() && frame.getContentType().equals(MediaContent.MediaContentTypes.Content))
        {
          if (!hanlededQueue.contains(frame))
          {
            markerFramesAfterDrop++;
          }
        }
      }

      fpsCounter.notifyMarkerFramesDropped(markerFramesBeforeDrop, markerFramesAfterDrop);
      contentsQueue = hanlededQueue;

      // The stamp is already recorded at this point, so a pass that empties the queue still
      // affects the ratio.
      if(contentsQueue.isEmpty()){
        notifyIfCongestionDetected();
        return null;
      }

      IQueuedFrame<MediaContent> nextFrame = contentsQueue.get(0);
      nextFrame.setSending(true);

      notifyIfCongestionDetected();
      return nextFrame.getContent();
    }

    return null;
  }


  /**
   * Removes the first item with a matching sequence number and ignores unknown numbers.
   */
  public void remove(int seqNo)
  {
    IQueuedFrame<MediaContent> contentToRemove = null;
    for (IQueuedFrame<MediaContent> content : contentsQueue)
    {
      if (content.getContent().sequenceNo == seqNo)
      {
        contentToRemove = content;
        break;
      }
    }

    if (contentToRemove != null)
    {
      contentsQueue.remove(contentToRemove);
    }
  }

  public void setCongestionNotificationDelegate(CongestionNotificationDelegate congestionNotificationDelegate)
  {
    this.congestionNotificationDelegate = congestionNotificationDelegate;
  }

  public interface CongestionNotificationDelegate
  {

    void run(float effectiveFps);



  }

}
