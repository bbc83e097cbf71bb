/*
 * Finds printers by querying many addresses in parallel and lets the user pick one from a list.
 * show() and the search button both call startSearch, which the searching flag guards. startSearch
 * clears the shared list and passes the hosts to a background thread that runs a pool. Each
 * printer found is added on the UI thread through found, and the adapter is given the same list
 * again. A tap in the list passes the printer to the listener and closes the dialog.
 */
package cn.obdavo.blecutter.ui.dialog;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.hprt.cp4lib.CP4Helper;
import com.hprt.cp4lib.CP4Printer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.base.BaseDataBindingDialogFragment;
import cn.obdavo.blecutter.databinding.DialogHprtSearchBinding;
import cn.obdavo.blecutter.test.R;
import cn.obdavo.blecutter.ui.adapter.HprtSearchAdapter;

/**
 * Searches the local network for CP4 printers and reports the picked one to the listener. Every
 * host of this device's Wi-Fi /24 network is asked (only the system property printer.lan when it
 * is set); the printers found go into the shared MApp.printerList, which every new search clears.
 */
public class HprtSearchDialog extends BaseDataBindingDialogFragment<DialogHprtSearchBinding> {

    public interface OnPrinterSelectedListener {
        void onPrinterSelected(CP4Printer printer);
    }

    public HprtSearchAdapter adapter;
    public Context context;
    public OnPrinterSelectedListener listener;
    /**
     * True from the start of a search until the pool finishes or the 60-second wait ends;
     * startSearch calls made meanwhile return at once.
     */
    public boolean searching;

    /** The framework's form, used when the dialog is re-created after a rotation. */
    public HprtSearchDialog() {
    }

    public HprtSearchDialog(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_hprt_search;
    }

    @Override
    public void initView() {
        getBinding().setAppTheme(MApp.appTheme);
        getBinding().rvItem.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new HprtSearchAdapter() {
            @Override
            public void onPrinterSelected(CP4Printer printer) {
                // The listener is optional; the dialog closes after a pick either way.
                if (listener != null) {
                    listener.onPrinterSelected(printer);
                }
                dismiss();
            }
        };
        getBinding().rvItem.setAdapter(adapter);
        // Shows what the last search found. A search started from show() before the view existed
        // fills this same list.
        adapter.setData(MApp.printerList);
        getBinding().btClose.setOnClickListener(this::onCloseClick);
        getBinding().btnSearchDev.setOnClickListener(this::onSearchClick);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onSearchClick(View view) {
        startSearch();
    }

    public void setOnPrinterSelectedListener(OnPrinterSelectedListener listener) {
        this.listener = listener;
    }

    /** Opening the dialog starts a search right away. */
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        super.show(manager, tag);
        // show() only commits the fragment, so the view and adapter may not exist yet; startSearch
        // checks adapter for null.
        startSearch();
    }

    public void startSearch() {
        if (searching) return;
        searching = true;
        // The list is cleared on the calling thread before any worker starts, so results of this
        // search are never wiped by it.
        MApp.printerList.clear();
        if (adapter != null) adapter.setData(MApp.printerList);
        final List<String> hosts = hosts();
        new Thread(() -> {
            // Up to 32 queries run at once, so 254 hosts take 8 rounds if every query waits out
            // its limit of 500.
            ExecutorService pool = Executors.newFixedThreadPool(32);
            for (String host : hosts) {
                pool.execute(() -> {
                    CP4Printer printer = CP4Helper.INSTANCE.queryPrinter(host, 500);
                    if (printer != null) found(printer);
                });
            }
            // The pool takes no new tasks, and the thread then waits up to 60 seconds for the
            // queued ones.
            pool.shutdown();
            try {
                pool.awaitTermination(60, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early, but the interrupt flag is restored and the
                // search is still marked as finished.
                Thread.currentThread().interrupt();
            }
            searching = false;
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    // The not-found toast shows only when nothing was found and the fragment is
                    // still attached, since getString needs it.
                    if (MApp.printerList.isEmpty() && isAdded()) {
                        ToastUtils.showLong(getString(R.string.u_print_find_failed));
                    }
                });
            }
        }, "HprtSearch").start();
    }

    private void found(CP4Printer printer) {
        // If there is no activity, the result is dropped. Otherwise the list and adapter change
        // only on the UI thread.
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> {
            MApp.printerList.add(printer);
            if (adapter != null) adapter.setData(MApp.printerList);
        });
    }

    private List<String> hosts() {
        List<String> hosts = new ArrayList<>();
        // When printer.lan is set, that address is the only host and no Wi-Fi lookup happens.
        String lan = System.getProperty("printer.lan");
        if (lan != null) {
            hosts.add(lan);
            return hosts;
        }
        WifiManager wifi = (WifiManager) MApp.getInstance().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        // With no Wi-Fi manager, no connection info or an address of 0, the list stays empty, so
        // the search ends at once with the not-found toast.
        int ip = info == null ? 0 : info.getIpAddress();
        if (ip != 0) {
            // getIpAddress keeps the first octet in its lowest byte, so 0x0A01A8C0 gives
            // 192.168.1. Hosts .1 to .254 are then tried, skipping .0 and .255.
            String prefix = String.format(Locale.ENGLISH, "%d.%d.%d.", ip & 0xff, (ip >> 8) & 0xff, (ip >> 16) & 0xff);
            for (int i = 1; i < 255; i++) hosts.add(prefix + i);
        }
        return hosts;
    }
}
