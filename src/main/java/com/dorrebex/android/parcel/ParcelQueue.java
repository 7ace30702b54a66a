/*
 * A first-in, first-out queue of arbitrary values that can be parcelled. Writing stores the size
 * and each element in the tagged object format, and the private parcel constructor reads them back
 * into a new LinkedList in the same order.
 */
package com.dorrebex.android.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedList;
import java.util.Queue;

public class ParcelQueue implements Parcelable {

    public static final Parcelable.Creator<ParcelQueue> CREATOR = new Parcelable.Creator<ParcelQueue>() {
        @Override
        public ParcelQueue createFromParcel(Parcel source) {
            return new ParcelQueue(source);
        }

        @Override
        public ParcelQueue[] newArray(int size) {
            return new ParcelQueue[size];
        }
    };
    private Queue<Object> queue = new LinkedList<>();

    public ParcelQueue() {
    }

    private ParcelQueue(Parcel in) {
        queue = ParcelUtils.readCollection(new LinkedList<>(), in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public <T> T poll() {
        // Returns null when the queue is empty; the cast to T is unchecked.
        return (T) queue.poll();
    }

    public <T> void offer(T value) {
        queue.offer(value);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeCollection(queue, dest);
    }
}
