/*
 * Plain first-in, first-out queue with no dropping or congestion tracking.
 */
package com.zennotor.vcc.shared.communication.queueing;

import com.zennotor.vcc.shared.transmission.MediaContent;

import java.util.LinkedList;
import java.util.List;

public class NullChannelQueueingPolicy
        implements IChannelQueueingPolicy
{
    List<MediaContent> contentsQueue = new LinkedList<MediaContent>();

    public void addToQueue(MediaContent content)
    {
        contentsQueue.add(content);
    }

    public MediaContent getLast()
    {
        if (contentsQueue.isEmpty())
        {
            return null;
        }

        MediaContent content = contentsQueue.get(0);
        contentsQueue.remove(0);
        return content;
    }

    /**
     * Items already leave the list when getLast hands them out, so there is nothing to remove by
     * sequence number here.
     */
    public void remove(int seqNo)
    {
    }
}
