/*
 * Holds final references to a layout's header, buttons, image buttons, preset buttons, row
 * layouts, spinner, switches, edit text and title text, plus two bindable variable fields: a theme
 * bean and a shared view model. The single constructor forwards the binding component, root view
 * and observed-field count to ViewDataBinding, then stores each view argument in the field of the
 * same name. The class is abstract and declares no setters or binding logic. Theme or view model
 * values therefore reach these views only through a subclass that writes the two variables and
 * applies them.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel;
import cn.obdavo.blecutter.view.TextChangedEditText;

public abstract class LayoutActivityMachineConfigBinding extends ViewDataBinding {

    /**
     * Public and not final, with no setter here, so it starts null and changes only when a
     * subclass or caller assigns it; nothing in this class reads it.
     */
    @Bindable
    public AppThemeBean mAppTheme;
    /**
     * Like mAppTheme, it starts null and is never read or written by this class itself.
     */
    @Bindable
    public SharedDataViewModel mViewModel;
    @NonNull
    public final android.widget.LinearLayout headerLayout;
    @NonNull
    public final android.widget.ImageButton backButton;
    @NonNull
    public final android.widget.ImageButton helpButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton saveButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton resetButton;
    @NonNull
    public final android.widget.ImageButton addButton;
    @NonNull
    public final android.widget.ImageButton deleteButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton confirmButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton cancelButton;
    @NonNull
    public final android.widget.ImageButton moveUpButton;
    @NonNull
    public final android.widget.ImageButton moveDownButton;
    @NonNull
    public final TextChangedEditText nameEditText;
    /**
     * There are thirteen preset buttons of one type, and their order in the constructor signature
     * follows their numbering from 1 to 13.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton presetButton1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton presetButton2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton presetButton3;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton presetButton4;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton presetButton5;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton presetButton6;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton presetButton7;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton presetButton8;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton presetButton9;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton presetButton10;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton presetButton11;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton presetButton12;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton presetButton13;
    /**
     * The four row layouts come after the preset buttons in the parameter list and before the
     * spinner and the nine switches.
     */
    @NonNull
    public final android.widget.LinearLayout rowLayout1;
    @NonNull
    public final android.widget.LinearLayout rowLayout2;
    @NonNull
    public final android.widget.LinearLayout rowLayout3;
    @NonNull
    public final android.widget.LinearLayout rowLayout4;
    @NonNull
    public final androidx.appcompat.widget.AppCompatSpinner modeSpinner;
    /**
     * The nine option switches share one type and sit in order from 1 to 9 in both the fields and
     * the constructor.
     */
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat optionSwitch1;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat optionSwitch2;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat optionSwitch3;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat optionSwitch4;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat optionSwitch5;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat optionSwitch6;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat optionSwitch7;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat optionSwitch8;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat optionSwitch9;
    @NonNull
    public final android.widget.TextView titleText;

    /**
     * Parameters are matched by position only, and many share a type, with seventeen
     * AppCompatButton and six ImageButton among them. A caller that swaps two of them still
     * compiles but stores each view in the wrong field.
     */
    public LayoutActivityMachineConfigBinding(Object bindingComponent, View root,int localFieldCount
          , android.widget.LinearLayout headerLayout
          , android.widget.ImageButton backButton
          , android.widget.ImageButton helpButton
          , androidx.appcompat.widget.AppCompatButton saveButton
          , androidx.appcompat.widget.AppCompatButton resetButton
          , android.widget.ImageButton addButton
          , android.widget.ImageButton deleteButton
          , androidx.appcompat.widget.AppCompatButton confirmButton
          , androidx.appcompat.widget.AppCompatButton cancelButton
          , android.widget.ImageButton moveUpButton
          , android.widget.ImageButton moveDownButton
          , TextChangedEditText nameEditText
          , androidx.appcompat.widget.AppCompatButton presetButton1
          , androidx.appcompat.widget.AppCompatButton presetButton2
          , androidx.appcompat.widget.AppCompatButton presetButton3
          , androidx.appcompat.widget.AppCompatButton presetButton4
          , androidx.appcompat.widget.AppCompatButton presetButton5
          , androidx.appcompat.widget.AppCompatButton presetButton6
          , androidx.appcompat.widget.AppCompatButton presetButton7
          , androidx.appcompat.widget.AppCompatButton presetButton8
          , androidx.appcompat.widget.AppCompatButton presetButton9
          , androidx.appcompat.widget.AppCompatButton presetButton10
          , androidx.appcompat.widget.AppCompatButton presetButton11
          , androidx.appcompat.widget.AppCompatButton presetButton12
          , androidx.appcompat.widget.AppCompatButton presetButton13
          , android.widget.LinearLayout rowLayout1
          , android.widget.LinearLayout rowLayout2
          , android.widget.LinearLayout rowLayout3
          , android.widget.LinearLayout rowLayout4
          , androidx.appcompat.widget.AppCompatSpinner modeSpinner
          , androidx.appcompat.widget.SwitchCompat optionSwitch1
          , androidx.appcompat.widget.SwitchCompat optionSwitch2
          , androidx.appcompat.widget.SwitchCompat optionSwitch3
          , androidx.appcompat.widget.SwitchCompat optionSwitch4
          , androidx.appcompat.widget.SwitchCompat optionSwitch5
          , androidx.appcompat.widget.SwitchCompat optionSwitch6
          , androidx.appcompat.widget.SwitchCompat optionSwitch7
          , androidx.appcompat.widget.SwitchCompat optionSwitch8
          , androidx.appcompat.widget.SwitchCompat optionSwitch9
          , android.widget.TextView titleText
        ) {
        // localFieldCount goes to the base class unchanged. It sizes the table of observed
        // objects, so a subclass passes the number of slots it later registers with
        // updateRegistration.
        super(bindingComponent, root, localFieldCount);
        // Each line copies a reference rather than the view, so the fields point at exactly the
        // view objects the caller passed in.
        this.headerLayout = headerLayout;
        this.backButton = backButton;
        this.helpButton = helpButton;
        this.saveButton = saveButton;
        this.resetButton = resetButton;
        this.addButton = addButton;
        this.deleteButton = deleteButton;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.moveUpButton = moveUpButton;
        this.moveDownButton = moveDownButton;
        this.nameEditText = nameEditText;
        this.presetButton1 = presetButton1;
        this.presetButton2 = presetButton2;
        this.presetButton3 = presetButton3;
        this.presetButton4 = presetButton4;
        this.presetButton5 = presetButton5;
        this.presetButton6 = presetButton6;
        this.presetButton7 = presetButton7;
        this.presetButton8 = presetButton8;
        this.presetButton9 = presetButton9;
        this.presetButton10 = presetButton10;
        this.presetButton11 = presetButton11;
        this.presetButton12 = presetButton12;
        this.presetButton13 = presetButton13;
        this.rowLayout1 = rowLayout1;
        this.rowLayout2 = rowLayout2;
        this.rowLayout3 = rowLayout3;
        this.rowLayout4 = rowLayout4;
        this.modeSpinner = modeSpinner;
        this.optionSwitch1 = optionSwitch1;
        this.optionSwitch2 = optionSwitch2;
        this.optionSwitch3 = optionSwitch3;
        this.optionSwitch4 = optionSwitch4;
        this.optionSwitch5 = optionSwitch5;
        this.optionSwitch6 = optionSwitch6;
        this.optionSwitch7 = optionSwitch7;
        this.optionSwitch8 = optionSwitch8;
        this.optionSwitch9 = optionSwitch9;
        // titleText is both the last parameter and the last assignment. Adding a view means
        // extending the signature, the fields and this list together, keeping every caller's
        // argument order in step.
        this.titleText = titleText;
    }
}
