// Stand-in for the FX client library's deal, which can't be had here.
package com.fenvolio.dm.fx.client.model;

/**
 * A confirmed deal, known here by its id.
 */
public class Deal {

	private final String dealId;

	/**
	 * @param dealId the deal's id
	 */
	public Deal(final String dealId) {
		this.dealId = dealId;
	}

	/** {@inheritDoc} */
	public String toString() {
		return "Deal [dealId=" + dealId + "]";
	}
}
