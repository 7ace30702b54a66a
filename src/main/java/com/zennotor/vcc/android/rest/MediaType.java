/*
 * Three media kinds, Audio 0, Video 1 and Screen 2, which Gson writes as their numbers in quotes.
 * A static table goes from an int back to its constant.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

/**
* Representation of enumeration
**/
public enum  MediaType {
    
    @SerializedName("0")
        Audio (0),
    
    @SerializedName("1")
        Video (1),
    
    @SerializedName("2")
        Screen (2);
    
    
        private static SparseArrayCompat<MediaType> map = new SparseArrayCompat<MediaType>(MediaType.values().length);
        static 
        {
            for (MediaType item : MediaType.values()) 
            {
                map.put(item.getValue(), item);
            }
        }
        
        /**
         * valueOf(2) returns Screen. The value 3, or any negative int, has no entry and returns
         * null.
         */
        public static com.zennotor.vcc.android.rest.MediaType valueOf(int value) 
        {
            return map.get(value);
        }
    
        private final int value;
        MediaType(int value) {
            this.value = value;
        }
        public int getValue() {
            return this.value;
        }
    
}
