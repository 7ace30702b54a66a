/*
 * Module kinds Unknown 0, Parametrization 1, ACDConfiguration 2 and LegalHold 3. Gson writes them
 * as their quoted numbers, and a static table looks them up from ints.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

/**
* Representation of enumeration
**/
public enum  ModuleType {
    
    @SerializedName("0")
        Unknown (0),
    
    @SerializedName("1")
        Parametrization (1),
    
    @SerializedName("2")
        ACDConfiguration (2),
    
    @SerializedName("3")
        LegalHold (3);
    
    
        private static SparseArrayCompat<ModuleType> map = new SparseArrayCompat<ModuleType>(ModuleType.values().length);
        static 
        {
            for (ModuleType item : ModuleType.values()) 
            {
                map.put(item.getValue(), item);
            }
        }
        
        /**
         * valueOf(3) returns LegalHold. An int with no entry returns null, which is not the same
         * as Unknown at 0.
         */
        public static com.zennotor.vcc.android.rest.ModuleType valueOf(int value) 
        {
            return map.get(value);
        }
    
        private final int value;
        ModuleType(int value) {
            this.value = value;
        }
        public int getValue() {
            return this.value;
        }
    
}
