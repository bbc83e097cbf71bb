/*
 * Adds nothing to BaseDataBindingAdapter; subclasses still supply the item layout and the binding
 * variable id.
 */
package cn.obdavo.blecutter.base;

import androidx.databinding.ViewDataBinding;

public abstract class BaseDataBindingAbsAdapter <D, T extends ViewDataBinding> extends BaseDataBindingAdapter<D, T> {
}
