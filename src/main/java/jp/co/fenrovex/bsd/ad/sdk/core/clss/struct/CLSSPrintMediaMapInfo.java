package jp.co.fenrovex.bsd.ad.sdk.core.clss.struct;

/** The parsed print media map entry of a CLSS response; the native parser fills the subclass, init() clears it. */
public class CLSSPrintMediaMapInfo {
    protected void init() {
    }
}
