// Stand-in for the HPRT CP4 printer SDK's ConnectListener (com.hprt.cp4lib, a vendor SDK not served by
// any registry).
package com.hprt.cp4lib.listener;

public interface ConnectListener {
    void onConnectFail(Exception e);

    void onConnectSuccess();

    void onLost();
}
