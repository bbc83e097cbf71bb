/*
 * Binds one recognize-result list item to its views. It maps three view ids to slots in a bindings
 * array and hands those views to the base binding, keeping the root layout itself. It tracks
 * pending work in a single dirty-flag word. Setting the TypeThree variable only stores it, and
 * executeBindings only clears the flags, so this binding never writes values into the views.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.obdavo.blecutter.test.R;

public class ItemRecognizeResultBindingImpl extends ItemRecognizeResultBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to the slot that mapBindings fills in the bindings array: tv_index to 1,
        // tv_typena to 2 and tv_img to 3. Slot 0 is left for the root layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_index, 1);
        sViewsWithIds.put(R.id.tv_typena, 2);
        sViewsWithIds.put(R.id.tv_img, 3);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public ItemRecognizeResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are needed: the root plus the three views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemRecognizeResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag this binding sets. hasPendingBindings reports true until
                // executeBindings resets the word to 0.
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
        // 99 is the id of the TypeThree variable. Any other id leaves the binding unchanged and
        // returns false, meaning the id was not handled.
        if (99 == variableId) {
            setTypeThree((cn.obdavo.blecutter.data.bean.TypeThreeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTypeThree(@Nullable cn.obdavo.blecutter.data.bean.TypeThreeBean TypeThree) {
        // Unlike the setters in the other bindings, this one sets no dirty flag and requests no
        // rebind. It also registers no observer, which fits onFieldChange always returning false.
        this.mTypeThree = TypeThree;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
