/*
 * Gives editor fragments a cached handle on their EditImageActivity host. getEditActivity casts
 * and stores it once, and onActivityCreated calls it so subclasses can read the field afterwards.
 */
package cn.obdavo.blecutter.imageeditlibrary.editimage.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.obdavo.blecutter.imageeditlibrary.editimage.EditImageActivity;

/**
 * Editor基类fragment。 用来给{@link EditImageActivity} 提供统一的调用方法.
 */
public abstract class BaseEditFragment extends Fragment {

    public EditImageActivity editImageActivity;

    /**
     * The cast runs only while the field is null, so later calls reuse the stored activity.
     */
    public EditImageActivity getEditActivity() {
        if (editImageActivity == null) {
            editImageActivity = ((EditImageActivity) getActivity());
        }
        return editImageActivity;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getEditActivity();

    }

}
