/*
 * Runs a timed network service discovery through AvocadoManager and lists the services it finds so
 * the user can pick one. Showing the dialog or tapping start clears the shared
 * MApp.nsdServiceList, builds a fresh callback and arms a timer that starts discovery after one
 * second and stops it fifteen seconds later. Callback events add resolved services to the shared
 * list, or remove lost ones, on the UI thread and rebind the list to the layout. Picking a row
 * hands that service to the listener and dismisses. Dismissing cancels the timer and stops
 * discovery if it is still running.
 */
package cn.obdavo.blecutter.ui.dialog;

import android.content.Context;
import android.net.nsd.NsdServiceInfo;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.base.BaseDataBindingDialogFragment;
import cn.obdavo.blecutter.databinding.DialogJSearchBinding;
import cn.obdavo.blecutter.test.R;
import cn.obdavo.blecutter.ui.adapter.JPrintSearchAdapter;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gallanor.avocado.lib.AvocadoManager;
import com.gallanor.avocado.lib.WlanDiscoverCallback;

import io.reactivex.disposables.Disposable;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Consumer;

public class JPrintSearchDialog extends BaseDataBindingDialogFragment<DialogJSearchBinding> {

    public JPrintSearchAdapter      adapter;
    public Disposable               disposable;
    public Context                  context;
    /**
     * Set true only when the library reports that discovery has started, and cleared on stop, on
     * timeout or on dismiss; it decides whether stopWlanDiscover has to be called.
     */
    public boolean                  discovering = false;
    public WlanDiscoverCallback     discoverCallback;
    public OnDeviceSelectedListener listener;

    public JPrintSearchDialog() {
    }

    public JPrintSearchDialog(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_j_search;
    }

    @Override
    public void initView() {
        initRecyclerView();
        getBinding().btnCancel.setOnClickListener(this::onCancelClick);
        getBinding().btnStart.setOnClickListener(this::onStartClick);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onStartClick(View view) {
        startDiscovery();
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        super.show(manager, tag);
        // Discovery starts on every show, right after the fragment transaction is requested;
        // startDiscovery checks getView() because the view may not exist yet at this point.
        startDiscovery();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The timer is cancelled first so that a pending tick cannot start or stop discovery after
        // the dialog is gone; any exception from stopWlanDiscover is only printed, so closing
        // still completes.
        disposeDiscoveryTask();
        if (discovering) {
            discovering = false;
            try {
                AvocadoManager.getInstance().stopWlanDiscover();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void initRecyclerView() {
        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        getBinding().rvDevices.setLayoutManager(lm);
        // The anonymous adapter subclass sends a tapped row to the listener and then dismisses,
        // and dismissing also stops the scan.
        adapter = new JPrintSearchAdapter() {
            @Override
            public void onServiceSelected(NsdServiceInfo info) {
                if (listener != null) {
                    listener.onDeviceSelected(info);
                }
                dismiss();
            }
        };
        getBinding().rvDevices.setAdapter(adapter);
    }

    public void setListener(OnDeviceSelectedListener listener) {
        this.listener = listener;
    }

    public void startDiscovery() {
        // Clearing the shared list drops the results of any earlier scan; the layout is rebound
        // only when the view exists, and otherwise the later callbacks rebind it.
        MApp.nsdServiceList.clear();
        if (getView() != null) {
            getBinding().setServiceList(MApp.nsdServiceList);
        }

        // A new callback object is built on each call and passed to that scan's startWlanDiscover.
        discoverCallback = new WlanDiscoverCallback() {
            @Override
            public void onDiscoveryStarted() {
                LogUtils.d("Service discovery started");
                if (isAdded()) {
                    ToastUtils.showLong(getString(R.string.log_j_print_dev_search));
                }
                discovering = true;
            }

            @Override
            public void onServiceFound(NsdServiceInfo serviceInfo) {
                if (isAdded()) {
                    ToastUtils.showLong(getString(R.string.log_j_print_dev_search_found));
                }
                // A found service only produces a toast and a log entry; the list grows only when
                // the service is resolved.
                LogUtils.e("Service discovery success " + serviceInfo);

            }

            @Override
            public void onServiceLost(NsdServiceInfo serviceInfo) {
                LogUtils.e("service lost: " + serviceInfo);
                // The removal runs on the UI thread because the list is bound to the view; a
                // finishing or destroyed activity is skipped so that no update reaches a dead
                // screen.
                if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                    getActivity().runOnUiThread(() -> {
                        if (MApp.nsdServiceList.contains(serviceInfo)) {
                            MApp.nsdServiceList.remove(serviceInfo);
                            refreshDevices();
                        }
                    });
                }
                if (isAdded()) {
                    ToastUtils.showLong(getString(R.string.log_j_print_dev_search_lost));
                }
            }

            @Override
            public void onResolveFailed(NsdServiceInfo serviceInfo, int errorCode) {
                LogUtils.e("Resolve failed: " + errorCode);
            }

            @Override
            public void onServiceResolved(NsdServiceInfo serviceInfo) {
                LogUtils.e("Resolve Succeeded. " + serviceInfo);

                // Attribute values are raw bytes and are logged as strings in the platform default
                // charset; a null value is printed as "null".
                Map<String, byte[]> attr = serviceInfo.getAttributes();
                for (Map.Entry<String, byte[]> entry : attr.entrySet()) {
                    LogUtils.d("key = " + entry.getKey() + " value = " + (entry.getValue() == null ? "null" : new String(entry.getValue())));
                }
                // Each service is added only once, checked with contains(). The list is changed
                // and redrawn on the UI thread.
                // A finishing or destroyed activity gets no update.
                if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                    getActivity().runOnUiThread(() -> {
                        if (!MApp.nsdServiceList.contains(serviceInfo)) {
                            MApp.nsdServiceList.add(serviceInfo);
                            refreshDevices();
                        }
                    });
                }
            }

            // Rebinding the same list instance hands it to the generated binding again so that the
            // view redraws.
            private void refreshDevices() {
                getBinding().setServiceList(MApp.nsdServiceList);
            }

            @Override
            public void onDiscoveryStopped(String errorCode) {
                LogUtils.i("Discovery stopped: " + errorCode);
                // Cleared here so that a later dismiss or timeout does not try to stop discovery
                // that has already stopped.
                discovering = false;
                if (isAdded()) {
                    ToastUtils.showLong(getString(R.string.log_j_print_dev_search_stop));
                }
            }

            @Override
            public void onStartDiscoveryFailed(String serviceType, int errorCode) {
                LogUtils.e("Discovery failed: Error code:" + errorCode);
                if (isAdded()) {
                    ToastUtils.showLong(getString(R.string.log_j_print_dev_search_start_fail));
                }
            }

            @Override
            public void onStopDiscoveryFailed(String serviceType, int errorCode) {
                LogUtils.e("Discovery failed: Error code:" + errorCode);
                if (isAdded()) {
                    ToastUtils.showLong(getString(R.string.log_j_print_dev_search_stop_fail));
                }
            }
        };

        // 取消上次搜索任务
        disposeDiscoveryTask();
        // interval(1, 15, SECONDS) emits 0 after one second and 1 after sixteen seconds. Discovery
        // therefore starts on tick 0 and stops on tick 1, which gives a scan of about fifteen
        // seconds; observeOn keeps both steps and the discovering flag on the main thread.
        disposable = Observable.interval(1L, 15L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) {
                // 开始扫描
                if (aLong == 0) {
                    AvocadoManager.getInstance().startWlanDiscover(discoverCallback);
                }
                // 15s时间到
                if (aLong == 1) {
                    // 如果还在扫描，则停止扫描
                    if (discovering) {
                        discovering = false;
                        try {
                            AvocadoManager.getInstance().stopWlanDiscover();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // After the stop the timer disposes of itself, so no later tick ever fires.
                    disposeDiscoveryTask();
                }
            }
        });
    }

    /**
     * Can be called repeatedly: a null or already disposed handle is left alone, and the field is
     * set to null so that a later startDiscovery arms a fresh timer.
     */
    public final void disposeDiscoveryTask() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }

    /**
     * Receives the chosen service before the dialog closes.
     */
    public interface OnDeviceSelectedListener {
        void onDeviceSelected(NsdServiceInfo device);
    }
}
