/*
 * Lists seven log severities, each with a fixed int from 0 to 6, and Gson writes each one as that
 * number in quotes through @SerializedName. A static table maps an int back to its constant, so
 * callers can turn a wire number into a level.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

/**
* Representation of enumeration
**/
public enum  LoggerLevel {
    
    @SerializedName("0")
        Verbose (0),
    
    @SerializedName("1")
        Debug (1),
    
    @SerializedName("2")
        Info (2),
    
    @SerializedName("3")
        Warn (3),
    
    @SerializedName("4")
        Error (4),
    
    @SerializedName("5")
        Fatal (5),
    
    @SerializedName("6")
        None (6);
    
    
        /**
         * Static initializers run in textual order after the constants exist, so this table is
         * built before the loop below fills it.
         */
        private static SparseArrayCompat<LoggerLevel> map = new SparseArrayCompat<LoggerLevel>(LoggerLevel.values().length);
        static 
        {
            for (LoggerLevel item : LoggerLevel.values()) 
            {
                map.put(item.getValue(), item);
            }
        }
        
        /**
         * Overloads the built-in valueOf(String). valueOf(3) returns Warn, and a number with no
         * constant, such as 7 or -1, returns null instead of throwing.
         */
        public static com.zennotor.vcc.android.rest.LoggerLevel valueOf(int value) 
        {
            return map.get(value);
        }
    
        private final int value;
        LoggerLevel(int value) {
            this.value = value;
        }
        public int getValue() {
            return this.value;
        }
    
}
