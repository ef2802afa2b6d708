/*
 * Supplies Version with its own Class, loaded by name and kept in versionClass; a missing class
 * surfaces as NoClassDefFoundError.
 */
package com.fenvolio.dm.fx.confirmations.client.api;

class VersionClassHolder {
	static Class versionClass;
	
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		}
		catch(ClassNotFoundException e) {
			throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
		}
	}
}
