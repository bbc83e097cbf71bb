/*
 * Holds four service-support flags for a device, each marked as a saved field; the XML constructor
 * fills them by asking the native check once per service type, while the no-argument constructor
 * resets all to false.
 */
package jp.co.fenrovex.bsd.ad.sdk.core.clss;

import annotation.SavedField;

/**
 * CLSS device Capability response.
 */
public class CLSSCapabilityResponseEis {

	// definition
	private static final String PREF_CLSSCEIS_IKKYU_SKY = "_clssceis_ikkyu_sky";
	private static final String PREF_CLSSCEIS_REPLENISHMENT = "_clssceis_replenishment";
	private static final String PREF_CLSSEIS_IIP = "_clsseis_iip";
	private static final String PREF_CLSSEIS_IKKYU = "_clsseis_ikkyu";
    
	@SavedField
	public boolean ikkyu = false;

	@SavedField
	public boolean iip = false;

	/*
	 * Whether or not it can replenishment
	 */
	@SavedField
	public boolean replenishment = false;

	@SavedField
	public boolean ikkyuSky = false;

	// --
	// private function
	// --

	/**
	 * Initialize.
	 */
	private void init() {
		// Only the no-argument constructor calls this; the XML constructor relies on each call
		// below instead.
		ikkyu = false;
		iip = false;
		replenishment = false;
		ikkyuSky = false;
	}

	// --
	// public function
	// --

	/**
	 * Constructor.
	 */
	public CLSSCapabilityResponseEis() {
        init();
	}

	/**
	 * Constructor.
	 * 
	 * @param xml
	 *            XML data.
	 */
	public CLSSCapabilityResponseEis(String xml) {
		// Type numbers 1 to 4 go to ikkyu, iip, replenishment and ikkyuSky in that order.
		ikkyu = WrapperParseCapabilityResponseEisHasService(xml, 1);
		iip = WrapperParseCapabilityResponseEisHasService(xml, 2);
		replenishment = WrapperParseCapabilityResponseEisHasService(xml, 3);
		ikkyuSky = WrapperParseCapabilityResponseEisHasService(xml, 4);
	}
    
    public native boolean WrapperParseCapabilityResponseEisHasService(String xml, int type);
}
