/*
 * Process-wide single LiveData holding a SharedDataBean, created lazily with double-checked
 * locking, so every holder reads and sets the same value.
 */
package cn.obdavo.blecutter.data.viewmodel;

import androidx.lifecycle.LiveData;

import cn.obdavo.blecutter.data.bean.SharedDataBean;

public class SharedDataLiveData extends LiveData<SharedDataBean> {

    public static SharedDataLiveData instance;

    public static SharedDataLiveData getInstance() {
        if (instance == null) {
            synchronized (SharedDataLiveData.class){
                if(instance == null){
                    instance = new SharedDataLiveData();
                }
            }
        }
        return instance;
    }

    public SharedDataBean getSharedValue(){
        if(instance != null){
            return instance.getValue();
        }
        return null;
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    public void postSharedData(SharedDataBean data){
        setValue(data);
    }
}
