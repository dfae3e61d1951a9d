/*
 * Turns Android data binding requests into this app's binding objects. A layout resource id is
 * first mapped to a local number through a sparse table. That number picks a switch case, and the
 * root view's tag must equal the expected tag string before the binding class is built. Going the
 * other way, a tag string maps to a layout resource id through a hash table, and binding variable
 * ids map to their names through a third table. All three tables are filled in static initialisers
 * and are only read afterwards; ids missing from them give null or 0.
 */
package com.brivodor.myrec;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivodor.myrec.databinding.BaseTabVpBindingImpl;
import com.brivodor.myrec.databinding.CalDetailActivityBindingImpl;
import com.brivodor.myrec.databinding.CalMainFragBindingImpl;
import com.brivodor.myrec.databinding.CalendarMainIncludeCobviewBindingImpl;
import com.brivodor.myrec.databinding.CalendarMainIncludeTopBindingImpl;
import com.brivodor.myrec.databinding.CalendarMainPunchItemBindingImpl;
import com.brivodor.myrec.databinding.DownloadPriceItemBindingImpl;
import com.brivodor.myrec.databinding.ForgetActivityBindingImpl;
import com.brivodor.myrec.databinding.HomeMatterNoteFragmentBindingImpl;
import com.brivodor.myrec.databinding.HomeSeekFragmentBindingImpl;
import com.brivodor.myrec.databinding.HomeTopFragmentBindingImpl;
import com.brivodor.myrec.databinding.LoginActivityBindingImpl;
import com.brivodor.myrec.databinding.MatterAddActivityBindingImpl;
import com.brivodor.myrec.databinding.MatterDetailActivityBindingImpl;
import com.brivodor.myrec.databinding.MatterItemAddBindingImpl;
import com.brivodor.myrec.databinding.MatterUpdateActivityBindingImpl;
import com.brivodor.myrec.databinding.MyDownloadActivityBindingImpl;
import com.brivodor.myrec.databinding.MyInfoActivityBindingImpl;
import com.brivodor.myrec.databinding.MyMainFargBindingImpl;
import com.brivodor.myrec.databinding.MyMainIncludeItemBindingImpl;
import com.brivodor.myrec.databinding.MyMobileActivityBindingImpl;
import com.brivodor.myrec.databinding.MySettingActivityBindingImpl;
import com.brivodor.myrec.databinding.NoteDetailBottomBindingImpl;
import com.brivodor.myrec.databinding.NoteDetailItemBindingImpl;
import com.brivodor.myrec.databinding.NoteMainItemBindingImpl;
import com.brivodor.myrec.databinding.NoteUpdateActivityBindingImpl;
import com.brivodor.myrec.databinding.PunchActivityBindingImpl;
import com.brivodor.myrec.databinding.PunchAddActivityBindingImpl;
import com.brivodor.myrec.databinding.RecordMainItemSeek2BindingImpl;
import com.brivodor.myrec.databinding.RegisterActivityBindingImpl;
import com.brivodor.myrec.databinding.RoomMainFragBindingImpl;
import com.brivodor.myrec.databinding.SeekMonthActivityBindingImpl;
import com.brivodor.myrec.databinding.SeekMonthHeaderBindingImpl;
import com.brivodor.myrec.databinding.SeekMonthIncludeBindingImpl;
import com.brivodor.myrec.databinding.SeekMonthItemBindingImpl;
import com.brivodor.myrec.databinding.SeekUpdateActivityBindingImpl;
import com.brivodor.myrec.databinding.SeekUpdateItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout resource ids and view tags to the binding classes in com.brivodor.myrec.databinding.
 * Adding a layout takes four matching edits: a LAYOUT_ constant, a put in
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in getDataBinder, and a tag entry in InnerLayoutIdLookup. If
 * any one is missing, that layout resolves to null or 0 instead of its binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 37 with no gaps, one per layout. 0 is never used as a local id because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as "not one of these
   * layouts". A new constant must therefore be positive and distinct from the others, or its
   * layout would be skipped or would collide with another case label.
   */
  private static final int LAYOUT_BASETABVP = 1;

  private static final int LAYOUT_CALDETAILACTIVITY = 2;

  private static final int LAYOUT_CALMAINFRAG = 3;

  private static final int LAYOUT_CALENDARMAININCLUDECOBVIEW = 4;

  private static final int LAYOUT_CALENDARMAININCLUDETOP = 5;

  private static final int LAYOUT_CALENDARMAINPUNCHITEM = 6;

  private static final int LAYOUT_DOWNLOADPRICEITEM = 7;

  private static final int LAYOUT_FORGETACTIVITY = 8;

  private static final int LAYOUT_HOMEMATTERNOTEFRAGMENT = 9;

  private static final int LAYOUT_HOMESEEKFRAGMENT = 10;

  private static final int LAYOUT_HOMETOPFRAGMENT = 11;

  private static final int LAYOUT_LOGINACTIVITY = 12;

  private static final int LAYOUT_MATTERADDACTIVITY = 13;

  private static final int LAYOUT_MATTERDETAILACTIVITY = 14;

  private static final int LAYOUT_MATTERITEMADD = 15;

  private static final int LAYOUT_MATTERUPDATEACTIVITY = 16;

  private static final int LAYOUT_MYDOWNLOADACTIVITY = 17;

  private static final int LAYOUT_MYINFOACTIVITY = 18;

  private static final int LAYOUT_MYMAINFARG = 19;

  private static final int LAYOUT_MYMAININCLUDEITEM = 20;

  private static final int LAYOUT_MYMOBILEACTIVITY = 21;

  private static final int LAYOUT_MYSETTINGACTIVITY = 22;

  private static final int LAYOUT_NOTEDETAILBOTTOM = 23;

  private static final int LAYOUT_NOTEDETAILITEM = 24;

  private static final int LAYOUT_NOTEMAINITEM = 25;

  private static final int LAYOUT_NOTEUPDATEACTIVITY = 26;

  private static final int LAYOUT_PUNCHACTIVITY = 27;

  private static final int LAYOUT_PUNCHADDACTIVITY = 28;

  private static final int LAYOUT_RECORDMAINITEMSEEK2 = 29;

  private static final int LAYOUT_REGISTERACTIVITY = 30;

  private static final int LAYOUT_ROOMMAINFRAG = 31;

  private static final int LAYOUT_SEEKMONTHACTIVITY = 32;

  private static final int LAYOUT_SEEKMONTHHEADER = 33;

  private static final int LAYOUT_SEEKMONTHINCLUDE = 34;

  private static final int LAYOUT_SEEKMONTHITEM = 35;

  private static final int LAYOUT_SEEKUPDATEACTIVITY = 36;

  /**
   * This is the highest local id. It matches the initial capacity of 37 given to
   * INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup, so each table is sized for exactly the
   * layouts listed.
   */
  private static final int LAYOUT_SEEKUPDATEITEM = 37;

  /**
   * The key is an R.layout resource id and the value is one of the LAYOUT_ constants above. The
   * capacity is only a starting size, because SparseIntArray grows on further puts. The table is
   * static and shared by every instance of this mapper.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(37);

  static {
    // Each resource id is put once. A second put with the same key would replace the earlier value
    // instead of adding an entry, so two layouts can never share a key here. The order of these
    // puts has no effect on lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_tab_vp, LAYOUT_BASETABVP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cal_detail_activity, LAYOUT_CALDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cal_main_frag, LAYOUT_CALMAINFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_main_include_cobview, LAYOUT_CALENDARMAININCLUDECOBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_main_include_top, LAYOUT_CALENDARMAININCLUDETOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_main_punch_item, LAYOUT_CALENDARMAINPUNCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.download_price_item, LAYOUT_DOWNLOADPRICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forget_activity, LAYOUT_FORGETACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_matter_note_fragment, LAYOUT_HOMEMATTERNOTEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_seek_fragment, LAYOUT_HOMESEEKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_top_fragment, LAYOUT_HOMETOPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_activity, LAYOUT_LOGINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.matter_add_activity, LAYOUT_MATTERADDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.matter_detail_activity, LAYOUT_MATTERDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.matter_item_add, LAYOUT_MATTERITEMADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.matter_update_activity, LAYOUT_MATTERUPDATEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_download_activity, LAYOUT_MYDOWNLOADACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_info_activity, LAYOUT_MYINFOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_main_farg, LAYOUT_MYMAINFARG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_main_include_item, LAYOUT_MYMAININCLUDEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_mobile_activity, LAYOUT_MYMOBILEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_setting_activity, LAYOUT_MYSETTINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.note_detail_bottom, LAYOUT_NOTEDETAILBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.note_detail_item, LAYOUT_NOTEDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.note_main_item, LAYOUT_NOTEMAINITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.note_update_activity, LAYOUT_NOTEUPDATEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.punch_activity, LAYOUT_PUNCHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.punch_add_activity, LAYOUT_PUNCHADDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_main_item_seek2, LAYOUT_RECORDMAINITEMSEEK2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.register_activity, LAYOUT_REGISTERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_main_frag, LAYOUT_ROOMMAINFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seek_month_activity, LAYOUT_SEEKMONTHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seek_month_header, LAYOUT_SEEKMONTHHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seek_month_include, LAYOUT_SEEKMONTHINCLUDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seek_month_item, LAYOUT_SEEKMONTHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seek_update_activity, LAYOUT_SEEKUPDATEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seek_update_item, LAYOUT_SEEKUPDATEITEM);
  }

  /**
   * Builds the binding for one root view in three steps: resource id to local id, then a null
   * check on the view's tag, then a switch that checks the tag text and constructs the binding.
   * Every case either returns a new binding or throws. The method therefore returns null only when
   * the layout id is absent from INTERNAL_LAYOUT_ID_LOOKUP. A known layout with a missing or
   * mismatched tag throws instead of returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Worked example: R.layout.login_activity maps to 12 (LAYOUT_LOGINACTIVITY), which selects the
    // case that needs the tag "layout/login_activity_0" and returns a LoginActivityBindingImpl.
    // Any resource id not put in the static block maps to 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is read only after this test, so a view whose layout is unknown here reaches the
    // final return null even if it has no tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag stops here with a RuntimeException, before any
      // case runs. The absence of a tag is reported separately from a tag with the wrong text.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no default branch. The lookup table only ever yields 0 or a value from 1
      // to 37, and each of those values has a case, so control does not leave the switch without
      // returning or throwing.
      switch(localizedLayoutId) {
        case  LAYOUT_BASETABVP: {
          // equals is called on the literal, so a tag of any type is compared safely and a
          // non-String tag simply fails the test. Only this exact text passes: for example,
          // "layout/base_tab_vp_1" or "base_tab_vp_0" leads to the exception below.
          if ("layout/base_tab_vp_0".equals(tag)) {
            return new BaseTabVpBindingImpl(component, view);
          }
          // String concatenation calls toString on the received tag, so the message shows whatever
          // object was stored, which helps spot a view tagged for a different layout.
          throw new IllegalArgumentException("The tag for base_tab_vp is invalid. Received: " + tag);
        }
        case  LAYOUT_CALDETAILACTIVITY: {
          if ("layout/cal_detail_activity_0".equals(tag)) {
            return new CalDetailActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cal_detail_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CALMAINFRAG: {
          if ("layout/cal_main_frag_0".equals(tag)) {
            return new CalMainFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cal_main_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_CALENDARMAININCLUDECOBVIEW: {
          if ("layout/calendar_main_include_cobview_0".equals(tag)) {
            return new CalendarMainIncludeCobviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for calendar_main_include_cobview is invalid. Received: " + tag);
        }
        case  LAYOUT_CALENDARMAININCLUDETOP: {
          if ("layout/calendar_main_include_top_0".equals(tag)) {
            return new CalendarMainIncludeTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for calendar_main_include_top is invalid. Received: " + tag);
        }
        case  LAYOUT_CALENDARMAINPUNCHITEM: {
          if ("layout/calendar_main_punch_item_0".equals(tag)) {
            return new CalendarMainPunchItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for calendar_main_punch_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DOWNLOADPRICEITEM: {
          if ("layout/download_price_item_0".equals(tag)) {
            return new DownloadPriceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for download_price_item is invalid. Received: " + tag);
        }
        // This case follows the same pattern as the others: the layout name inside the tag
        // literal, the binding class, and the layout name in the message all refer to
        // forget_activity. Editing one of them without the others either breaks the tag match or
        // misleads the error text.
        case  LAYOUT_FORGETACTIVITY: {
          if ("layout/forget_activity_0".equals(tag)) {
            return new ForgetActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for forget_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEMATTERNOTEFRAGMENT: {
          if ("layout/home_matter_note_fragment_0".equals(tag)) {
            return new HomeMatterNoteFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_matter_note_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMESEEKFRAGMENT: {
          if ("layout/home_seek_fragment_0".equals(tag)) {
            return new HomeSeekFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_seek_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMETOPFRAGMENT: {
          if ("layout/home_top_fragment_0".equals(tag)) {
            return new HomeTopFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_top_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINACTIVITY: {
          if ("layout/login_activity_0".equals(tag)) {
            return new LoginActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MATTERADDACTIVITY: {
          if ("layout/matter_add_activity_0".equals(tag)) {
            return new MatterAddActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for matter_add_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MATTERDETAILACTIVITY: {
          if ("layout/matter_detail_activity_0".equals(tag)) {
            return new MatterDetailActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for matter_detail_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MATTERITEMADD: {
          if ("layout/matter_item_add_0".equals(tag)) {
            return new MatterItemAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for matter_item_add is invalid. Received: " + tag);
        }
        case  LAYOUT_MATTERUPDATEACTIVITY: {
          if ("layout/matter_update_activity_0".equals(tag)) {
            return new MatterUpdateActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for matter_update_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MYDOWNLOADACTIVITY: {
          if ("layout/my_download_activity_0".equals(tag)) {
            return new MyDownloadActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_download_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MYINFOACTIVITY: {
          if ("layout/my_info_activity_0".equals(tag)) {
            return new MyInfoActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_info_activity is invalid. Received: " + tag);
        }
        // The tag literal keeps the layout file's own spelling, my_main_farg. It must match the
        // InnerLayoutIdLookup key and the R.layout name character for character, because the
        // comparison is exact.
        case  LAYOUT_MYMAINFARG: {
          if ("layout/my_main_farg_0".equals(tag)) {
            return new MyMainFargBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_main_farg is invalid. Received: " + tag);
        }
        case  LAYOUT_MYMAININCLUDEITEM: {
          if ("layout/my_main_include_item_0".equals(tag)) {
            return new MyMainIncludeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_main_include_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MYMOBILEACTIVITY: {
          if ("layout/my_mobile_activity_0".equals(tag)) {
            return new MyMobileActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_mobile_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MYSETTINGACTIVITY: {
          if ("layout/my_setting_activity_0".equals(tag)) {
            return new MySettingActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_setting_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTEDETAILBOTTOM: {
          if ("layout/note_detail_bottom_0".equals(tag)) {
            return new NoteDetailBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for note_detail_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTEDETAILITEM: {
          if ("layout/note_detail_item_0".equals(tag)) {
            return new NoteDetailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for note_detail_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTEMAINITEM: {
          if ("layout/note_main_item_0".equals(tag)) {
            return new NoteMainItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for note_main_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTEUPDATEACTIVITY: {
          if ("layout/note_update_activity_0".equals(tag)) {
            return new NoteUpdateActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for note_update_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PUNCHACTIVITY: {
          if ("layout/punch_activity_0".equals(tag)) {
            return new PunchActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for punch_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PUNCHADDACTIVITY: {
          if ("layout/punch_add_activity_0".equals(tag)) {
            return new PunchAddActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for punch_add_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDMAINITEMSEEK2: {
          if ("layout/record_main_item_seek2_0".equals(tag)) {
            return new RecordMainItemSeek2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for record_main_item_seek2 is invalid. Received: " + tag);
        }
        case  LAYOUT_REGISTERACTIVITY: {
          if ("layout/register_activity_0".equals(tag)) {
            return new RegisterActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for register_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMMAINFRAG: {
          if ("layout/room_main_frag_0".equals(tag)) {
            return new RoomMainFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for room_main_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_SEEKMONTHACTIVITY: {
          if ("layout/seek_month_activity_0".equals(tag)) {
            return new SeekMonthActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seek_month_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SEEKMONTHHEADER: {
          if ("layout/seek_month_header_0".equals(tag)) {
            return new SeekMonthHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seek_month_header is invalid. Received: " + tag);
        }
        case  LAYOUT_SEEKMONTHINCLUDE: {
          if ("layout/seek_month_include_0".equals(tag)) {
            return new SeekMonthIncludeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seek_month_include is invalid. Received: " + tag);
        }
        case  LAYOUT_SEEKMONTHITEM: {
          if ("layout/seek_month_item_0".equals(tag)) {
            return new SeekMonthItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seek_month_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEEKUPDATEACTIVITY: {
          if ("layout/seek_update_activity_0".equals(tag)) {
            return new SeekUpdateActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seek_update_activity is invalid. Received: " + tag);
        }
        // This is the case for the largest local id, 37. A layout given a new constant above 37
        // but no case here would leave the switch with no match and return null, even though it is
        // present in the lookup table.
        case  LAYOUT_SEEKUPDATEITEM: {
          if ("layout/seek_update_item_0".equals(tag)) {
            return new SeekUpdateItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seek_update_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, meaning layoutId is not one of the 37 layouts put
    // into INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] further down is never read
    // from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a tag string back to its layout resource id, which reverses the tag check in
   * getDataBinder. It returns 0 both for a null tag and for any text that is not a key in
   * InnerLayoutIdLookup, so 0 is the single "unknown" result.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The HashMap holds boxed Integers, so get returns null for a missing key. The next line turns
    // that null into 0 before unboxing, because unboxing null directly would throw a
    // NullPointerException. For example, "layout/punch_activity_0" gives R.layout.punch_activity,
    // while "layout/punch_activity" gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding id, taken from InnerBrLookup. SparseArray.get returns
   * null for an absent key, so ids outside 0 to 15, such as 16 or -1, give null rather than an
   * exception.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list holding one mapper from the androidx base adapters package. A fresh list
   * and a fresh mapper instance are created on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because that class has the same simple name as this one,
    // and an import would clash with the class being declared.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps binding variable ids from 0 to 15 to their names. As a nested static class, its table is
   * built the first time sKeys is accessed, which means on the first convertBrIdToString call
   * rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
      // Id 0 is the data binding library's _all entry, which stands for every property at once.
      // The other ids name this app's variables, and each id must stay tied to the same name that
      // the binding classes use for it.
      sKeys.put(0, "_all");
      sKeys.put(1, "level");
      sKeys.put(2, "icon");
      sKeys.put(3, "seekList");
      sKeys.put(4, "title");
      sKeys.put(5, "matter");
      sKeys.put(6, "seek");
      sKeys.put(7, "content");
      sKeys.put(8, "punch");
      sKeys.put(9, "param");
      sKeys.put(10, "price");
      sKeys.put(11, "seekItem");
      sKeys.put(12, "cont");
      sKeys.put(13, "day");
      sKeys.put(14, "user");
      sKeys.put(15, "hideArrow");
    }
  }

  /**
   * Maps each tag string to the R.layout id of its layout, and is read only by getLayoutId. Its
   * keys are the same literals tested in getDataBinder, and its values are the same resource ids
   * used as keys in INTERNAL_LAYOUT_ID_LOOKUP. Together they give a full round trip: tag to
   * resource id to local id to binding class. Like InnerBrLookup, it is filled on first access.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(37);

    static {
      // Round trip example: getLayoutId("layout/base_tab_vp_0") returns R.layout.base_tab_vp.
      // Passing that id to getDataBinder with a view tagged "layout/base_tab_vp_0" gives local id
      // 1 and a BaseTabVpBindingImpl.
      sKeys.put("layout/base_tab_vp_0", R.layout.base_tab_vp);
      sKeys.put("layout/cal_detail_activity_0", R.layout.cal_detail_activity);
      sKeys.put("layout/cal_main_frag_0", R.layout.cal_main_frag);
      sKeys.put("layout/calendar_main_include_cobview_0", R.layout.calendar_main_include_cobview);
      sKeys.put("layout/calendar_main_include_top_0", R.layout.calendar_main_include_top);
      sKeys.put("layout/calendar_main_punch_item_0", R.layout.calendar_main_punch_item);
      sKeys.put("layout/download_price_item_0", R.layout.download_price_item);
      sKeys.put("layout/forget_activity_0", R.layout.forget_activity);
      sKeys.put("layout/home_matter_note_fragment_0", R.layout.home_matter_note_fragment);
      sKeys.put("layout/home_seek_fragment_0", R.layout.home_seek_fragment);
      sKeys.put("layout/home_top_fragment_0", R.layout.home_top_fragment);
      sKeys.put("layout/login_activity_0", R.layout.login_activity);
      sKeys.put("layout/matter_add_activity_0", R.layout.matter_add_activity);
      sKeys.put("layout/matter_detail_activity_0", R.layout.matter_detail_activity);
      sKeys.put("layout/matter_item_add_0", R.layout.matter_item_add);
      sKeys.put("layout/matter_update_activity_0", R.layout.matter_update_activity);
      sKeys.put("layout/my_download_activity_0", R.layout.my_download_activity);
      sKeys.put("layout/my_info_activity_0", R.layout.my_info_activity);
      sKeys.put("layout/my_main_farg_0", R.layout.my_main_farg);
      sKeys.put("layout/my_main_include_item_0", R.layout.my_main_include_item);
      sKeys.put("layout/my_mobile_activity_0", R.layout.my_mobile_activity);
      sKeys.put("layout/my_setting_activity_0", R.layout.my_setting_activity);
      sKeys.put("layout/note_detail_bottom_0", R.layout.note_detail_bottom);
      sKeys.put("layout/note_detail_item_0", R.layout.note_detail_item);
      sKeys.put("layout/note_main_item_0", R.layout.note_main_item);
      sKeys.put("layout/note_update_activity_0", R.layout.note_update_activity);
      sKeys.put("layout/punch_activity_0", R.layout.punch_activity);
      sKeys.put("layout/punch_add_activity_0", R.layout.punch_add_activity);
      // The digit 2 belongs to the layout name itself, record_main_item_seek2. The key therefore
      // ends in "seek2_0", and the same text appears in the tag test for
      // LAYOUT_RECORDMAINITEMSEEK2.
      sKeys.put("layout/record_main_item_seek2_0", R.layout.record_main_item_seek2);
      sKeys.put("layout/register_activity_0", R.layout.register_activity);
      sKeys.put("layout/room_main_frag_0", R.layout.room_main_frag);
      sKeys.put("layout/seek_month_activity_0", R.layout.seek_month_activity);
      sKeys.put("layout/seek_month_header_0", R.layout.seek_month_header);
      sKeys.put("layout/seek_month_include_0", R.layout.seek_month_include);
      sKeys.put("layout/seek_month_item_0", R.layout.seek_month_item);
      sKeys.put("layout/seek_update_activity_0", R.layout.seek_update_activity);
      // A HashMap put with an existing key replaces the old value, so two tags spelled the same
      // would leave only the later layout id. Each tag here is distinct, which keeps the table at
      // 37 entries.
      sKeys.put("layout/seek_update_item_0", R.layout.seek_update_item);
    }
  }
}
