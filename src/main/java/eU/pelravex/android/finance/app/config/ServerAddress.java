package eu.pelravex.android.finance.app.config;

/**
 * Single source for the server address used when connecting.
 */
public interface ServerAddress
{

   /**
    * <p>
    * Gets the address which will be used to connecting to particular server
    * </p>
    * 
    * 
    * @return the address of server
    */
   String getServerAddress();
}
