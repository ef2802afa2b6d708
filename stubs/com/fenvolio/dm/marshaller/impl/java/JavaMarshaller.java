// Stand-in for the platform's generic marshaller, which can't be had here.
package com.fenvolio.dm.marshaller.impl.java;

import com.fenvolio.dm.DigitalMarketsRuntimeException;
import com.fenvolio.dm.marshaller.Unmarshaller;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Generic unmarshaller: a map whose one entry is name -> field map becomes an instance of the
 * type registered under that name, with each field set from the inner map.
 */
public class JavaMarshaller implements Unmarshaller {

	private final HashMap mappings = new HashMap();

	/**
	 * @param name the name that messages give the type
	 * @param type a class with a no-argument constructor
	 */
	public void registerMapping(final String name, final Class type) {
		mappings.put(name, type);
	}

	/** {@inheritDoc} */
	public Object unmarshal(final Object src) {
		final Map.Entry entry = (Map.Entry) ((Map) src).entrySet().iterator().next();
		final Class type = (Class) mappings.get(entry.getKey());
		if (type == null) {
			throw new DigitalMarketsRuntimeException("No mapping for [" + entry.getKey() + "]");
		}
		try {
			final Object result = type.newInstance();
			final Iterator it = ((Map) entry.getValue()).entrySet().iterator();
			while (it.hasNext()) {
				final Map.Entry value = (Map.Entry) it.next();
				final Field field = type.getDeclaredField((String) value.getKey());
				field.setAccessible(true);
				field.set(result, value.getValue());
			}
			return result;
		} catch (Exception e) {
			throw new DigitalMarketsRuntimeException("Cannot unmarshal [" + src + "]: " + e);
		}
	}
}
