/*
 * Bottom menu of the image editor, where each button forwards to one EditImageActivity action.
 * onActivityCreated caches the activity and only then makes this fragment the click listener of
 * five buttons, so editImageActivity is set before any click arrives. onClick finds the tapped
 * button by comparing it by identity with the binding's views. The export button chooses between
 * two export modes based on the selected entry's print code.
 */
package cn.obdavo.blecutter.imageeditlibrary.editimage.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.base.BaseDataBindingFragment;
import cn.obdavo.blecutter.databinding.FragmentEditMainMenuBinding;
import cn.obdavo.blecutter.imageeditlibrary.editimage.EditImageActivity;
import cn.obdavo.blecutter.test.R;

/**
 * 主菜单Fragment
 */
public class MainMenuFragment extends BaseDataBindingFragment<FragmentEditMainMenuBinding> implements View.OnClickListener {
    public static final String TAG = MainMenuFragment.class.getName();
    public EditImageActivity editImageActivity;
    public View rootView;

    public EditImageActivity getEditImageActivity() {
        if (editImageActivity == null) {
            editImageActivity = ((EditImageActivity) getActivity());
        }
        return editImageActivity;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_edit_main_menu;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The theme is applied after super.onCreateView, and the inflated root it returned is what
        // this method hands back.
        getBinding().setAppTheme(MApp.appTheme);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getEditImageActivity();
        getBinding().selectPictureButton.setOnClickListener(this);
        getBinding().panelOneButton.setOnClickListener(this);
        getBinding().panelFiveButton.setOnClickListener(this);
        getBinding().clearButton.setOnClickListener(this);
        getBinding().exportButton.setOnClickListener(this);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onClick(View v) {
        // Views are compared by reference; a view not bound here falls through every branch and
        // does nothing.
        if (v == getBinding().panelOneButton) {
            openPanelOne();
        } else if (v == getBinding().selectPictureButton) {
            openDrawer();
        } else if (v == getBinding().panelFiveButton) {
            openPanelFive();
        } else if (v == getBinding().clearButton) {
            openEditAction();
        } else if (v == getBinding().exportButton) {
            // Looks up printCodes at selectedIndex. Code "3" exports with mode 1, and any other
            // code exports with mode 0.
            if (editImageActivity.printCodes.get(editImageActivity.selectedIndex).equals("3")) {
                openPanelOneAlt();
            } else {
                openPanelZero();
            }
        }
    }

    /**
     * Export with mode 0, the path for every print code other than "3".
     */
    public final void openPanelZero() {
        editImageActivity.onExportRequested(0);
    }

    public final void openPanelOne() {
        editImageActivity.showPageForType(1);
    }


    public final void openPanelFive() {
        editImageActivity.showPageForType(5);
    }

    /**
     * Reached from the clear button; asks the activity to run clearUserPanel.
     */
    public final void openEditAction() {
        editImageActivity.clearUserPanel();
    }

    /**
     * Export with mode 1, used only when the selected print code is "3".
     */
    public final void openPanelOneAlt() {
        editImageActivity.onExportRequested(1);
    }

    public final void openDrawer() {
        editImageActivity.openPictureSelector();
    }

}
