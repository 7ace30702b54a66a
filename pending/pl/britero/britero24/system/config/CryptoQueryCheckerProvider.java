/*
 * Builds a CryptoQueryChecker2 from two separate CryptoQueryChecker instances.
 */
package pl.britero.britero24.system.config;

import com.google.inject.Provider;

import unnamed.CryptoQueryChecker;
import unnamed.CryptoQueryChecker2;

public class CryptoQueryCheckerProvider implements
		Provider<CryptoQueryChecker2> {

	@Override
	public CryptoQueryChecker2 get() {

		// The checkers are created separately, so the two do not share one instance.
		CryptoQueryChecker first = new CryptoQueryChecker();
		CryptoQueryChecker second = new CryptoQueryChecker();
		
		return new CryptoQueryChecker2(first,second);
	}

}
