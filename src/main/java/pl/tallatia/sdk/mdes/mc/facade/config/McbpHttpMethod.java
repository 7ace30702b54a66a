/*
 * Two HTTP methods as plain enum constants, POST first and GET second.
 */
package pl.tallatia.sdk.mdes.mc.facade.config;

public enum McbpHttpMethod {

    POST,
    GET

}
