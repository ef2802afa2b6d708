// Stand-in for the trading platform's unchecked exception, which can't be had here.
package com.fenvolio.dm;

/**
 * Unchecked exception of the platform.
 */
public class DigitalMarketsRuntimeException extends RuntimeException {

	/**
	 * @param message what went wrong
	 */
	public DigitalMarketsRuntimeException(final String message) {
		super(message);
	}
}
