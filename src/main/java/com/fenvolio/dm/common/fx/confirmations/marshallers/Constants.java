/*
 * Key strings for the FX confirmation wire format, adding to the inherited core marshaller
 * constants; ConfirmationMarshaller looks up FX_CONFIRMATION in the outer map and then reads each
 * *_KEY name from the map it finds there.
 */
package com.fenvolio.dm.common.fx.confirmations.marshallers;

public interface Constants extends com.fenvolio.dm.common.core.marshallers.Constants {
	public static final String VERSION_ID = "$Id: Constants.java 33490 2006-05-03 10:00:48Z jsmith $";

    /**
     * Same string as ConfirmationImpl.NAME, the name under which the confirmation unmarshaller is
     * registered.
     */
    public static final String FX_CONFIRMATION = "fx-confirmation";
    
    public static final String CAPTURE_MODE_KEY = "captureMode";
    public static final String DEAL_KEY = "deal";
    public static final String DEAL_STATUS_KEY = "dealStatus";
    public static final String MESSAGE_KEY = "message";
    public static final String ORIGINATED_FROM_ORDER_KEY = "originatedFromOrder";
    public static final String SPOT_DATE_KEY = "spotDate";
    public static final String SWAP_TYPE_KEY = "swapType";
    public static final String SYSTEM_SPECIFIC_COUNTERPARTIES_KEY = "systemSpecificCounterparties";
    public static final String SYSTEM_SPECIFIC_DEAL_IDS_KEY = "systemSpecificDealIds";
    public static final String TIMESTAMP_KEY = "timestamp";
    public static final String TRADE_DATE_KEY = "tradeDate";
    public static final String DEAL_ID_KEY = "dealId";
}
