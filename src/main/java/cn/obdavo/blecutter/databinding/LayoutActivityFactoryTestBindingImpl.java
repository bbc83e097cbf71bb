/*
 * Fills LayoutActivityFactoryTestBinding from a 31-slot bindings array and keeps the included top
 * bar supplied with the shared view model and a fixed title string. Apart from the root and the
 * bar, every view is found by id alone, the only variable is the view model, and no observable
 * fields are registered. setViewModel sets bit 0 and invalidateAll sets bit 1, and each requests a
 * rebind. executeBindings reads and clears the flags, forwards what changed to the bar and then
 * runs the bar's own bindings.
 */
package cn.obdavo.blecutter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel;
import cn.obdavo.blecutter.test.R;
import cn.obdavo.blecutter.view.TextChangedEditText;

public class LayoutActivityFactoryTestBindingImpl extends LayoutActivityFactoryTestBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The slots are: 0 for the root LinearLayout, 1 for the included top bar binding, and 2 to
        // 30 for the views listed by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bar_top"},
            new int[] {1},
            new int[] {R.layout.layout_bar_top});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot that the constructor casts into a field. For example, R.id.bt_adb
        // goes to slot 30 and becomes adbButton.
        sViewsWithIds.put(R.id.sw_url, 2);
        sViewsWithIds.put(R.id.tv_url, 3);
        sViewsWithIds.put(R.id.iv_before, 4);
        sViewsWithIds.put(R.id.iv_left, 5);
        sViewsWithIds.put(R.id.iv_right, 6);
        sViewsWithIds.put(R.id.iv_after, 7);
        sViewsWithIds.put(R.id.iv_square, 8);
        sViewsWithIds.put(R.id.bt_test1, 9);
        sViewsWithIds.put(R.id.bt_test2, 10);
        sViewsWithIds.put(R.id.bt_test3, 11);
        sViewsWithIds.put(R.id.bt_test4, 12);
        sViewsWithIds.put(R.id.bt_test5, 13);
        sViewsWithIds.put(R.id.bt_rgb, 14);
        sViewsWithIds.put(R.id.bt_test6, 15);
        sViewsWithIds.put(R.id.bt_test7, 16);
        sViewsWithIds.put(R.id.bt_test8, 17);
        sViewsWithIds.put(R.id.bt_test9, 18);
        sViewsWithIds.put(R.id.et_web_url, 19);
        sViewsWithIds.put(R.id.bt_open_web, 20);
        sViewsWithIds.put(R.id.et_download_ip, 21);
        sViewsWithIds.put(R.id.bt_download_data, 22);
        sViewsWithIds.put(R.id.et_cmd, 23);
        sViewsWithIds.put(R.id.bt_send, 24);
        sViewsWithIds.put(R.id.bt_machine_qr, 25);
        sViewsWithIds.put(R.id.bt_database_delete, 26);
        sViewsWithIds.put(R.id.bt_file_delete, 27);
        sViewsWithIds.put(R.id.bt_test_screen, 28);
        sViewsWithIds.put(R.id.bt_theme, 29);
        sViewsWithIds.put(R.id.bt_adb, 30);
    }
    // views
    @Nullable
    public final LayoutBarTopBinding layBarTopV;
    @NonNull
    public final LinearLayout mboundView0;

    public LayoutActivityFactoryTestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    public LayoutActivityFactoryTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing here is observed, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[30]
            , (AppCompatButton) bindings[26]
            , (AppCompatButton) bindings[22]
            , (AppCompatButton) bindings[27]
            , (AppCompatButton) bindings[25]
            , (AppCompatButton) bindings[20]
            , (AppCompatButton) bindings[14]
            , (AppCompatButton) bindings[24]
            , (AppCompatButton) bindings[9]
            , (AppCompatButton) bindings[10]
            , (AppCompatButton) bindings[11]
            , (AppCompatButton) bindings[12]
            , (AppCompatButton) bindings[13]
            , (AppCompatButton) bindings[15]
            , (AppCompatButton) bindings[16]
            , (AppCompatButton) bindings[17]
            , (AppCompatButton) bindings[18]
            , (AppCompatButton) bindings[28]
            , (AppCompatButton) bindings[29]
            , (TextChangedEditText) bindings[23]
            , (TextChangedEditText) bindings[21]
            , (TextChangedEditText) bindings[19]
            , (ImageButton) bindings[7]
            , (ImageButton) bindings[4]
            , (ImageButton) bindings[5]
            , (ImageButton) bindings[6]
            , (ImageButton) bindings[8]
            , (Switch) bindings[2]
            , (TextView) bindings[3]
            );
        this.layBarTopV = (LayoutBarTopBinding) bindings[1];
        setContainedBinding(this.layBarTopV);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root's tag is cleared, and the id-mapped views keep theirs.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is set on its own. Both masks in executeBindings include it, so the next
                // pass pushes the view model and also loads the title.
                mDirtyFlags = 0x2L;
        }
        layBarTopV.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included bar counts as pending here too.
        if (layBarTopV.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 155 is the only id accepted here, so ids such as 173 and 176, which the settings binding
        // above accepts, return false.
        if (155 == variableId) {
            setViewModel((SharedDataViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SharedDataViewModel ViewModel) {
        // Bit 0 triggers only the view model forward (mask 0x3), not the title load.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        // The owner is forwarded so that the included bar observes with the same lifecycle.
        super.setLifecycleOwner(owner);
        layBarTopV.setLifecycleOwner(owner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is ever registered, so no field callback changes the flags here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setViewModel call made during
            // the pass sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SharedDataViewModel viewModel = mViewModel;
        String androidStringU_set_test = null;
        // Worked example: after setViewModel alone the flags are 0x1, so 0x1 & 0x3 forwards the
        // view model while 0x1 & 0x2 is 0 and the title is not reloaded.
        if ((dirtyFlags & 0x3L) != 0) {
                this.layBarTopV.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x2L) != 0) {
                // The title comes from the string resource u_set_test and is loaded only on a full
                // invalidate, because nothing else marks it dirty. The bar receives it through
                // setTitle.
                androidStringU_set_test = getRoot().getResources().getString(R.string.u_set_test);
                this.layBarTopV.setTitle(androidStringU_set_test);
        }
        // The bar's pending bindings run right after its variables are set, within this same pass.
        ViewDataBinding.executeBindingsOn(layBarTopV);
    }
    // dirty flags: bit 0 view model, bit 1 rebinds everything
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
