/*
 * Gives screens access to the shared LiveData singleton and sends back, home and custom navigation
 * events over EventBus. Each event is followed by finishing activities through MApp.
 */
package cn.obdavo.blecutter.data.viewmodel;

import androidx.lifecycle.ViewModel;

import org.greenrobot.eventbus.EventBus;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.data.bean.event.MessageEvent;

import util.ClickGuard;

public class SharedDataViewModel extends ViewModel {

    public SharedDataLiveData sharedData;

    /**
     * Caches the singleton on first use, so every instance of this view model shares one value.
     */
    public SharedDataLiveData getSharedData() {
        if (sharedData == null) {
            sharedData = SharedDataLiveData.getInstance();
        }
        return sharedData;
    }

    public SharedDataLiveData getSharedDataLiveData() {
        return getSharedData();
    }

    public void sendBackEvent() {
        // The event is posted and activities finished only when ClickGuard allows the click;
        // otherwise the call does nothing.
        if (!ClickGuard.isClickAllowed()) {
            return;
        }
        EventBus.getDefault().post(new MessageEvent<String>("back"));
        MApp.getInstance().finishActivities();
    }

    public void sendHomeEvent() {
        if (!ClickGuard.isClickAllowed()) {
            return;
        }
        EventBus.getDefault().post(new MessageEvent<String>("home"));
        MApp.getInstance().finishActivities();
    }

    public void sendCustomEvent(){
        if (!ClickGuard.isClickAllowed()) {
            return;
        }
        EventBus.getDefault().post(new MessageEvent<String>("Custom"));
        MApp.getInstance().finishActivities();
    }
}
