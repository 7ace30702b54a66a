package com.dorrebex.android.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedList;
import java.util.Queue;


/**
 * A first-in, first-out store of arbitrary values for saved state. Callers add values and later
 * take them back in the same order, and the whole LinkedList is written and read with the
 * ParcelUtils collection helpers.
 */
public class QueuedSavedState implements Parcelable {
    
	private Queue<Object> queue = new LinkedList<Object>();
    
    @SuppressWarnings("unused")
    public QueuedSavedState(Parcel source, QueuedSavedStateCreator qcc) {
    	this(source); 
    }

    public QueuedSavedState() {
	}

    private QueuedSavedState(Parcel source) {
		queue = ParcelUtils.readCollection(new LinkedList<Object>(), source);
	}

    @Override 
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    	ParcelUtils.writeCollection(queue, dest);
    }
    
    public static final Creator<QueuedSavedState> CREATOR = new QueuedSavedStateCreator();

	public <T> void add(T value) {
		queue.offer(value);
	}
	
	@SuppressWarnings("unchecked")
	public <T> T take() {
		return (T) queue.poll();
	}}
