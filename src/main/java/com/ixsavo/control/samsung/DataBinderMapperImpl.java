/*
 * Turns inflated layout views into their generated binding objects for the twenty layouts listed
 * here. getDataBinder maps a layout resource id to a local code from 1 to 20 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the expected
 * "layout/<name>_0" string before building the matching binding class. getLayoutId runs the
 * reverse path, from tag string to resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString names binding ids through InnerBrLookup. Unknown layouts yield null or 0,
 * and collectDependencies returns the base adapters mapper as the one dependency.
 */
package com.ixsavo.control.samsung;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixsavo.control.samsung.databinding.ActivityAdsLandingBindingImpl;
import com.ixsavo.control.samsung.databinding.ActivityDevicePickerBindingImpl;
import com.ixsavo.control.samsung.databinding.ActivityGuideOneBindingImpl;
import com.ixsavo.control.samsung.databinding.ActivityGuideThreeBindingImpl;
import com.ixsavo.control.samsung.databinding.ActivityGuideTwoBindingImpl;
import com.ixsavo.control.samsung.databinding.ActivityIrRemoteControlBindingImpl;
import com.ixsavo.control.samsung.databinding.ActivityIrStartBindingImpl;
import com.ixsavo.control.samsung.databinding.ActivityListPhoneBindingImpl;
import com.ixsavo.control.samsung.databinding.ActivityMainBindingImpl;
import com.ixsavo.control.samsung.databinding.ActivityMoreToolsBindingImpl;
import com.ixsavo.control.samsung.databinding.ActivityNoAdsLandingBindingImpl;
import com.ixsavo.control.samsung.databinding.ActivitySettingsBindingImpl;
import com.ixsavo.control.samsung.databinding.ActivityStartBindingImpl;
import com.ixsavo.control.samsung.databinding.ActivityWebviewBindingImpl;
import com.ixsavo.control.samsung.databinding.FragmentAppBindingImpl;
import com.ixsavo.control.samsung.databinding.FragmentControlBindingImpl;
import com.ixsavo.control.samsung.databinding.FragmentNumpadBindingImpl;
import com.ixsavo.control.samsung.databinding.PremiumToolbarBindingImpl;
import com.ixsavo.control.samsung.databinding.StartToolbarBindingImpl;
import com.ixsavo.control.samsung.databinding.ToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYADSLANDING = 1;

  private static final int LAYOUT_ACTIVITYDEVICEPICKER = 2;

  private static final int LAYOUT_ACTIVITYGUIDEONE = 3;

  private static final int LAYOUT_ACTIVITYGUIDETHREE = 4;

  private static final int LAYOUT_ACTIVITYGUIDETWO = 5;

  private static final int LAYOUT_ACTIVITYIRREMOTECONTROL = 6;

  private static final int LAYOUT_ACTIVITYIRSTART = 7;

  private static final int LAYOUT_ACTIVITYLISTPHONE = 8;

  private static final int LAYOUT_ACTIVITYMAIN = 9;

  private static final int LAYOUT_ACTIVITYMORETOOLS = 10;

  private static final int LAYOUT_ACTIVITYNOADSLANDING = 11;

  private static final int LAYOUT_ACTIVITYSETTINGS = 12;

  private static final int LAYOUT_ACTIVITYSTART = 13;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 14;

  private static final int LAYOUT_FRAGMENTAPP = 15;

  private static final int LAYOUT_FRAGMENTCONTROL = 16;

  private static final int LAYOUT_FRAGMENTNUMPAD = 17;

  private static final int LAYOUT_PREMIUMTOOLBAR = 18;

  private static final int LAYOUT_STARTTOOLBAR = 19;

  private static final int LAYOUT_TOOLBAR = 20;

  /**
   * Maps each layout resource id to its local code; the capacity of 20 equals the number of
   * entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Adding a layout takes four edits: a new constant, an entry here, a case in the switch and a
    // tag entry in InnerLayoutIdLookup. If the entry here is missing, getDataBinder returns null.
    // If the case is missing, the switch falls through to null. If the tag entry is missing,
    // getLayoutId gives 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ads_landing, LAYOUT_ACTIVITYADSLANDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_picker, LAYOUT_ACTIVITYDEVICEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide_one, LAYOUT_ACTIVITYGUIDEONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide_three, LAYOUT_ACTIVITYGUIDETHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide_two, LAYOUT_ACTIVITYGUIDETWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ir_remote_control, LAYOUT_ACTIVITYIRREMOTECONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ir_start, LAYOUT_ACTIVITYIRSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list_phone, LAYOUT_ACTIVITYLISTPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more_tools, LAYOUT_ACTIVITYMORETOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_no_ads_landing, LAYOUT_ACTIVITYNOADSLANDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start, LAYOUT_ACTIVITYSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app, LAYOUT_FRAGMENTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_control, LAYOUT_FRAGMENTCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_numpad, LAYOUT_FRAGMENTNUMPAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.premium_toolbar, LAYOUT_PREMIUMTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.start_toolbar, LAYOUT_STARTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar, LAYOUT_TOOLBAR);
  }

  /**
   * For an id outside the table it returns null. For a known layout it either builds the binding
   * or throws, when the root has no tag or the wrong one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: an id never put in the static block gives 0, fails the > 0 test and reaches the
    // final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only from the view passed in, so that view must be the layout's root
      // carrying the "layout/<name>_0" string.
      final Object tag = view.getTag();
      // A null tag throws before the switch, so no binding constructor ever sees an untagged view.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADSLANDING: {
          // Calling equals on the constant means a tag that is not exactly this String simply
          // fails the match. The mismatch then throws an IllegalArgumentException showing the tag
          // received.
          if ("layout/activity_ads_landing_0".equals(tag)) {
            return new ActivityAdsLandingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ads_landing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEPICKER: {
          if ("layout/activity_device_picker_0".equals(tag)) {
            return new ActivityDevicePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDEONE: {
          if ("layout/activity_guide_one_0".equals(tag)) {
            return new ActivityGuideOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide_one is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDETHREE: {
          if ("layout/activity_guide_three_0".equals(tag)) {
            return new ActivityGuideThreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide_three is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDETWO: {
          if ("layout/activity_guide_two_0".equals(tag)) {
            return new ActivityGuideTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide_two is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIRREMOTECONTROL: {
          if ("layout/activity_ir_remote_control_0".equals(tag)) {
            return new ActivityIrRemoteControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ir_remote_control is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIRSTART: {
          if ("layout/activity_ir_start_0".equals(tag)) {
            return new ActivityIrStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ir_start is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLISTPHONE: {
          if ("layout/activity_list_phone_0".equals(tag)) {
            return new ActivityListPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_list_phone is invalid. Received: " + tag);
        }
        // Example: activity_main maps to code 9 and lands here. A root tagged
        // "layout/activity_main_0" yields ActivityMainBindingImpl, while "layout/activity_main_1"
        // throws.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMORETOOLS: {
          if ("layout/activity_more_tools_0".equals(tag)) {
            return new ActivityMoreToolsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_more_tools is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOADSLANDING: {
          if ("layout/activity_no_ads_landing_0".equals(tag)) {
            return new ActivityNoAdsLandingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_no_ads_landing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTART: {
          if ("layout/activity_start_0".equals(tag)) {
            return new ActivityStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPP: {
          if ("layout/fragment_app_0".equals(tag)) {
            return new FragmentAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTROL: {
          if ("layout/fragment_control_0".equals(tag)) {
            return new FragmentControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_control is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNUMPAD: {
          if ("layout/fragment_numpad_0".equals(tag)) {
            return new FragmentNumpadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_numpad is invalid. Received: " + tag);
        }
        case  LAYOUT_PREMIUMTOOLBAR: {
          if ("layout/premium_toolbar_0".equals(tag)) {
            return new PremiumToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for premium_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_STARTTOOLBAR: {
          if ("layout/start_toolbar_0".equals(tag)) {
            return new StartToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for start_toolbar is invalid. Received: " + tag);
        }
        // The last code is 20. The switch has no default, so a code with no case would skip
        // straight to the null return.
        case  LAYOUT_TOOLBAR: {
          if ("layout/toolbar_0".equals(tag)) {
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids with no local code, because each of codes 1 to 20 returns or throws
    // inside its case.
    return null;
  }

  /**
   * Overload for bindings that span several root views. For every input it returns null, except
   * that it throws when views[0] of a known layout has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] below exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch is empty because no layout here maps to a multi-root binding, so control falls
      // through to return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * The reverse of the tag check: it maps a tag string back to its layout resource id, and gives 0
   * for a null or unknown tag.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: "layout/toolbar_0" gives R.layout.toolbar, while "layout/toolbar_1" is absent, so
    // tmpVal is null and 0 is returned. The ternary avoids unboxing a null Integer, which would
    // throw.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name here; SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call builds a new list holding one new base adapters mapper instance.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder, so the map is built on the first use of InnerBrLookup; its only entry pairs
   * id 0 with "_all", the same value as BR._all.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Initialized on first use by getLayoutId. Its keys must equal the tag strings that
   * getDataBinder checks, or the two methods disagree about a layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      // Each key pairs a layout's root tag with its resource id; putting a key twice would replace
      // the earlier id.
      sKeys.put("layout/activity_ads_landing_0", R.layout.activity_ads_landing);
      sKeys.put("layout/activity_device_picker_0", R.layout.activity_device_picker);
      sKeys.put("layout/activity_guide_one_0", R.layout.activity_guide_one);
      sKeys.put("layout/activity_guide_three_0", R.layout.activity_guide_three);
      sKeys.put("layout/activity_guide_two_0", R.layout.activity_guide_two);
      sKeys.put("layout/activity_ir_remote_control_0", R.layout.activity_ir_remote_control);
      sKeys.put("layout/activity_ir_start_0", R.layout.activity_ir_start);
      sKeys.put("layout/activity_list_phone_0", R.layout.activity_list_phone);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_more_tools_0", R.layout.activity_more_tools);
      sKeys.put("layout/activity_no_ads_landing_0", R.layout.activity_no_ads_landing);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_start_0", R.layout.activity_start);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/fragment_app_0", R.layout.fragment_app);
      sKeys.put("layout/fragment_control_0", R.layout.fragment_control);
      sKeys.put("layout/fragment_numpad_0", R.layout.fragment_numpad);
      sKeys.put("layout/premium_toolbar_0", R.layout.premium_toolbar);
      sKeys.put("layout/start_toolbar_0", R.layout.start_toolbar);
      sKeys.put("layout/toolbar_0", R.layout.toolbar);
    }
  }
}
