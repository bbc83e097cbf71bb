// Stand-in for the HPRT CP4 printer SDK's ResultListener (com.hprt.cp4lib, a vendor SDK not served by
// any registry): results of the printer's commands.
package com.hprt.cp4lib.listener;

import com.hprt.cp4lib.data.ResultData;

public interface ResultListener {
    void onResult(ResultData resultData);
}
