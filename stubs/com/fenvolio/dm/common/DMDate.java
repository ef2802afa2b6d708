// Stand-in for the platform's calendar date, which can't be had here.
package com.fenvolio.dm.common;

/**
 * A calendar date; JavaMarshaller sets its fields from a "dm-date" map.
 */
public class DMDate {

	private int year;

	private int month;

	private int day;

	/** {@inheritDoc} */
	public String toString() {
		return String.format("%04d-%02d-%02d", year, month, day);
	}
}
