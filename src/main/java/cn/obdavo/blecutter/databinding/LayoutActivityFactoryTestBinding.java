/*
 * Holds direct references to a layout's views: nineteen AppCompatButtons, three
 * TextChangedEditText fields, five ImageButtons, one Switch and one TextView, plus a single
 * @Bindable SharedDataViewModel. The constructor only hands the binding component, root and local
 * field count to ViewDataBinding and stores each view. An implementing subclass takes the views
 * from its bindings array and does all of the binding work.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel;
import cn.obdavo.blecutter.view.TextChangedEditText;

public abstract class LayoutActivityFactoryTestBinding extends ViewDataBinding {
  /**
   * All nineteen buttons come from the id table in the implementing class, in slots 9 to 30 except
   * 19, 21 and 23, which belong to the edit fields.
   */
  @NonNull
  public final AppCompatButton adbButton;

  @NonNull
  public final AppCompatButton databaseDeleteButton;

  @NonNull
  public final AppCompatButton downloadDataButton;

  @NonNull
  public final AppCompatButton fileDeleteButton;

  @NonNull
  public final AppCompatButton machineQrButton;

  @NonNull
  public final AppCompatButton openWebButton;

  @NonNull
  public final AppCompatButton rgbButton;

  @NonNull
  public final AppCompatButton sendButton;

  @NonNull
  public final AppCompatButton test1Button;

  @NonNull
  public final AppCompatButton test2Button;

  @NonNull
  public final AppCompatButton test3Button;

  @NonNull
  public final AppCompatButton test4Button;

  @NonNull
  public final AppCompatButton test5Button;

  @NonNull
  public final AppCompatButton test6Button;

  @NonNull
  public final AppCompatButton test7Button;

  @NonNull
  public final AppCompatButton test8Button;

  @NonNull
  public final AppCompatButton test9Button;

  @NonNull
  public final AppCompatButton testScreenButton;

  @NonNull
  public final AppCompatButton themeButton;

  /**
   * The three edit fields come from slots 23, 21 and 19, whose ids are et_cmd, et_download_ip and
   * et_web_url.
   */
  @NonNull
  public final TextChangedEditText cmdEditText;

  @NonNull
  public final TextChangedEditText downloadIpEditText;

  @NonNull
  public final TextChangedEditText webUrlEditText;

  /**
   * The five image buttons fill slots 4 to 8: before, left, right, after and square.
   */
  @NonNull
  public final ImageButton afterImageButton;

  @NonNull
  public final ImageButton beforeImageButton;

  @NonNull
  public final ImageButton leftImageButton;

  @NonNull
  public final ImageButton rightImageButton;

  @NonNull
  public final ImageButton squareImageButton;

  /**
   * The switch and the text view are slots 2 and 3, with ids sw_url and tv_url.
   */
  @NonNull
  public final Switch urlSwitch;

  @NonNull
  public final TextView urlTextView;

  /**
   * The implementing class's executeBindings reads this field and forwards it to the included top
   * bar. Assigning the field directly marks nothing dirty, so setViewModel is the path that
   * schedules a rebind.
   */
  @Bindable
  public SharedDataViewModel mViewModel;

  /**
   * The parameter order is fixed and must match the casts in the implementing constructor. For
   * example, that constructor passes bindings[30], the view with id bt_adb, as adbButton.
   */
  public LayoutActivityFactoryTestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton adbButton, AppCompatButton databaseDeleteButton,
      AppCompatButton downloadDataButton, AppCompatButton fileDeleteButton,
      AppCompatButton machineQrButton, AppCompatButton openWebButton, AppCompatButton rgbButton,
      AppCompatButton sendButton, AppCompatButton test1Button, AppCompatButton test2Button,
      AppCompatButton test3Button, AppCompatButton test4Button, AppCompatButton test5Button,
      AppCompatButton test6Button, AppCompatButton test7Button, AppCompatButton test8Button,
      AppCompatButton test9Button, AppCompatButton testScreenButton, AppCompatButton themeButton,
      TextChangedEditText cmdEditText, TextChangedEditText downloadIpEditText,
      TextChangedEditText webUrlEditText, ImageButton afterImageButton,
      ImageButton beforeImageButton, ImageButton leftImageButton, ImageButton rightImageButton,
      ImageButton squareImageButton, Switch urlSwitch, TextView urlTextView) {
    // _localFieldCount tells the base class how many observable fields will be registered, and the
    // implementing class passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.adbButton = adbButton;
    this.databaseDeleteButton = databaseDeleteButton;
    this.downloadDataButton = downloadDataButton;
    this.fileDeleteButton = fileDeleteButton;
    this.machineQrButton = machineQrButton;
    this.openWebButton = openWebButton;
    this.rgbButton = rgbButton;
    this.sendButton = sendButton;
    this.test1Button = test1Button;
    this.test2Button = test2Button;
    this.test3Button = test3Button;
    this.test4Button = test4Button;
    this.test5Button = test5Button;
    this.test6Button = test6Button;
    this.test7Button = test7Button;
    this.test8Button = test8Button;
    this.test9Button = test9Button;
    this.testScreenButton = testScreenButton;
    this.themeButton = themeButton;
    this.cmdEditText = cmdEditText;
    this.downloadIpEditText = downloadIpEditText;
    this.webUrlEditText = webUrlEditText;
    this.afterImageButton = afterImageButton;
    this.beforeImageButton = beforeImageButton;
    this.leftImageButton = leftImageButton;
    this.rightImageButton = rightImageButton;
    this.squareImageButton = squareImageButton;
    this.urlSwitch = urlSwitch;
    this.urlTextView = urlTextView;
  }
}
