// Stand-in for the platform's logger, which can't be had here. It hands on to java.util.logging.
package com.fenvolio.dm.util.logging;

import java.util.logging.Level;

/**
 * Logger whose debug level is java.util.logging's FINE.
 */
public class Logger {

	private final java.util.logging.Logger delegate;

	private Logger(final java.util.logging.Logger delegate) {
		this.delegate = delegate;
	}

	/**
	 * @param type the class that logs
	 * @return a logger named after the class
	 */
	public static Logger getLogger(final Class type) {
		return new Logger(java.util.logging.Logger.getLogger(type.getName()));
	}

	/**
	 * @return true if debug messages are logged
	 */
	public boolean isDebugEnabled() {
		return delegate.isLoggable(Level.FINE);
	}

	/**
	 * @param message logged at debug level
	 */
	public void debug(final String message) {
		delegate.fine(message);
	}
}
