/*
 * Keeps a row's host and service-name labels in step with an NsdServiceInfo, using a dirty-flag
 * bitmask. setServiceInfo and invalidateAll only set bits and ask for a rebind. executeBindings
 * later takes and clears the bits under the object lock, reads the service's name and host, and
 * writes both labels. Bit 0x1 marks a new service object and bit 0x2 forces a full refresh, so
 * either one redraws both labels.
 */
package cn.obdavo.blecutter.databinding;

import android.net.nsd.NsdServiceInfo;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.obdavo.blecutter.test.R;

public class ItemJPrintBindingImpl extends ItemJPrintBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The info layout is found by its id rather than by a binding tag, and it lands in slot 3
        // of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.device_info_ll, 3);
    }

    public ItemJPrintBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array from the view tree: slots 0 to 2 hold the tagged
        // root and labels, and slot 3 holds the id-only layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemJPrintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots are reserved, because the service object is not watched for changes.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.hostText.setTag(null);
        this.serviceNameText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the labels are written even if no service is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits instead of ORing them in, because 0x2 alone already makes
                // every binding run.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (100 == variableId) {
            setServiceInfo((NsdServiceInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setServiceInfo(@Nullable NsdServiceInfo ServiceInfo) {
        this.mServiceInfo = ServiceInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under the lock, so a setter racing with this pass
            // leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String serviceInfoServiceName = null;
        java.net.InetAddress serviceInfoHost = null;
        java.lang.String serviceInfoHostToString = null;
        NsdServiceInfo serviceInfo = mServiceInfo;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null service both values stay null and both labels are given null. With a
                // service but a null host, only the host label gets null.
                if (serviceInfo != null) {
                    // read serviceInfo.serviceName
                    serviceInfoServiceName = serviceInfo.getServiceName();
                    // read serviceInfo.host
                    serviceInfoHost = serviceInfo.getHost();
                }


                if (serviceInfoHost != null) {
                    // read serviceInfo.host.toString()
                    serviceInfoHostToString = serviceInfoHost.toString();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hostText, serviceInfoHostToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serviceNameText, serviceInfoServiceName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): serviceInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
