// Stand-in for the platform client framework's marshaller cache, which can't be had here.
package com.fenvolio.dm.marshaller;

import com.fenvolio.dm.common.DMDate;
import com.fenvolio.dm.marshaller.impl.java.JavaMarshaller;

import java.util.HashMap;

/**
 * The unmarshallers of one service handler, by the name that incoming messages carry.
 */
public class MarshallerCache {

	private final JavaMarshaller defaultMarshaller = new JavaMarshaller();

	private final HashMap unmarshallers = new HashMap();

	/**
	 * Creates the cache; its default marshaller already knows the platform's DMDate.
	 */
	public MarshallerCache() {
		defaultMarshaller.registerMapping("dm-date", DMDate.class);
	}

	/**
	 * @return the generic marshaller, a JavaMarshaller
	 */
	public Unmarshaller getDefaultMarshaller() {
		return defaultMarshaller;
	}

	/**
	 * @param unmarshaller unmarshals the messages named name
	 * @param name the name of the messages
	 */
	public void registerUnmarshaller(final Unmarshaller unmarshaller, final String name) {
		unmarshallers.put(name, unmarshaller);
	}

	/**
	 * @param name the name that an incoming message carries
	 * @return the unmarshaller registered under it, or null
	 */
	public Unmarshaller getUnmarshaller(final String name) {
		return (Unmarshaller) unmarshallers.get(name);
	}
}
