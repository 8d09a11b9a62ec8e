/*
 * Exposes twenty-four views of the activity_new_add_presets layout as final typed fields. Among
 * them are a Toolbar, an EditText, six TextViews, two SeekBars, five RecyclerViews, two CardViews,
 * two CircleImageViews and several container layouts. The constructor stores each view argument in
 * the field of the same name. The static inflate and bind overloads create instances through the
 * data binding library using the layout id, supplying DataBindingUtil.getDefaultComponent() where
 * no component is passed.
 */
package com.talronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talronia.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Typed handle on the activity_new_add_presets layout: the preset form and the bottom sheet of rooms and their devices.
 */
public abstract class ActivityNewAddPresetsBinding extends ViewDataBinding {

  @NonNull
  public final EditText addNewPresetNameEditText;

  @NonNull
  public final Toolbar addPresetToolbarID;

  @NonNull
  public final TextView addPresetToolbarTextID;

  @NonNull
  public final TextView addRoomToPreset;

  /**
   * One of two SeekBars; thermostatPresetSeekbar is the other, and the constructor tells them
   * apart only by position.
   */
  @NonNull
  public final SeekBar allDevicesPresetSeekbar;

  /**
   * The LinearLayout registered under the id bottom_sheet; its field name drops the underscore.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final RecyclerView bottomSheetRecyclerView;

  @NonNull
  public final TextView bottomSheetTitleText;

  @NonNull
  public final CardView cardDoorPreset;

  @NonNull
  public final CardView cardThermostatPreset;

  @NonNull
  public final CircleImageView clearPresetDoor;

  @NonNull
  public final CircleImageView clearPresetThermostat;

  @NonNull
  public final RelativeLayout doorLockLayout;

  @NonNull
  public final TextView doorPresetStateText;

  @NonNull
  public final RecyclerView lightRecyclerView;

  @NonNull
  public final RecyclerView presetRoomFanRecyclerPreview;

  @NonNull
  public final RecyclerView presetRoomRecyclerPreview;

  @NonNull
  public final RecyclerView presetRoomSocketRecyclerPreview;

  @NonNull
  public final LinearLayout roomDevicesLayout;

  @NonNull
  public final RelativeLayout roomLayout;

  @NonNull
  public final TextView savePresets;

  @NonNull
  public final RelativeLayout thermostatLayout;

  @NonNull
  public final SeekBar thermostatPresetSeekbar;

  @NonNull
  public final TextView thermostatPresetText;

  /**
   * Twenty-four positional parameters in alphabetical order, many of them sharing a type, such as
   * six TextViews and five RecyclerViews. A subclass that passes two same-typed views in swapped
   * places compiles and runs with the fields pointing at the wrong views.
   */
  protected ActivityNewAddPresetsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      EditText addNewPresetNameEditText,
      Toolbar addPresetToolbarID,
      TextView addPresetToolbarTextID,
      TextView addRoomToPreset,
      SeekBar allDevicesPresetSeekbar,
      LinearLayout bottomSheet,
      RecyclerView bottomSheetRecyclerView,
      TextView bottomSheetTitleText,
      CardView cardDoorPreset,
      CardView cardThermostatPreset,
      CircleImageView clearPresetDoor,
      CircleImageView clearPresetThermostat,
      RelativeLayout doorLockLayout,
      TextView doorPresetStateText,
      RecyclerView lightRecyclerView,
      RecyclerView presetRoomFanRecyclerPreview,
      RecyclerView presetRoomRecyclerPreview,
      RecyclerView presetRoomSocketRecyclerPreview,
      LinearLayout roomDevicesLayout,
      RelativeLayout roomLayout,
      TextView savePresets,
      RelativeLayout thermostatLayout,
      SeekBar thermostatPresetSeekbar,
      TextView thermostatPresetText) {
    // _localFieldCount goes to the base class before any field is set. The fields are final, so
    // each must be assigned exactly once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.addNewPresetNameEditText = addNewPresetNameEditText;
    this.addPresetToolbarID = addPresetToolbarID;
    this.addPresetToolbarTextID = addPresetToolbarTextID;
    this.addRoomToPreset = addRoomToPreset;
    this.allDevicesPresetSeekbar = allDevicesPresetSeekbar;
    this.bottomSheet = bottomSheet;
    this.bottomSheetRecyclerView = bottomSheetRecyclerView;
    this.bottomSheetTitleText = bottomSheetTitleText;
    this.cardDoorPreset = cardDoorPreset;
    this.cardThermostatPreset = cardThermostatPreset;
    this.clearPresetDoor = clearPresetDoor;
    this.clearPresetThermostat = clearPresetThermostat;
    this.doorLockLayout = doorLockLayout;
    this.doorPresetStateText = doorPresetStateText;
    this.lightRecyclerView = lightRecyclerView;
    this.presetRoomFanRecyclerPreview = presetRoomFanRecyclerPreview;
    this.presetRoomRecyclerPreview = presetRoomRecyclerPreview;
    this.presetRoomSocketRecyclerPreview = presetRoomSocketRecyclerPreview;
    this.roomDevicesLayout = roomDevicesLayout;
    this.roomLayout = roomLayout;
    this.savePresets = savePresets;
    this.thermostatLayout = thermostatLayout;
    this.thermostatPresetSeekbar = thermostatPresetSeekbar;
    this.thermostatPresetText = thermostatPresetText;
  }

  @NonNull
  public static ActivityNewAddPresetsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and delegates. With attachToRoot false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewAddPresetsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // No type argument is given, so this cast narrows the library's result and throws
    // ClassCastException if the layout maps to another class.
    return ((ActivityNewAddPresetsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_new_add_presets, root, attachToRoot, bindingComponent));
  }

  @NonNull
  public static ActivityNewAddPresetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewAddPresetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Detached inflation with a null parent and no attach, so the root element's XML layout
    // parameters are not applied yet.
    return ((ActivityNewAddPresetsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_new_add_presets, null, false, bindingComponent));
  }

  public static ActivityNewAddPresetsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNewAddPresetsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Binds a view already inflated from activity_new_add_presets; the layout id chooses the
    // binding class.
    return ((ActivityNewAddPresetsBinding)bind(bindingComponent, view, R.layout.activity_new_add_presets));
  }
}
