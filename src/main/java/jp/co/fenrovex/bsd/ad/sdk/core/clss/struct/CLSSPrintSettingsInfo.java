package jp.co.fenrovex.bsd.ad.sdk.core.clss.struct;

/** The parsed print settings of a CLSS response; the native parser fills the subclass, init() clears it. */
public class CLSSPrintSettingsInfo {
    protected void init() {
    }
}
