/*
 * Reports a queue name together with a position in that queue, with plain accessors that check
 * nothing.
 */
package com.zennotor.vcc.android.rest;

/**
* Representation of DTO
**/
public class NotifyRoutingQueuePositionDto {
    
    
    
	public int getPositionInQueue() { 
		return PositionInQueue; 
	}
	public String getQueueName() { 
		return QueueName; 
	}
	public void setPositionInQueue(int value) { 
		this.PositionInQueue = value ;
	}
	public void setQueueName(String value) { 
		this.QueueName = value ;
	}
		
	
	private String QueueName;
	/**
	 * A primitive int, so a fresh object reads 0, not null, and nothing rejects a negative
	 * position.
	 */
	private int PositionInQueue;
        
    /**
     * Prints the position first, so position 2 in queue "sales" gives
     * "NotifyRoutingQueuePositionDto: [PositionInQueue: 2, QueueName: sales]".
     */
    @Override
        public String toString() {
                StringBuilder sb = new StringBuilder()
                .append("NotifyRoutingQueuePositionDto: ")
                        .append("[PositionInQueue: ")
                        .append(this.PositionInQueue)                        
                        .append(", QueueName: ")
                        .append(this.QueueName)                        
                        .append("]");
            return sb.toString();
        }
    
}
