/*
 * Maps this module's layout resource ids and view tags to generated binding classes, so the data
 * binding runtime can build the right binding for an inflated view. A layout id is first turned
 * into a small internal index through INTERNAL_LAYOUT_ID_LOOKUP. The view's tag is then checked
 * against the expected "layout/<name>_0" string, and only on a match is the matching BindingImpl
 * constructed. Reverse lookups, from tag to layout id and from BR id to name, use lazily loaded
 * holder classes. collectDependencies returns the mappers of other modules.
 */
package com.example.module_hzd_host;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.module_hzd_host.databinding.ActivityDangmuBindingImpl;
import com.example.module_hzd_host.databinding.ActivityDangmuContainerBindingImpl;
import com.example.module_hzd_host.databinding.ActivityFanfanRecordAddBindingImpl;
import com.example.module_hzd_host.databinding.ActivityFanfanRecordBindingImpl;
import com.example.module_hzd_host.databinding.ActivityGojiejiBindingImpl;
import com.example.module_hzd_host.databinding.ActivityHpGongJuFullTextBindingImpl;
import com.example.module_hzd_host.databinding.ActivityJiejiAddBindingImpl;
import com.example.module_hzd_host.databinding.ActivityJiejiUpdateBindingImpl;
import com.example.module_hzd_host.databinding.ActivityMoreTicketpageBindingImpl;
import com.example.module_hzd_host.databinding.ActivityPictureDetailsBindingImpl;
import com.example.module_hzd_host.databinding.ActivityTicketUpdateBindingImpl;
import com.example.module_hzd_host.databinding.ActivityTicketsAddPageBindingImpl;
import com.example.module_hzd_host.databinding.FragmentDangmuBindingImpl;
import com.example.module_hzd_host.databinding.FragmentTabBindingImpl;
import com.example.module_hzd_host.databinding.FragmentTicketsHomepageBindingImpl;
import com.example.module_hzd_host.databinding.FragmentTicketsScanpageBindingImpl;
import com.example.module_hzd_host.databinding.FragmentTicketsStarpageBindingImpl;
import com.example.module_hzd_host.databinding.FragmentWallpaperSubpageBindingImpl;
import com.example.module_hzd_host.databinding.FragmentZuijiScheduleBindingImpl;
import com.example.module_hzd_host.databinding.ItemJiejiStyle1BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal indices run from 1 to 20 with no gaps. 0 is left out because SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder reads 0 as an unregistered layout.
   */
  private static final int LAYOUT_ACTIVITYDANGMU = 1;

  private static final int LAYOUT_ACTIVITYDANGMUCONTAINER = 2;

  private static final int LAYOUT_ACTIVITYFANFANRECORD = 3;

  private static final int LAYOUT_ACTIVITYFANFANRECORDADD = 4;

  private static final int LAYOUT_ACTIVITYGOJIEJI = 5;

  private static final int LAYOUT_ACTIVITYHPGONGJUFULLTEXT = 6;

  private static final int LAYOUT_ACTIVITYJIEJIADD = 7;

  private static final int LAYOUT_ACTIVITYJIEJIUPDATE = 8;

  private static final int LAYOUT_ACTIVITYMORETICKETPAGE = 9;

  private static final int LAYOUT_ACTIVITYPICTUREDETAILS = 10;

  private static final int LAYOUT_ACTIVITYTICKETUPDATE = 11;

  private static final int LAYOUT_ACTIVITYTICKETSADDPAGE = 12;

  private static final int LAYOUT_FRAGMENTDANGMU = 13;

  private static final int LAYOUT_FRAGMENTTAB = 14;

  private static final int LAYOUT_FRAGMENTTICKETSHOMEPAGE = 15;

  private static final int LAYOUT_FRAGMENTTICKETSSCANPAGE = 16;

  private static final int LAYOUT_FRAGMENTTICKETSSTARPAGE = 17;

  private static final int LAYOUT_FRAGMENTWALLPAPERSUBPAGE = 18;

  private static final int LAYOUT_FRAGMENTZUIJISCHEDULE = 19;

  private static final int LAYOUT_ITEMJIEJISTYLE1 = 20;

  /**
   * Sized for the 20 layouts registered below; turns scattered resource ids into the small indices
   * that the switch in getDataBinder works on.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Each layout needs an entry here, a case in getDataBinder and a tag in InnerLayoutIdLookup;
    // without all three, at least one lookup path cannot resolve that layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dangmu, LAYOUT_ACTIVITYDANGMU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dangmu_container, LAYOUT_ACTIVITYDANGMUCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fanfan_record, LAYOUT_ACTIVITYFANFANRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fanfan_record_add, LAYOUT_ACTIVITYFANFANRECORDADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gojieji, LAYOUT_ACTIVITYGOJIEJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hp_gong_ju_full_text, LAYOUT_ACTIVITYHPGONGJUFULLTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_jieji_add, LAYOUT_ACTIVITYJIEJIADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_jieji_update, LAYOUT_ACTIVITYJIEJIUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more_ticketpage, LAYOUT_ACTIVITYMORETICKETPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_picture_details, LAYOUT_ACTIVITYPICTUREDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ticket_update, LAYOUT_ACTIVITYTICKETUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tickets_add_page, LAYOUT_ACTIVITYTICKETSADDPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dangmu, LAYOUT_FRAGMENTDANGMU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab, LAYOUT_FRAGMENTTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tickets_homepage, LAYOUT_FRAGMENTTICKETSHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tickets_scanpage, LAYOUT_FRAGMENTTICKETSSCANPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tickets_starpage, LAYOUT_FRAGMENTTICKETSSTARPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallpaper_subpage, LAYOUT_FRAGMENTWALLPAPERSUBPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zuiji_schedule, LAYOUT_FRAGMENTZUIJISCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_jieji_style1, LAYOUT_ITEMJIEJISTYLE1);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module yields 0, so the whole block is skipped and null is
    // returned, letting the caller try other mappers.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag cannot be matched to a layout variant, so this throws instead of
      // returning null as it does for unknown layouts.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case accepts only the _0 tag for its layout. For example, R.layout.activity_dangmu
        // maps to index 1, and a view tagged "layout/activity_dangmu_0" yields an
        // ActivityDangmuBindingImpl; any other tag throws IllegalArgumentException with the
        // received tag in the message.
        case  LAYOUT_ACTIVITYDANGMU: {
          if ("layout/activity_dangmu_0".equals(tag)) {
            return new ActivityDangmuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dangmu is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDANGMUCONTAINER: {
          if ("layout/activity_dangmu_container_0".equals(tag)) {
            return new ActivityDangmuContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dangmu_container is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFANFANRECORD: {
          if ("layout/activity_fanfan_record_0".equals(tag)) {
            return new ActivityFanfanRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fanfan_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFANFANRECORDADD: {
          if ("layout/activity_fanfan_record_add_0".equals(tag)) {
            return new ActivityFanfanRecordAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fanfan_record_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOJIEJI: {
          if ("layout/activity_gojieji_0".equals(tag)) {
            return new ActivityGojiejiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gojieji is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHPGONGJUFULLTEXT: {
          if ("layout/activity_hp_gong_ju_full_text_0".equals(tag)) {
            return new ActivityHpGongJuFullTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hp_gong_ju_full_text is invalid. Received: " + tag);
        }
        // The same check-then-construct pattern repeats for every layout. equals is called on the
        // literal, so the tag object must be a String that matches the layout name exactly.
        case  LAYOUT_ACTIVITYJIEJIADD: {
          if ("layout/activity_jieji_add_0".equals(tag)) {
            return new ActivityJiejiAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_jieji_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJIEJIUPDATE: {
          if ("layout/activity_jieji_update_0".equals(tag)) {
            return new ActivityJiejiUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_jieji_update is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMORETICKETPAGE: {
          if ("layout/activity_more_ticketpage_0".equals(tag)) {
            return new ActivityMoreTicketpageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_more_ticketpage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICTUREDETAILS: {
          if ("layout/activity_picture_details_0".equals(tag)) {
            return new ActivityPictureDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_picture_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTICKETUPDATE: {
          if ("layout/activity_ticket_update_0".equals(tag)) {
            return new ActivityTicketUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ticket_update is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTICKETSADDPAGE: {
          if ("layout/activity_tickets_add_page_0".equals(tag)) {
            return new ActivityTicketsAddPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tickets_add_page is invalid. Received: " + tag);
        }
        // Indices 13 to 20 cover the fragment and item layouts, and their checks work exactly like
        // the activity cases above.
        case  LAYOUT_FRAGMENTDANGMU: {
          if ("layout/fragment_dangmu_0".equals(tag)) {
            return new FragmentDangmuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dangmu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTAB: {
          if ("layout/fragment_tab_0".equals(tag)) {
            return new FragmentTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTICKETSHOMEPAGE: {
          if ("layout/fragment_tickets_homepage_0".equals(tag)) {
            return new FragmentTicketsHomepageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tickets_homepage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTICKETSSCANPAGE: {
          if ("layout/fragment_tickets_scanpage_0".equals(tag)) {
            return new FragmentTicketsScanpageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tickets_scanpage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTICKETSSTARPAGE: {
          if ("layout/fragment_tickets_starpage_0".equals(tag)) {
            return new FragmentTicketsStarpageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tickets_starpage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWALLPAPERSUBPAGE: {
          if ("layout/fragment_wallpaper_subpage_0".equals(tag)) {
            return new FragmentWallpaperSubpageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallpaper_subpage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTZUIJISCHEDULE: {
          if ("layout/fragment_zuiji_schedule_0".equals(tag)) {
            return new FragmentZuijiScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_zuiji_schedule is invalid. Received: " + tag);
        }
        // Last registered index, 20. An index with no case here would drop out of the switch and
        // reach the null return below.
        case  LAYOUT_ITEMJIEJISTYLE1: {
          if ("layout/item_jieji_style1_0".equals(tag)) {
            return new ItemJiejiStyle1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_jieji_style1 is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not registered in this mapper, because every case either
    // returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This overload takes the several root views of one inflated layout; a null or empty array has
    // no tag to read, so null is returned at once.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Even with a tag on the first view, no case builds a binding here, so after the tag check
    // this overload returns null for every layout of this module.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // An unknown tag also gives 0, so callers cannot tell a null tag from an unregistered one.
    if (tag == null) {
      return 0;
    }
    // Reverses the check in getDataBinder. "layout/fragment_tab_0" gives R.layout.fragment_tab,
    // while a tag from another module is not in the map and gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0 or 1, because SparseArray.get without a default yields
    // null for missing keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Six mappers, matching the initial capacity; each is another module's generated mapper, and
    // the caller can consult them for layouts this class does not register.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dev.module_file_scan.DataBinderMapperImpl());
    result.add(new com.dev.module_zqc_tool.DataBinderMapperImpl());
    result.add(new com.example.module_ui_compose.DataBinderMapperImpl());
    result.add(new com.torvato.lib_base.DataBinderMapperImpl());
    return result;
  }

  /**
   * A holder class, so this table is built only when convertBrIdToString first touches it. Id 0
   * maps to "_all" and id 1 to "data".
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
    }
  }

  /**
   * A holder class loaded on first use by getLayoutId. Its 20 keys mirror the tags accepted in
   * getDataBinder, and each points back to this module's layout resource.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      // Keys carry the _0 suffix, so a tag naming any other variant of the same layout is not
      // found and resolves to 0.
      sKeys.put("layout/activity_dangmu_0", com.example.module_hzd_host.R.layout.activity_dangmu);
      sKeys.put("layout/activity_dangmu_container_0", com.example.module_hzd_host.R.layout.activity_dangmu_container);
      sKeys.put("layout/activity_fanfan_record_0", com.example.module_hzd_host.R.layout.activity_fanfan_record);
      sKeys.put("layout/activity_fanfan_record_add_0", com.example.module_hzd_host.R.layout.activity_fanfan_record_add);
      sKeys.put("layout/activity_gojieji_0", com.example.module_hzd_host.R.layout.activity_gojieji);
      sKeys.put("layout/activity_hp_gong_ju_full_text_0", com.example.module_hzd_host.R.layout.activity_hp_gong_ju_full_text);
      sKeys.put("layout/activity_jieji_add_0", com.example.module_hzd_host.R.layout.activity_jieji_add);
      sKeys.put("layout/activity_jieji_update_0", com.example.module_hzd_host.R.layout.activity_jieji_update);
      sKeys.put("layout/activity_more_ticketpage_0", com.example.module_hzd_host.R.layout.activity_more_ticketpage);
      sKeys.put("layout/activity_picture_details_0", com.example.module_hzd_host.R.layout.activity_picture_details);
      sKeys.put("layout/activity_ticket_update_0", com.example.module_hzd_host.R.layout.activity_ticket_update);
      sKeys.put("layout/activity_tickets_add_page_0", com.example.module_hzd_host.R.layout.activity_tickets_add_page);
      sKeys.put("layout/fragment_dangmu_0", com.example.module_hzd_host.R.layout.fragment_dangmu);
      sKeys.put("layout/fragment_tab_0", com.example.module_hzd_host.R.layout.fragment_tab);
      sKeys.put("layout/fragment_tickets_homepage_0", com.example.module_hzd_host.R.layout.fragment_tickets_homepage);
      sKeys.put("layout/fragment_tickets_scanpage_0", com.example.module_hzd_host.R.layout.fragment_tickets_scanpage);
      sKeys.put("layout/fragment_tickets_starpage_0", com.example.module_hzd_host.R.layout.fragment_tickets_starpage);
      sKeys.put("layout/fragment_wallpaper_subpage_0", com.example.module_hzd_host.R.layout.fragment_wallpaper_subpage);
      sKeys.put("layout/fragment_zuiji_schedule_0", com.example.module_hzd_host.R.layout.fragment_zuiji_schedule);
      sKeys.put("layout/item_jieji_style1_0", com.example.module_hzd_host.R.layout.item_jieji_style1);
    }
  }
}
