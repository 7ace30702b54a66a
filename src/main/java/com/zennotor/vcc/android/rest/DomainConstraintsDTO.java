/*
 * Holds the constraint setup for one entity: per-field constraints, field descriptions in both
 * array and map form, edit and delete permissions, a view-mode flag, an id and a version. Each
 * field is a plain get/set pair with no checks or copying. toString expands both arrays element by
 * element.
 */
package com.zennotor.vcc.android.rest;

import java.util.HashMap;

/** 
 Contains constraints configuration and additional information.
*/
public class DomainConstraintsDTO 
{
         /**
          * Arrays are kept by reference: setConstraints stores the caller's array and
          * getConstraints hands back that same array, so writes through either reference change
          * this DTO.
          */
         private FieldSpecificConstraint [] Constraints;    
         private Boolean DeletePossible;    
         private Boolean EditPossible;    
         private String EntityName;    
         /**
          * FieldDescriptions and FieldDescriptionsDictionary are set separately; nothing here
          * keeps the array and the map in step.
          */
         private FieldDescription [] FieldDescriptions;    
         /**
          * The field is declared as HashMap, not Map, so any value passed in must be a HashMap or
          * one of its subclasses.
          */
         private HashMap<String, String> FieldDescriptionsDictionary;    
         private Long Id;    
         /**
          * IsViewMode, EditPossible and DeletePossible are independent wrappers; nothing here
          * makes one depend on another, and each may be null.
          */
         private Boolean IsViewMode;    
         /**
          * Version is only stored and returned; this class never compares or increments it.
          */
         private Integer Version;      
        /** 
         Gets field constraint data.
        */
        public FieldSpecificConstraint [] getConstraints() 
        {
                return Constraints;
        }
        public Boolean getDeletePossible() 
        {
                return DeletePossible;
        }
        public Boolean getEditPossible() 
        {
                return EditPossible;
        }
        /** 
         Gets entity name.
        */
        public String getEntityName() 
        {
                return EntityName;
        }
        public FieldDescription [] getFieldDescriptions() 
        {
                return FieldDescriptions;
        }
        public HashMap<String, String> getFieldDescriptionsDictionary() 
        {
                return FieldDescriptionsDictionary;
        }
        public Long getId() 
        {
                return Id;
        }
        public Boolean getIsViewMode() 
        {
                return IsViewMode;
        }
        /** 
         Gets the version.
        */
        public Integer getVersion() 
        {
                return Version;
        }
        /** 
         Sets field constraint data.
        */
        public void setConstraints(FieldSpecificConstraint [] value) 
        {
                this.Constraints = value;
        }
        public void setDeletePossible(Boolean value) 
        {
                this.DeletePossible = value;
        }
        public void setEditPossible(Boolean value) 
        {
                this.EditPossible = value;
        }
        /** 
         Sets entity name.
        */
        public void setEntityName(String value) 
        {
                this.EntityName = value;
        }
        public void setFieldDescriptions(FieldDescription [] value) 
        {
                this.FieldDescriptions = value;
        }
        public void setFieldDescriptionsDictionary(HashMap<String, String> value) 
        {
                this.FieldDescriptionsDictionary = value;
        }
        public void setId(Long value) 
        {
                this.Id = value;
        }
        public void setIsViewMode(Boolean value) 
        {
                this.IsViewMode = value;
        }
        /** 
         Sets the version.
        */
        public void setVersion(Integer value) 
        {
                this.Version = value;
        }

    /** Returns a string that represents the current object.*/
    @Override
    public String toString()
    {   
        // Arrays.toString prints "null" for a null array and calls each element's toString, e.g.
        // "FieldDescriptions: [FieldDescription: [FieldName: a, Description: b]]"; the map prints
        // in HashMap form, such as "{a=b}".
        return "DomainConstraintsDTO: ["
                    + "Id: " + Id
                    + ", Version: " + Version
                    + ", Constraints: " + java.util.Arrays.toString(Constraints)
                    + ", FieldDescriptions: " + java.util.Arrays.toString(FieldDescriptions)
                    + ", FieldDescriptionsDictionary: " + FieldDescriptionsDictionary
                    + ", IsViewMode: " + IsViewMode
                    + ", EntityName: " + EntityName
                    + ", EditPossible: " + EditPossible
                    + ", DeletePossible: " + DeletePossible
            + "]";
    }	
 }
