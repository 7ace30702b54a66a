/*
 * Abstract base that adds maker-checker bookkeeping to VccDTO: who made a record and who checked
 * it, with logins and comments for each, a MakerCheckerStatus, and start, end, check and modified
 * dates. Subclasses inherit plain getters and setters, none of which validate or copy. A Date
 * passed in or returned is therefore the same object the caller holds, and changing it changes
 * this record. Its toString nests the text of VccDTO's toString, and subclasses nest this one in
 * turn.
 */
package com.zennotor.vcc.android.rest;

import java.util.Date;

/**
* Representation of DTO
**/
public abstract class MakerCheckerDtoBase extends VccDTO {
    
/**
 * CheckDate is declared apart from the other fields but, like them, starts null and changes only
 * through setCheckDate.
 */
private Date CheckDate;
	public Date getCheckDate() { 
		return CheckDate; 
	}
	public String getChecker() { 
		return Checker; 
	}
	public String getCheckerComment() { 
		return CheckerComment; 
	}
	public String getCheckerLogin() { 
		return CheckerLogin; 
	}
	public Date getEndDate() { 
		return EndDate; 
	}
	public String getMaker() { 
		return Maker; 
	}
	public String getMakerComment() { 
		return MakerComment; 
	}
	public String getMakerLogin() { 
		return MakerLogin; 
	}
	public Date getModifiedOn() { 
		return ModifiedOn; 
	}
	public Date getStartDate() { 
		return StartDate; 
	}
	public MakerCheckerStatus getStatus() { 
		return Status; 
	}
	public void setCheckDate(Date value) { 
		this.CheckDate = value ;
	}
	public void setChecker(String value) { 
		this.Checker = value ;
	}
	public void setCheckerComment(String value) { 
		this.CheckerComment = value ;
	}
	public void setCheckerLogin(String value) { 
		this.CheckerLogin = value ;
	}
	public void setEndDate(Date value) { 
		this.EndDate = value ;
	}
	public void setMaker(String value) { 
		this.Maker = value ;
	}
	public void setMakerComment(String value) { 
		this.MakerComment = value ;
	}
	public void setMakerLogin(String value) { 
		this.MakerLogin = value ;
	}
	public void setModifiedOn(Date value) { 
		this.ModifiedOn = value ;
	}
	public void setStartDate(Date value) { 
		this.StartDate = value ;
	}
	public void setStatus(MakerCheckerStatus value) { 
		this.Status = value ;
	}
		
	
	private String Checker;
	private String CheckerComment;
	private String CheckerLogin;
	private Date EndDate;
	private String Maker;
	private String MakerComment;
	private String MakerLogin;
	private Date ModifiedOn;
	private Date StartDate;
	/**
	 * Null until set. The status has no link to the dates or names, so nothing here updates it
	 * when CheckDate or Checker change.
	 */
	private MakerCheckerStatus Status;
	
    
        
    /**
     * Lists fields in a fixed order that differs from declaration order, then appends the
     * superclass text inside a trailing bracket, as in "MakerCheckerDtoBase: [StartDate: null,
     * ..., CheckerLogin: null, [...]]". Date values print through Date.toString in the default
     * time zone.
     */
    @Override
        public String toString() {
                StringBuilder sb = new StringBuilder()
                .append("MakerCheckerDtoBase: ")
                        .append("[StartDate: ")
                        .append(this.StartDate)                        
                        .append(", EndDate: ")
                        .append(this.EndDate)                        
                        .append(", CheckDate: ")
                        .append(this.CheckDate)                        
                        .append(", Maker: ")
                        .append(this.Maker)                        
                        .append(", MakerComment: ")
                        .append(this.MakerComment)                        
                        .append(", Checker: ")
                        .append(this.Checker)                        
                        .append(", CheckerComment: ")
                        .append(this.CheckerComment)                        
                        .append(", Status: ")
                        .append(this.Status)                        
                        .append(", ModifiedOn: ")
                        .append(this.ModifiedOn)                        
                        .append(", MakerLogin: ")
                        .append(this.MakerLogin)                        
                        .append(", CheckerLogin: ")
                        .append(this.CheckerLogin)                        
                        
                     .append(", [")
                     .append(super.toString())
                     .append("]]");
            return sb.toString();
        }
    
}
