/*
 * Declares the view references and bindable variables of a film-cut screen for a concrete binding
 * to fill in. The constructor takes twenty-one views by position and stores each in a final field.
 * Title, editable state, theme and view model live in @Bindable fields; title and editable are set
 * through abstract setters a subclass implements. Only getViewModel is implemented here.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel;

public abstract class LayoutActivityFilmCutBinding extends ViewDataBinding {

    @NonNull
    public final Button submitButton;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final CheckBox firstCheckBox;

    @NonNull
    public final CheckBox secondCheckBox;

    @NonNull
    public final CheckBox thirdCheckBox;

    @NonNull
    public final CheckBox fourthCheckBox;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageButton undoButton;

    @NonNull
    public final ImageButton redoButton;

    @NonNull
    public final ImageButton cutButton;

    @NonNull
    public final ImageView previewImage;

    @NonNull
    public final LinearLayout toolbarLayout;

    @NonNull
    public final LinearLayout optionsLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final AppCompatButton confirmButton;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView durationText;

    /**
     * All four variables start null until set; mEditable is a boxed Boolean, so it may stay null
     * as well as be true or false.
     */
    @Bindable
    public String mTitle;
    @Bindable
    public Boolean mEditable;
    @Bindable
    public AppThemeBean mTheme;
    @Bindable
    public SharedDataViewModel mViewModel;

    public LayoutActivityFilmCutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button button2, AppCompatButton filmConfirmButton, ImageButton imageButton4,
        CheckBox optionsCutCheckBox, CheckBox optionsKfcCheckBox, CheckBox optionsMirrorCheckBox,
        CheckBox optionsRevertCheckBox, View view, ImageButton filmCutUndoButton,
        ImageButton filmCutRedoButton, ImageButton filmCutCutButton, ImageView filmCheckImageView,
        LinearLayout filmKfcLayoutToolbar, LinearLayout filmCutKfcLayoutOption,
        LinearLayout filmCutKfcLayoutContent, RelativeLayout layoutActivityFilmCutBottombar,
        TextView filmCutKfcTitle, TextView filmCutKfcLabelHint, AppCompatButton filmCutKfcConfirmButton,
        TextView filmCutKfcLabelTime, TextView filmCutKfcLabelLength) {
        // _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from
        // it.
        super(_bindingComponent, _root, _localFieldCount);
        // Assignment is purely positional, so a subclass must pass views in exactly this parameter
        // order. For example, the second argument, filmConfirmButton, becomes actionButton, and
        // the sixteenth, layoutActivityFilmCutBottombar, becomes headerLayout.
        this.submitButton = button2;
        this.actionButton = filmConfirmButton;
        this.closeButton = imageButton4;
        this.firstCheckBox = optionsCutCheckBox;
        this.secondCheckBox = optionsKfcCheckBox;
        this.thirdCheckBox = optionsMirrorCheckBox;
        this.fourthCheckBox = optionsRevertCheckBox;
        this.divider = view;
        this.undoButton = filmCutUndoButton;
        this.redoButton = filmCutRedoButton;
        this.cutButton = filmCutCutButton;
        this.previewImage = filmCheckImageView;
        this.toolbarLayout = filmKfcLayoutToolbar;
        this.optionsLayout = filmCutKfcLayoutOption;
        this.contentLayout = filmCutKfcLayoutContent;
        this.headerLayout = layoutActivityFilmCutBottombar;
        this.titleText = filmCutKfcTitle;
        this.hintText = filmCutKfcLabelHint;
        this.confirmButton = filmCutKfcConfirmButton;
        this.timeText = filmCutKfcLabelTime;
        this.durationText = filmCutKfcLabelLength;
    }

    /**
     * Declared without a body; the concrete binding decides how the value reaches mTitle and when
     * views update.
     */
    public abstract void setTitle(@Nullable String title);

    /**
     * Takes a boxed Boolean, so null is accepted alongside true and false.
     */
    public abstract void setEditable(@Nullable Boolean editable);

    /**
     * Getter for the property <code>viewModel</code>.
     * @return viewModel, or {@code null} if viewModel has not been set.
     */
    @Nullable
    public SharedDataViewModel getViewModel() {
        return mViewModel;
    }
}
