/*
 * Records the splash time for an app code.
 */
package eu.pelravex.vas.embapp;

public interface SplashTimeWriter {

    void writeSplashTime(String appCode, long currentTime);

}
