package jp.co.fenrovex.bsd.ad.sdk.core.clss;

import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSConfigurationDeviceInfo;

/**
 * CLSS device Set information response
 */
public class CLSSConfigurationResponseDevice extends CLSSConfigurationDeviceInfo 
{

    /////////////////////////////////////////////////
    // definition
    /////////////////////////////////////////////////
    // private variables
	private String str_error = "load library Error( nothing code \" System.loadLibrary();\" or nothing JNI folder)";
    public native int WrapperCLSSParseConfigurationResponseDevice(String xml);
    
    public String xml = null;

	// ////////////////////////////////////////////////
	// method
	// ////////////////////////////////////////////////

    public CLSSConfigurationResponseDevice()
    {
        super.init();
    }

    /**
     * constructor. </p> Use the xml data must pass to the constructor.
     * 
     * @param xml
     *            XML data.
     * @throws CLSS_Exception
     *             CLSS SDK exception.
     */
    public CLSSConfigurationResponseDevice(String xml) throws CLSS_Exception
    {
        this.xml = xml;
        
        try {
            super.init();

            // The return value is ignored, so a parse result is never checked here.
            WrapperCLSSParseConfigurationResponseDevice(xml);
        }
        catch (UnsatisfiedLinkError e) {
            throw new CLSS_Exception(str_error);
        }
        catch (Exception ex) {
            // Clears any partly filled fields before throwing.
            super.init();
            throw new CLSS_Exception(ex.toString());
        }

    }
}
