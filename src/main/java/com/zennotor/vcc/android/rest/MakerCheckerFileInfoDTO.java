/*
 * Describes one file going through maker-checker approval: its name, path, extension, external id,
 * descriptions, raw bytes, thematic group, tenant and usage restriction, on top of the fields
 * inherited from MakerCheckerDtoBase. The class only stores values. Getters return fields as they
 * are and setters replace them without checks, so the byte array is shared with whoever set or
 * read it. Its toString chains up through MakerCheckerDtoBase to VccDTO, giving three nested
 * levels of bracketed text.
 */
package com.zennotor.vcc.android.rest;

/**
* Representation of DTO
**/
public class MakerCheckerFileInfoDTO extends MakerCheckerDtoBase {
    
	/**
	 * Returns the array held in the field, not a copy, so writing into the result changes this
	 * DTO's contents.
	 */
	public byte[] getData() { 
		return Data; 
	}
	public String getDescription() { 
		return Description; 
	}
	public String getExtension() { 
		return Extension; 
	}
	public String getExternalId() { 
		return ExternalId; 
	}
	public FileUsageRestriction getFileUsageRestriction() { 
		return FileUsageRestriction; 
	}
	public String getName() { 
		return Name; 
	}
	public String getPath() { 
		return Path; 
	}
	public Long getTenantId() { 
		return TenantId; 
	}
	public String getTenantName() { 
		return TenantName; 
	}
	public Long getTenantParentId() { 
		return TenantParentId; 
	}
	public Long getThematicGroupId() { 
		return ThematicGroupId; 
	}
	public String getThematicGroupName() { 
		return ThematicGroupName; 
	}
	public String getWcagDescription() { 
		return WcagDescription; 
	}
	public void setData(byte[] value) { 
		this.Data = value ;
	}
	public void setDescription(String value) { 
		this.Description = value ;
	}
	public void setExtension(String value) { 
		this.Extension = value ;
	}
	public void setExternalId(String value) { 
		this.ExternalId = value ;
	}
	public void setFileUsageRestriction(FileUsageRestriction value) { 
		this.FileUsageRestriction = value ;
	}
	public void setName(String value) { 
		this.Name = value ;
	}
	public void setPath(String value) { 
		this.Path = value ;
	}
	public void setTenantId(Long value) { 
		this.TenantId = value ;
	}
	public void setTenantName(String value) { 
		this.TenantName = value ;
	}
	public void setTenantParentId(Long value) { 
		this.TenantParentId = value ;
	}
	public void setThematicGroupId(Long value) { 
		this.ThematicGroupId = value ;
	}
	public void setThematicGroupName(String value) { 
		this.ThematicGroupName = value ;
	}
	public void setWcagDescription(String value) { 
		this.WcagDescription = value ;
	}
	
		
	
	private String WcagDescription;
	private String Description;
	private String Name;
	private String Path;
	private String Extension;
	private String ExternalId;
	/**
	 * Holds the whole file content in memory as one array; it is null until setData is called.
	 */
	private byte[] Data;
	private String ThematicGroupName;
	/**
	 * The ids here are boxed Long, so an unset id reads as null, and unboxing it into a long
	 * throws NullPointerException.
	 */
	private Long ThematicGroupId;
	private FileUsageRestriction FileUsageRestriction;
	private String TenantName;
	private Long TenantId;
	private Long TenantParentId;
	
    
        
    /**
     * Data goes through StringBuilder.append(Object). For a byte array that adds the type and
     * identity hash, such as "[B@1a2b3c", not the bytes, so the file contents never appear in this
     * text. After TenantParentId it appends the MakerCheckerDtoBase text, which itself holds the
     * VccDTO text.
     */
    @Override
        public String toString() {
                StringBuilder sb = new StringBuilder()
                .append("MakerCheckerFileInfoDTO: ")
                        .append("[Description: ")
                        .append(this.Description)                        
                        .append(", WcagDescription: ")
                        .append(this.WcagDescription)                        
                        .append(", Name: ")
                        .append(this.Name)                        
                        .append(", Path: ")
                        .append(this.Path)                        
                        .append(", Extension: ")
                        .append(this.Extension)                        
                        .append(", ExternalId: ")
                        .append(this.ExternalId)                        
                        .append(", Data: ")
                        .append(this.Data)                        
                        .append(", ThematicGroupName: ")
                        .append(this.ThematicGroupName)                        
                        .append(", ThematicGroupId: ")
                        .append(this.ThematicGroupId)                        
                        .append(", FileUsageRestriction: ")
                        .append(this.FileUsageRestriction)                        
                        .append(", TenantName: ")
                        .append(this.TenantName)                        
                        .append(", TenantId: ")
                        .append(this.TenantId)                        
                        .append(", TenantParentId: ")
                        .append(this.TenantParentId)                        
                        
                     .append(", [")
                     .append(super.toString())
                     .append("]]");
            return sb.toString();
        }
    
}
