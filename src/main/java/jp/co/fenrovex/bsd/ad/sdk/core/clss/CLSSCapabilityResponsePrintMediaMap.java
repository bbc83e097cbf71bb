package jp.co.fenrovex.bsd.ad.sdk.core.clss;

import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSPrintMediaMapInfo;

import debug.DebugLog;

public class CLSSCapabilityResponsePrintMediaMap extends CLSSPrintMediaMapInfo 
{

    /////////////////////////////////////////////////
    // definition
    /////////////////////////////////////////////////
    // private variables
	public native int WrapperCLSSParseCapabilityResponsePrintMediaMap(
			String xml, int no);
	private String str_error = "load library Error( nothing code \" System.loadLibrary();\" or nothing JNI folder)";

	public String xml = null;

	// ////////////////////////////////////////////////
	// method
	// ////////////////////////////////////////////////

    public CLSSCapabilityResponsePrintMediaMap(String xml)
    {
        this.xml = xml;
    }

    /**
     * Parses the print media map entry of the given number from the xml data.
     * 
     * @param no
     *            Entry number.
     * @throws CLSS_Exception
     *             CLSS SDK exception.
     */
    public CLSSPrintMediaMapInfo get(int no) throws CLSS_Exception
    {
        // Reported code if an exception precedes the native return.
        int nRet = -3;

        try {
            // Fields are reset before each entry is parsed, so values from an earlier number do
            // not carry over.
            super.init();
            nRet = WrapperCLSSParseCapabilityResponsePrintMediaMap(xml, no);
            // A negative result is logged and reported as an exception instead of returning the
            // reset or partial fields.
            if (nRet < 0) {
                DebugLog.write("");
                throw new CLSS_Exception("WrapperCLSSParseCapabilityResponsePrintMediaMap error", nRet);
            }

            // Returns this, so every get() hands back the same object and overwrites the previous
            // entry.
            return this;
        }
        catch (UnsatisfiedLinkError e) {
            throw new CLSS_Exception(str_error);
        }
        catch (Exception ex) {
            throw new CLSS_Exception(ex.toString(), nRet);
        }
    }
}
