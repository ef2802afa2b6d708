// Stand-in for the platform marshalling's unmarshaller type, which can't be had here.
package com.fenvolio.dm.marshaller;

/**
 * Turns a message as the server sends it into an object.
 */
public interface Unmarshaller {

	/**
	 * @param src the message
	 * @return the object it describes
	 */
	public Object unmarshal(Object src);
}
