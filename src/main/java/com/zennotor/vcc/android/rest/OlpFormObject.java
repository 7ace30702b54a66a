/*
 * One form field held as three strings, FieldTextKey, FieldLabel and FieldValue. Each is stored
 * and returned as given, so any may be null or empty.
 */
package com.zennotor.vcc.android.rest;

/**
* Representation of DTO
**/
public class OlpFormObject {
    
    
    
	public String getFieldLabel() { 
		return FieldLabel; 
	}
	public String getFieldTextKey() { 
		return FieldTextKey; 
	}
	public String getFieldValue() { 
		return FieldValue; 
	}
	public void setFieldLabel(String value) { 
		this.FieldLabel = value ;
	}
	public void setFieldTextKey(String value) { 
		this.FieldTextKey = value ;
	}
	public void setFieldValue(String value) { 
		this.FieldValue = value ;
	}
		
	
	/**
	 * None of the three is derived from another; setting FieldTextKey does not fill FieldLabel or
	 * FieldValue.
	 */
	private String FieldTextKey;
	private String FieldLabel;
	private String FieldValue;
        
    /**
     * Prints the key, label and value in that order, for example "OlpFormObject: [FieldTextKey: k,
     * FieldLabel: Name, FieldValue: null]" when the value is unset.
     */
    @Override
        public String toString() {
                StringBuilder sb = new StringBuilder()
                .append("OlpFormObject: ")
                        .append("[FieldTextKey: ")
                        .append(this.FieldTextKey)                        
                        .append(", FieldLabel: ")
                        .append(this.FieldLabel)                        
                        .append(", FieldValue: ")
                        .append(this.FieldValue)                        
                        .append("]");
            return sb.toString();
        }
    
}
