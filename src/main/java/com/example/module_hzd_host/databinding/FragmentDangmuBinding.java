/*
 * Holds typed references to the views of the fragment_dangmu layout, including a RainbowTextView
 * from the htextview library, and offers static factories that inflate that layout or attach to an
 * existing view. The inflate and bind variants without a component fetch DataBindingUtil's default
 * component and forward to the variants that take one. Those variants give the layout id to
 * ViewDataBinding, and the concrete subclass it creates supplies each field once through the
 * protected constructor.
 */
package com.example.module_hzd_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.module_hzd_host.R;
import com.hanks.htextview.rainbow.RainbowTextView;

public abstract class FragmentDangmuBinding extends ViewDataBinding {
  @NonNull
  public final Button btBackColor;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final Button btTextColor;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioNormal;

  @NonNull
  public final RadioButton radioRainbow;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final LinearLayout textColorSet;

  /**
   * Typed as the library's RainbowTextView rather than TextView, so that class's own methods can
   * be called without a cast.
   */
  @NonNull
  public final RainbowTextView textRainbow;

  @NonNull
  public final TextView tvFontSize;

  @NonNull
  public final TextView tvZm;

  /**
   * Declared only as View, so callers get just View methods unless they cast.
   */
  @NonNull
  public final View viewBg;

  /**
   * Parameters follow the fields in alphabetical order, from btBackColor to viewBg, not their
   * order in the layout. The subclass must pass all fifteen views in exactly this order, because
   * several neighbouring parameters share a type and a swap would still compile.
   */
  protected FragmentDangmuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btBackColor, Button btSubmit, Button btTextColor, EditText editText,
      ImageView ivTopBg, LinearLayout llSetting, RadioGroup radioGroup, RadioButton radioNormal,
      RadioButton radioRainbow, SeekBar seekBar, LinearLayout textColorSet,
      RainbowTextView textRainbow, TextView tvFontSize, TextView tvZm, View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBackColor = btBackColor;
    this.btSubmit = btSubmit;
    this.btTextColor = btTextColor;
    this.editText = editText;
    this.ivTopBg = ivTopBg;
    this.llSetting = llSetting;
    this.radioGroup = radioGroup;
    this.radioNormal = radioNormal;
    this.radioRainbow = radioRainbow;
    this.seekBar = seekBar;
    this.textColorSet = textColorSet;
    this.textRainbow = textRainbow;
    this.tvFontSize = tvFontSize;
    this.tvZm = tvZm;
    this.viewBg = viewBg;
  }

  @NonNull
  public static FragmentDangmuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
    // inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDangmuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every fragment_dangmu inflation passes through here or the two-argument overload below, with
    // the layout id fixed.
    return ViewDataBinding.<FragmentDangmuBinding>inflateInternal(inflater, R.layout.fragment_dangmu, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDangmuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDangmuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller, typically a fragment returning its view, places
    // the root itself.
    return ViewDataBinding.<FragmentDangmuBinding>inflateInternal(inflater, R.layout.fragment_dangmu, null, false, component);
  }

  public static FragmentDangmuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDangmuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to be the root of a fragment_dangmu layout.
    return (FragmentDangmuBinding)bind(component, view, R.layout.fragment_dangmu);
  }
}
