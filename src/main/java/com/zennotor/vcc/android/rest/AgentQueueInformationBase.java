/*
 * Describes one agent's queue details: a domain login, a display name, four Boolean flags for
 * video, audio, chat and proposal support, and a Double QueueInformation value. Getters and
 * setters store and return values unchanged, and toString lists all seven fields;
 * AgentQueueInformationSlim extends it with a State.
 */
package com.zennotor.vcc.android.rest;

public class AgentQueueInformationBase
{
 	private String DomainLogin;
 	private String DisplayName;
 	/**
 	 * The flags are boxed Boolean, so an unset flag is null rather than false; unboxing it in an
 	 * if or with ! throws NullPointerException.
 	 */
 	private Boolean VideoSupported;
 	private Boolean AudioSupported;
 	private Boolean ChatSupported;
 	private Boolean ProposalSupported;
 	/**
 	 * Boxed Double, so it can be null; comparing or adding it without a null check throws on
 	 * unboxing.
 	 */
 	private Double QueueInformation;
	

	public Boolean getAudioSupported()
	{
		return this.AudioSupported;
	}


	public Boolean getChatSupported()
	{
		return this.ChatSupported;
	}


	public String getDisplayName()
	{
		return this.DisplayName;
	}


	public String getDomainLogin()
	{
		return this.DomainLogin;
	}


	public Boolean getProposalSupported()
	{
		return this.ProposalSupported;
	}


	public Double getQueueInformation()
	{
		return this.QueueInformation;
	}


	public Boolean getVideoSupported()
	{
		return this.VideoSupported;
	}


	public void setAudioSupported(Boolean AudioSupported_)
	{
		this.AudioSupported = AudioSupported_;
	}


	public void setChatSupported(Boolean ChatSupported_)
	{
		this.ChatSupported = ChatSupported_;
	}


	public void setDisplayName(String DisplayName_)
	{
		this.DisplayName = DisplayName_;
	}


	public void setDomainLogin(String DomainLogin_)
	{
		this.DomainLogin = DomainLogin_;
	}


	public void setProposalSupported(Boolean ProposalSupported_)
	{
		this.ProposalSupported = ProposalSupported_;
	}


	public void setQueueInformation(Double QueueInformation_)
	{
		this.QueueInformation = QueueInformation_;
	}


	public void setVideoSupported(Boolean VideoSupported_)
	{
		this.VideoSupported = VideoSupported_;
	}

	@Override
	public String toString()
	{
		return "AgentQueueInformationBase: [DomainLogin: " +  this.DomainLogin + ", DisplayName: " +  this.DisplayName + ", VideoSupported: " +  this.VideoSupported + ", AudioSupported: " +  this.AudioSupported + ", ChatSupported: " +  this.ChatSupported + ", ProposalSupported: " +  this.ProposalSupported + ", QueueInformation: " +  this.QueueInformation + "]";
	}


}
