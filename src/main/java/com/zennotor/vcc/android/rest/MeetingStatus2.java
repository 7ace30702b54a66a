/*
 * Same three codes and numbers as MeetingStatus but a separate type, so a MeetingStatus2 value
 * can't be used where MeetingStatus is expected. To convert, use
 * MeetingStatus.valueOf(x.getValue()), which keeps the number.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

/**
* Representation of enumeration
**/
public enum  MeetingStatus2 {
    
    @SerializedName("0")
        Unknown (0),
    
    @SerializedName("1")
        OK (1),
    
    @SerializedName("2")
        Invalid (2);
    
    
        private static SparseArrayCompat<MeetingStatus2> map = new SparseArrayCompat<MeetingStatus2>(MeetingStatus2.values().length);
        static 
        {
            for (MeetingStatus2 item : MeetingStatus2.values()) 
            {
                map.put(item.getValue(), item);
            }
        }
        
        /**
         * Returns null, not Unknown, for any int other than 0, 1 or 2, since only those three are
         * in the table.
         */
        public static com.zennotor.vcc.android.rest.MeetingStatus2 valueOf(int value) 
        {
            return map.get(value);
        }
    
        private final int value;
        MeetingStatus2(int value) {
            this.value = value;
        }
        public int getValue() {
            return this.value;
        }
    
}
