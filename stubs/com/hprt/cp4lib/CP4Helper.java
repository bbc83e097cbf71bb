// Stand-in for the HPRT CP4 printer SDK's CP4Helper (com.hprt.cp4lib, a vendor SDK not served by
// any registry): the SDK's set-up call made at app start.
package com.hprt.cp4lib;

import android.content.Context;

public class CP4Helper {
    public static final CP4Helper INSTANCE = new CP4Helper();

    Context context;

    /** Keeps the application context for the SDK's later calls. */
    public static void init(Context context) {
        INSTANCE.context = context.getApplicationContext();
    }
}
