/*
 * Reads the last recorded splash time for an app code.
 */
package eu.pelravex.vas.embapp;

public interface SplashTimeReader {

    long readSplashTime(String appCode);

}
