package jp.co.fenrovex.bsd.ad.sdk.core.clss;

import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSPrintSettingsInfo;

import debug.DebugLog;

/**
 * CLSS Set information response
 */
public class CLSSConfigurationResponsePrint extends CLSSPrintSettingsInfo {

	private final static String STR_ERROR = "load library Error( nothing code \" System.loadLibrary();\" or nothing JNI folder)";

	public String xml = null;

	private native int WrapperCLSSParseConfigurationResponsePrint(String xml,
			String attr, int value);

	// ////////////////////////////////////////////////
	// method
	// ////////////////////////////////////////////////

	public CLSSConfigurationResponsePrint() {
	}

	/**
	 * constructor. </p> Use the xml data must pass to the constructor.
	 * 
	 * @param xml
	 *            XML data.
	 * @throws CLSS_Exception
	 *             CLSS SDK exception.
	 */
	public CLSSConfigurationResponsePrint(String xml, String attr, int value)
			throws CLSS_Exception {

		this.xml = xml;

		// Unlike the other responses, fields are not reset before parsing, only on an exception.
		try {
			int nRet = WrapperCLSSParseConfigurationResponsePrint(xml, attr,
					value);

			// A negative result is logged and thrown; the fields are then reset.
			if (nRet < 0) {
				DebugLog.write("");
				throw new CLSS_Exception("WrapperCLSSParseConfigurationResponsePrint error: " + nRet);
			}
		} catch (UnsatisfiedLinkError e) {
			// A missing native library becomes a CLSS_Exception carrying STR_ERROR.
			throw new CLSS_Exception(STR_ERROR);
		} catch (Exception e) {
			super.init();
			throw new CLSS_Exception(e.toString());
		}
	}
}
