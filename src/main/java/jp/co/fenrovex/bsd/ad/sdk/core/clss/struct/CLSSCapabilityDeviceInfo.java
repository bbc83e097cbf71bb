package jp.co.fenrovex.bsd.ad.sdk.core.clss.struct;

/** The parsed device capability of a CLSS response; the native parser fills the subclass, init() clears it. */
public class CLSSCapabilityDeviceInfo {
    protected void init() {
    }
}
