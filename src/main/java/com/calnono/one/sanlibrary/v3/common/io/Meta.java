/*
 * Meta holds a result code plus an optional description and error code for a response. Instances
 * come only from the static factories, which chain through the private constructors, so each sets
 * just the fields it receives and leaves the rest null.
 */
package com.calnono.one.sanlibrary.v3.common.io;

/**
 * Metadatos genéricos por fuera de los datos de negocio.
 */
public class Meta {

	/**
	 * Codes are compared as strings, so only "0" means success and any other value, CODE_KO
	 * included, counts as failure.
	 */
	public static final String CODE_OK = "0";
	public static final String CODE_KO = "-1";

	private String code;
	private String errorCode;
	private String description;

	private Meta(String code) {
		this.code = code;
	}

	private Meta(String code, String description) {
		this(code);

		this.description = description;
	}

	private Meta(String code, String description, String errorCode) {
		this(code, description);

		this.errorCode = errorCode;
	}


	public static Meta createOk() {
		return new Meta(CODE_OK);
	}

	public static Meta create(String code, String description, String errorCode) {
		return new Meta(code, description, errorCode);
	}

	public static Meta create(String code, String description) {
		return new Meta(code, description);
	}

    public static Meta createKO(String errorDescription) {
        return new Meta(CODE_KO, errorDescription);
    }

    public static Meta createKO() {
		return new Meta(CODE_KO);
	}


	public String getCode() {
		return code;
	}

	public String getDescription() {
		return description;
	}

	public String getErrorCode() {
		return errorCode;
	}


	/**
	 * Calling equals on the constant means a null code does not throw and reports as not OK.
	 */
	public boolean isOK() {
		return Meta.CODE_OK.equals(code);
	}

    public void setCode(String value) {
        this.code = value;
    }
}
