/*
 * Exposes four text views of the thermostat layout as public final fields, set once in the
 * constructor, along with inflate and bind entry points. The inflate overloads without a component
 * use DataBindingUtil.getDefaultComponent, and the ones without a parent use null and false. All
 * of them end in DataBindingUtil.inflate with fragment_new_thermostat, and bind goes through the
 * base class lookup for the same layout id.
 */
package com.talronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talronia.R;

/**
 * Typed handle on the fragment_new_thermostat layout: the thermostat, its mode and temperatures.
 */
public abstract class FragmentNewThermostatBinding extends ViewDataBinding {

  @NonNull
  public final TextView thermostatCurrentTemperatureText;

  @NonNull
  public final TextView thermostatModeText;

  @NonNull
  public final TextView thermostatNameText;

  @NonNull
  public final TextView thermostatTargetTemperatureText;

  /**
   * Parameters are alphabetical: current temperature, mode, name, target temperature. A subclass
   * that passes these same-typed TextViews in another order still compiles but puts each view in
   * the wrong field.
   */
  protected FragmentNewThermostatBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView thermostatCurrentTemperatureText,
      TextView thermostatModeText,
      TextView thermostatNameText,
      TextView thermostatTargetTemperatureText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thermostatCurrentTemperatureText = thermostatCurrentTemperatureText;
    this.thermostatModeText = thermostatModeText;
    this.thermostatNameText = thermostatNameText;
    this.thermostatTargetTemperatureText = thermostatTargetTemperatureText;
  }

  @NonNull
  public static FragmentNewThermostatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewThermostatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only because DataBindingUtil creates the binding class registered for
    // fragment_new_thermostat.
    return ((FragmentNewThermostatBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_new_thermostat, root, attachToRoot, bindingComponent));
  }

  @NonNull
  public static FragmentNewThermostatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewThermostatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent, the result is detached and the layout_ attributes on its root are
    // ignored.
    return ((FragmentNewThermostatBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_new_thermostat, null, false, bindingComponent));
  }

  /**
   * Expects a view inflated from fragment_new_thermostat. Any other view makes the lookup or the
   * cast fail.
   */
  public static FragmentNewThermostatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentNewThermostatBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return ((FragmentNewThermostatBinding)bind(bindingComponent, view, R.layout.fragment_new_thermostat));
  }
}
