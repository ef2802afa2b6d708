package com.fenvolio.dm.fx.confirmations.client.model;

/**
 * This interface defines the possible capture mode types for a confirmation.
 * <ul>
 * <li>VOICE - voice based capture.</li>
 * <li>API - API based capture.</li>
 * <li>GUI - GUI based capture.</li>
 * </ul> 
 */
public interface CaptureMode {
	
	/** Voice based capture. */
	public static final String VOICE = "VOICE";

	/** API based capture. */
	public static final String API = "API";
	
	/** GUI based capture. */
	public static final String GUI = "GUI";
}
