/*
 * Keeps one lazily created instance holding a BriteroHostCardEmulatorInterface; getService returns
 * null until setService has been called.
 */
package pl.soltenix.wallet.ui.security;

public class FqApiProvider {
	
	private static FqApiProvider instance;
	private BriteroHostCardEmulatorInterface service;
	
	private FqApiProvider(){

	}
	
	public static FqApiProvider getInstance(){
		if(instance == null){
			instance = new FqApiProvider();
		}
		return instance;
	}
	
	public void setService(BriteroHostCardEmulatorInterface service){
		this.service = service;
	}
	
	public BriteroHostCardEmulatorInterface getService(){
		return service;
	}

}
