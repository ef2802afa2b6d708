// Stand-in for the platform client framework's service marker, which can't be had here.
package com.fenvolio.dm.client.api;

/**
 * Marker for a service that the client framework hands out as a proxy.
 */
public interface Service {
}
