package com.zennotor.vcc.android.rest;

import androidx.collection.T_2;

import h5.c_2;

/**
* Representation of enumeration
**/
public enum  LoggerLevel {
    
    @c_2("0")
        Verbose (0),
    
    @c_2("1")
        Debug (1),
    
    @c_2("2")
        Info (2),
    
    @c_2("3")
        Warn (3),
    
    @c_2("4")
        Error (4),
    
    @c_2("5")
        Fatal (5),
    
    @c_2("6")
        None (6);
    
    
        private static T_2<LoggerLevel> map = new T_2<LoggerLevel>(LoggerLevel.values().length);
        /**
         * This runs after every constant is built, so values() is complete and each constant is
         * stored under its own getValue() number.
         */
        static 
        {
            for (LoggerLevel item : LoggerLevel.values()) 
            {
                map.l(item.getValue(), item);
            }
        }
        
        /**
         * This overloads the built-in valueOf(String), which still matches constant names rather
         * than numbers.
         */
        public static com.zennotor.vcc.android.rest.LoggerLevel valueOf(int value) 
        {
            return map.e(value);
        }
    
        private final int value;
        LoggerLevel(int value) {
            this.value = value;
        }
        public int getValue() {
            return this.value;
        }
    
}
