package jp.co.fenrovex.bsd.ad.sdk.core.clss;

import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSCapabilityDeviceInfo;

import debug.DebugLog;

/**
 * CLSS device Capability response.
 */
public class CLSSCapabilityResponseDevice extends CLSSCapabilityDeviceInfo 
{

    /////////////////////////////////////////////////
    // definition
    /////////////////////////////////////////////////
    // private variables
	private String str_error = "load library Error( nothing code \" System.loadLibrary();\" or nothing JNI folder)";
    public native int WrapperCLSSParseCapabilityResponseDevice(String xml);
    public native int WrapperCLSSParseCapabilityResponseDeviceHasService(String xml, int type);
    
    public String xml = null;

	// ////////////////////////////////////////////////
	// method
	// ////////////////////////////////////////////////

    public CLSSCapabilityResponseDevice()
    {
        // xml stays null here, and hasService passes it to native code as is.
        super.init();
    }

    /**
     * The allocator. </p> Use the xml data must pass to the constructor.
     * 
     * @param xml
     *            XML data.
     * @throws CLSS_Exception
     *             CLSS SDK exception.
     */
    public CLSSCapabilityResponseDevice(String xml) throws CLSS_Exception
    {
        this.xml = xml;
        
        // Stays -3 when an exception occurs before the native call returns, and that value is
        // passed to CLSS_Exception.
        int nRet = -3;
        try {
            super.init();
            nRet = WrapperCLSSParseCapabilityResponseDevice(xml);
            // A negative result is logged and reported as an exception.
            if (nRet < 0) {
                DebugLog.write("");
                throw new CLSS_Exception("parse capability response device error", nRet);
            }

        }
        catch (UnsatisfiedLinkError e) {
            throw new CLSS_Exception(str_error);
        }
        catch (Exception ex) {
            // Fields are reset so a half-filled parse is not left behind.
            super.init();
            throw new CLSS_Exception(ex.toString(), nRet);
        }
    }
    
    /// <summary>
    /// サポートしている機能か確認
    /// </summary>
    /// <param name="type">function type specification enumeration</param>
    public int hasService(int type) throws CLSS_Exception
    {
		try 
		{
			// Parses the stored xml again on every call.
			return WrapperCLSSParseCapabilityResponseDeviceHasService(xml, type);
		} 
		catch (UnsatisfiedLinkError e1) 
		{
            throw new CLSS_Exception(str_error);
        }
    }
}
