/*
 * Handles taps on ad banner pages: it refreshes the app's floating view, then passes the adapter's
 * activity and ad to AdClickHandler.
 */
package cn.obdavo.blecutter.ui.activity;

import android.view.View;

import cn.obdavo.blecutter.MApp;

import util.AdClickHandler;

class AdBannerClickListener implements View.OnClickListener {
    public final AdBannerAdapter adapter;

    public AdBannerClickListener(AdBannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        MApp.getInstance().refreshFloat();
        AdClickHandler.getInstance().handle(adapter.activity, adapter.bean);
    }
}
