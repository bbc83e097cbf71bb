// Stand-in for the HPRT CP4 printer SDK's PrintListener (com.hprt.cp4lib, a vendor SDK not served by
// any registry): the print status read by getDevStatus (0 idle, 1 ready, 2 start, 3..6 yellow,
// magenta, cyan, overcoat passes, 7 finished, 8 failed, 15 cancelled).
package com.hprt.cp4lib.listener;

public interface PrintListener {
    void onPrintStatus(int printStatus);
}
