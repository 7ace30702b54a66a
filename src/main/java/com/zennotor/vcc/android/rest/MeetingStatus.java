/*
 * Meeting status codes Unknown 0, OK 1 and Invalid 2. They map to the Gson names "0" to "2" and
 * back from ints through a static table.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

/**
* Representation of enumeration
**/
public enum  MeetingStatus {
    
    @SerializedName("0")
        Unknown (0),
    
    @SerializedName("1")
        OK (1),
    
    @SerializedName("2")
        Invalid (2);
    
    
        private static SparseArrayCompat<MeetingStatus> map = new SparseArrayCompat<MeetingStatus>(MeetingStatus.values().length);
        static 
        {
            for (MeetingStatus item : MeetingStatus.values()) 
            {
                map.put(item.getValue(), item);
            }
        }
        
        /**
         * Looks up the table filled at class load. An unmapped int gives null, which is distinct
         * from the Unknown constant at 0.
         */
        public static com.zennotor.vcc.android.rest.MeetingStatus valueOf(int value) 
        {
            return map.get(value);
        }
    
        private final int value;
        MeetingStatus(int value) {
            this.value = value;
        }
        public int getValue() {
            return this.value;
        }
    
}
