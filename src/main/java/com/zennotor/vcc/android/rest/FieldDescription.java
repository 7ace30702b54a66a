/*
 * Pairs a field name with its description text. DomainConstraintsDTO holds these in an array.
 */
package com.zennotor.vcc.android.rest;

public class FieldDescription 
{
         private String Description;    
         private String FieldName;      
        public String getDescription() 
        {
                return Description;
        }
        public String getFieldName() 
        {
                return FieldName;
        }
        public void setDescription(String value) 
        {
                this.Description = value;
        }
        public void setFieldName(String value) 
        {
                this.FieldName = value;
        }

    /** Returns a string that represents the current object.*/
    @Override
    public String toString()
    {   
        // Prints FieldName before Description, the reverse of their declaration order;
        // DomainConstraintsDTO's toString shows this text for each array element.
        return "FieldDescription: ["
                    + "FieldName: " + FieldName
                    + ", Description: " + Description
            + "]";
    }	
 }
