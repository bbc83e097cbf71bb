/*
 * Holds an icon view, two text views and a bindable TypeThreeBean for a list row. No setter is
 * declared here. The constructor only stores the three views in the order given, which must match
 * the order a subclass extracts them.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.TypeThreeBean;

public abstract class ItemRecognizeResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  public TypeThreeBean mTypeThree;

  public ItemRecognizeResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
