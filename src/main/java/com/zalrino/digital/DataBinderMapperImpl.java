/*
 * Connects this module's fifteen layout resources to their generated binding classes, and
 * translates between layout tags, resource ids and variable names. getDataBinder turns a resource
 * id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks that the root view's tag is
 * the expected "layout/<name>_0" string, and then builds the matching binding. getLayoutId does
 * the reverse, from tag string to resource id, and convertBrIdToString turns a variable id into a
 * name. All lookup tables are filled in static initializers and only read afterward. Ids this
 * module does not know produce null or 0 instead of an error.
 */
package com.zalrino.digital;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrino.digital.databinding.DigitalBookAnimationActivityBindingImpl;
import com.zalrino.digital.databinding.DigitalBookAnimationCatalogueItemBindingImpl;
import com.zalrino.digital.databinding.DigitalBookAnimationCatalogueSubitemBindingImpl;
import com.zalrino.digital.databinding.DigitalBookAnimationPlayActivityBindingImpl;
import com.zalrino.digital.databinding.DigitalBookAnimationVideoItemBindingImpl;
import com.zalrino.digital.databinding.DigitalBookAudioActivityBindingImpl;
import com.zalrino.digital.databinding.DigitalBookAudioCatalogueItemBindingImpl;
import com.zalrino.digital.databinding.DigitalBookAudioCatalogueSubitemBindingImpl;
import com.zalrino.digital.databinding.DigitalBookCoursewareActivityBindingImpl;
import com.zalrino.digital.databinding.DigitalBookCoursewarePlayActivityBindingImpl;
import com.zalrino.digital.databinding.DigitalBookMainActivityBindingImpl;
import com.zalrino.digital.databinding.DigitalBookPurchaseWindowBindingImpl;
import com.zalrino.digital.databinding.PointreadLayoutTopBarBindingImpl;
import com.zalrino.digital.databinding.PointreadLayoutTranslateBindingImpl;
import com.zalrino.digital.databinding.PointreadMainActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * only mean that the layout does not belong to this module.
   */
  private static final int LAYOUT_DIGITALBOOKANIMATIONACTIVITY = 1;

  private static final int LAYOUT_DIGITALBOOKANIMATIONCATALOGUEITEM = 2;

  private static final int LAYOUT_DIGITALBOOKANIMATIONCATALOGUESUBITEM = 3;

  private static final int LAYOUT_DIGITALBOOKANIMATIONPLAYACTIVITY = 4;

  private static final int LAYOUT_DIGITALBOOKANIMATIONVIDEOITEM = 5;

  private static final int LAYOUT_DIGITALBOOKAUDIOACTIVITY = 6;

  private static final int LAYOUT_DIGITALBOOKAUDIOCATALOGUEITEM = 7;

  private static final int LAYOUT_DIGITALBOOKAUDIOCATALOGUESUBITEM = 8;

  private static final int LAYOUT_DIGITALBOOKCOURSEWAREACTIVITY = 9;

  private static final int LAYOUT_DIGITALBOOKCOURSEWAREPLAYACTIVITY = 10;

  private static final int LAYOUT_DIGITALBOOKMAINACTIVITY = 11;

  private static final int LAYOUT_DIGITALBOOKPURCHASEWINDOW = 12;

  private static final int LAYOUT_POINTREADLAYOUTTOPBAR = 13;

  private static final int LAYOUT_POINTREADLAYOUTTRANSLATE = 14;

  private static final int LAYOUT_POINTREADMAINACTIVITY = 15;

  /**
   * Maps R.layout resource ids to the local constants 1–15; the initial capacity of 15 holds one
   * entry per layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // Runs once when the class loads. Every layout that getDataBinder must recognise needs an
    // entry here and a case in its switch; a layout with only one of the two never produces a
    // binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.digital_book_animation_activity, LAYOUT_DIGITALBOOKANIMATIONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.digital_book_animation_catalogue_item, LAYOUT_DIGITALBOOKANIMATIONCATALOGUEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.digital_book_animation_catalogue_subitem, LAYOUT_DIGITALBOOKANIMATIONCATALOGUESUBITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.digital_book_animation_play_activity, LAYOUT_DIGITALBOOKANIMATIONPLAYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.digital_book_animation_video_item, LAYOUT_DIGITALBOOKANIMATIONVIDEOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.digital_book_audio_activity, LAYOUT_DIGITALBOOKAUDIOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.digital_book_audio_catalogue_item, LAYOUT_DIGITALBOOKAUDIOCATALOGUEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.digital_book_audio_catalogue_subitem, LAYOUT_DIGITALBOOKAUDIOCATALOGUESUBITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.digital_book_courseware_activity, LAYOUT_DIGITALBOOKCOURSEWAREACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.digital_book_courseware_play_activity, LAYOUT_DIGITALBOOKCOURSEWAREPLAYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.digital_book_main_activity, LAYOUT_DIGITALBOOKMAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.digital_book_purchase_window, LAYOUT_DIGITALBOOKPURCHASEWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pointread_layout_top_bar, LAYOUT_POINTREADLAYOUTTOPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pointread_layout_translate, LAYOUT_POINTREADLAYOUTTRANSLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pointread_main_activity, LAYOUT_POINTREADMAINACTIVITY);
  }

  /**
   * Resolves in two steps: resource id to local constant, then tag check to constructor. For
   * example, R.layout.digital_book_main_activity maps to 11, and a view tagged
   * "layout/digital_book_main_activity_0" produces a DigitalBookMainActivityBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id that is not in the table returns 0 here, which skips the whole block and ends
    // in the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be this module's, so an untagged view
      // from another module still returns null rather than throwing.
      final Object tag = view.getTag();
      // A registered layout whose root view has no tag fails with an exception instead of a null
      // result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      //noinspection SwitchIntDef
      switch(localizedLayoutId) {
        // Each case accepts only the exact "_0" tag string for its layout; any other non-null tag
        // throws IllegalArgumentException, and the message includes the tag that was received.
        case  LAYOUT_DIGITALBOOKANIMATIONACTIVITY: {
          if ("layout/digital_book_animation_activity_0".equals(tag)) {
            return new DigitalBookAnimationActivityBindingImpl(component, view);
          }
          // Reached when the view's tag is not the expected string, for example a view inflated
          // from a different layout but passed with this layout's id.
          throw new IllegalArgumentException("The tag for digital_book_animation_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_DIGITALBOOKANIMATIONCATALOGUEITEM: {
          if ("layout/digital_book_animation_catalogue_item_0".equals(tag)) {
            return new DigitalBookAnimationCatalogueItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for digital_book_animation_catalogue_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIGITALBOOKANIMATIONCATALOGUESUBITEM: {
          if ("layout/digital_book_animation_catalogue_subitem_0".equals(tag)) {
            return new DigitalBookAnimationCatalogueSubitemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for digital_book_animation_catalogue_subitem is invalid. Received: " + tag);
        }
        case  LAYOUT_DIGITALBOOKANIMATIONPLAYACTIVITY: {
          if ("layout/digital_book_animation_play_activity_0".equals(tag)) {
            return new DigitalBookAnimationPlayActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for digital_book_animation_play_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_DIGITALBOOKANIMATIONVIDEOITEM: {
          if ("layout/digital_book_animation_video_item_0".equals(tag)) {
            return new DigitalBookAnimationVideoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for digital_book_animation_video_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIGITALBOOKAUDIOACTIVITY: {
          if ("layout/digital_book_audio_activity_0".equals(tag)) {
            return new DigitalBookAudioActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for digital_book_audio_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_DIGITALBOOKAUDIOCATALOGUEITEM: {
          if ("layout/digital_book_audio_catalogue_item_0".equals(tag)) {
            return new DigitalBookAudioCatalogueItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for digital_book_audio_catalogue_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIGITALBOOKAUDIOCATALOGUESUBITEM: {
          if ("layout/digital_book_audio_catalogue_subitem_0".equals(tag)) {
            return new DigitalBookAudioCatalogueSubitemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for digital_book_audio_catalogue_subitem is invalid. Received: " + tag);
        }
        case  LAYOUT_DIGITALBOOKCOURSEWAREACTIVITY: {
          if ("layout/digital_book_courseware_activity_0".equals(tag)) {
            return new DigitalBookCoursewareActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for digital_book_courseware_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_DIGITALBOOKCOURSEWAREPLAYACTIVITY: {
          if ("layout/digital_book_courseware_play_activity_0".equals(tag)) {
            return new DigitalBookCoursewarePlayActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for digital_book_courseware_play_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_DIGITALBOOKMAINACTIVITY: {
          if ("layout/digital_book_main_activity_0".equals(tag)) {
            return new DigitalBookMainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for digital_book_main_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_DIGITALBOOKPURCHASEWINDOW: {
          if ("layout/digital_book_purchase_window_0".equals(tag)) {
            return new DigitalBookPurchaseWindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for digital_book_purchase_window is invalid. Received: " + tag);
        }
        case  LAYOUT_POINTREADLAYOUTTOPBAR: {
          if ("layout/pointread_layout_top_bar_0".equals(tag)) {
            return new PointreadLayoutTopBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pointread_layout_top_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_POINTREADLAYOUTTRANSLATE: {
          if ("layout/pointread_layout_translate_0".equals(tag)) {
            return new PointreadLayoutTranslateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pointread_layout_translate is invalid. Received: " + tag);
        }
        case  LAYOUT_POINTREADMAINACTIVITY: {
          if ("layout/pointread_main_activity_0".equals(tag)) {
            return new PointreadMainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pointread_main_activity is invalid. Received: " + tag);
        }
      }
    }
    // Only reached for unknown ids: each of the fifteen constants has a case, and every case
    // either returns a binding or throws.
    return null;
  }

  /**
   * The multi-view form first returns null for a null or empty array, then checks the tag of the
   * first view only. Its switch has no cases, so a registered layout with a tagged first view
   * still returns null; a registered layout whose first view has no tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      //noinspection SwitchIntDef
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * The reverse of the tag check in getDataBinder. For example, "layout/pointread_main_activity_0"
   * returns R.layout.pointread_main_activity, while a null or unknown tag returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup here initialises that nested class, and so builds its map, on
    // the first call and not when the outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The lookup gives a boxed Integer that is null on a miss; the ternary unboxes it and turns a
    // miss into 0, so a null is never unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns "_all", "click" or "states" for the ids 0, 1 and 2 only; SparseArray.get returns null
   * for any other id, and that null is passed back unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list with new mapper instances on each call, so callers can change the returned
   * list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers that are added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // Lists one library-wide mapper and three mappers from other modules, so their layouts and ids
    // can also be resolved; this class itself answers only for the layouts in its own tables.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.king.percent.support.DataBinderMapperImpl());
    result.add(new com.zalrino.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class, so the three-entry name table is built only when convertBrIdToString
   * first uses it.
   */
  private static class InnerBrLookup {
    /**
     * The keys 0–2 are the only ones this table can answer; the names are the ones stored in the
     * static block below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "states");
    }
  }

  /**
   * A nested holder class for the tag-to-resource-id map that getLayoutId reads. Its fifteen keys
   * are the same strings that the getDataBinder switch compares against, so adding or renaming a
   * layout means updating both places.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      // Each key has the form "layout/" + layout name + "_0", and its value is the R.layout id of
      // that layout in this module.
      sKeys.put("layout/digital_book_animation_activity_0", com.zalrino.digital.R.layout.digital_book_animation_activity);
      sKeys.put("layout/digital_book_animation_catalogue_item_0", com.zalrino.digital.R.layout.digital_book_animation_catalogue_item);
      sKeys.put("layout/digital_book_animation_catalogue_subitem_0", com.zalrino.digital.R.layout.digital_book_animation_catalogue_subitem);
      sKeys.put("layout/digital_book_animation_play_activity_0", com.zalrino.digital.R.layout.digital_book_animation_play_activity);
      sKeys.put("layout/digital_book_animation_video_item_0", com.zalrino.digital.R.layout.digital_book_animation_video_item);
      sKeys.put("layout/digital_book_audio_activity_0", com.zalrino.digital.R.layout.digital_book_audio_activity);
      sKeys.put("layout/digital_book_audio_catalogue_item_0", com.zalrino.digital.R.layout.digital_book_audio_catalogue_item);
      sKeys.put("layout/digital_book_audio_catalogue_subitem_0", com.zalrino.digital.R.layout.digital_book_audio_catalogue_subitem);
      sKeys.put("layout/digital_book_courseware_activity_0", com.zalrino.digital.R.layout.digital_book_courseware_activity);
      sKeys.put("layout/digital_book_courseware_play_activity_0", com.zalrino.digital.R.layout.digital_book_courseware_play_activity);
      sKeys.put("layout/digital_book_main_activity_0", com.zalrino.digital.R.layout.digital_book_main_activity);
      sKeys.put("layout/digital_book_purchase_window_0", com.zalrino.digital.R.layout.digital_book_purchase_window);
      sKeys.put("layout/pointread_layout_top_bar_0", com.zalrino.digital.R.layout.pointread_layout_top_bar);
      sKeys.put("layout/pointread_layout_translate_0", com.zalrino.digital.R.layout.pointread_layout_translate);
      sKeys.put("layout/pointread_main_activity_0", com.zalrino.digital.R.layout.pointread_main_activity);
    }
  }
}
