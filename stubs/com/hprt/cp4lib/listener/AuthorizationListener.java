// Stand-in for the HPRT CP4 printer SDK's AuthorizationListener (com.hprt.cp4lib, a vendor SDK not
// served by any registry).
package com.hprt.cp4lib.listener;

public interface AuthorizationListener {
    void onAuthorize(int result);
}
