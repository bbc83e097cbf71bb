/*
 * Binds one row whose root LinearLayout holds an image view and a text view, both found by id
 * rather than by expression. A part bean can be set through setPart or through setVariable with id
 * 99. Each set stores the value, raises a dirty bit and asks for a rebind, and executeBindings
 * takes the bits and clears them. The constructor maps the three views, clears the root's tag,
 * tags the root with this binding and then calls invalidateAll, so the first pass runs.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.obdavo.blecutter.test.R;

/**
 * One history/favourite part: its image and name. CutHistoryAdapter and HistoryBannerAdapter fill
 * both.
 */
public class ItemBannerHistoryFilmBindingImpl extends ItemBannerHistoryFilmBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets null for them.
        sIncludes = null;
        // Views without expressions are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // The value is the slot in the bindings array: the image goes to slot 1 and the text to
        // slot 2, while slot 0 holds the root that the constructor reads.
        sViewsWithIds.put(R.id.iv_attfile, 1);
        sViewsWithIds.put(R.id.tv_partna, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ItemBannerHistoryFilmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the length of the bindings array: the root plus the two views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemBannerHistoryFilmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed here, so only setPart marks the part dirty.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the full-refresh bit 0x2, one above the part's 0x1, rather than or-ing
                // it into the flags.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean a set or an invalidate that executeBindings has not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (99 == variableId) {
            setPart((cn.obdavo.blecutter.data.bean.dbBean.PartListBean) variable);
        }
        else {
            // Any other id returns false, which tells the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPart(@Nullable cn.obdavo.blecutter.data.bean.dbBean.PartListBean part) {
        // The field is written before the bit is set, so a rebind started by the bit reads the new
        // part.
        this.mPart = part;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(99);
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
            // Reading and zeroing under the lock means a set that races with this pass raises its
            // bit again for the next pass, so the bit is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.obdavo.blecutter.data.bean.dbBean.PartListBean part = mPart;
    }
    // dirty flags: one bit per variable, the highest bit for invalidateAll
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
