/*
 * Turns an inflated layout into its binding object by looking up the layout resource id and then
 * checking the root view's tag against the tag string expected for that layout. A resource id is
 * first translated through INTERNAL_LAYOUT_ID_LOOKUP into a local number from 1 to 40. The switch
 * in getDataBinder uses that number to pick a case, and the root tag then picks the binding class,
 * including the three tag variants of notification_dictionary. InnerLayoutIdLookup runs the other
 * way, from a tag string back to a resource id, and InnerBrLookup turns a numeric binding property
 * id into its name. All three tables are static and filled once in static initializers when their
 * class loads, and collectDependencies returns two further mappers from other packages.
 */
package com.selrilix.english.translator;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.BookListBindingImpl;
import app.ui.binding.ActivityDictionaryPopupBindingImpl;
import app.ui.binding.ActivityDownloadImagesBindingImpl;
import app.ui.binding.ActivityGuideBindingImpl;
import app.ui.binding.ActivityInAppPurchaseBindingImpl;
import app.ui.binding.ActivityMainBindingImpl;
import app.ui.binding.ButtonPanelBinding;
import app.ui.binding.BannerToolbarBinding;
import app.ui.binding.ActivityTestBindingImpl;
import app.ui.binding.SearchFragmentBinding;
import app.ui.binding.DictionaryPopupBindingImpl;
import app.ui.binding.GuideFragmentBindingImpl;
import app.ui.binding.FragmentListBinding;
import app.ui.binding.DictionaryMainBindingImpl;
import app.ui.binding.FragmentMainMenuBindingImpl;
import app.ui.binding.FragmentPagerGuideImageBindingImpl;
import app.ui.binding.FragmentTranslateBindingImpl;
import app.ui.binding.FragmentVocabularyBindingImpl;
import app.ui.binding.FragmentVocabularyControlPanelBindingImpl;
import app.ui.binding.DictionaryBinding;
import app.ui.binding.SlideVocabularyBindingImpl;
import app.ui.binding.FragmentVocabularyThumbnailsBindingImpl;
import app.ui.binding.VocabularyLayoutWordBindingImpl;
import app.ui.binding.WebViewFragmentBindingImpl;
import app.ui.binding.WordListFragmentBindingImpl;
import app.ui.binding.ItemBookBinding;
import app.ui.binding.DictionaryHistoryItemBindingImpl;
import app.ui.binding.ItemHeaderBooksBindingImpl;
import app.ui.binding.ItemHeaderSettingsBindingImpl;
import app.ui.binding.ItemHeaderWordsBindingImpl;
import app.ui.binding.ItemSettingBindingImpl;
import app.ui.binding.ItemTranslateHistoryBindingImpl;
import app.ui.binding.WordItemBinding;
import app.ui.binding.FinishPopupBindingImpl;
import app.ui.binding.LayoutProgressBarBindingImpl;
import app.ui.binding.SimpleToolBarBindingImpl;
import app.ui.binding.ToolBarBindingImpl;
import app.ui.binding.NotificationDictionaryV21Binding;
import app.ui.binding.NotificationDictionaryV24Binding;
import app.ui.binding.NotificationDictionaryBindingImpl;
import app.ui.binding.NotificationDictionaryCollapsedBindingImpl;
import app.ui.binding.WindowDictionaryBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The local numbers below are distinct and all above zero. Zero is left free on purpose:
 * SparseIntArray.get returns 0 for a key it does not hold, so 0 can only mean that a resource id
 * is not a layout known to this mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The numbers follow the layout file names in alphabetical order from 1 to 40. Only their
   * uniqueness and positivity matter, and each must match exactly one case label in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYBOOKLIST = 1;

  private static final int LAYOUT_ACTIVITYDICTIONARYPOPUP = 2;

  private static final int LAYOUT_ACTIVITYDOWNLOADIMAGES = 3;

  private static final int LAYOUT_ACTIVITYGUIDE = 4;

  private static final int LAYOUT_ACTIVITYINAPPPURCHASE = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  /**
   * For this number getDataBinder builds ButtonPanelBinding, so a constant's name does not tell
   * which binding class it leads to; the switch is the place to check.
   */
  private static final int LAYOUT_ACTIVITYNATIVEAD = 7;

  private static final int LAYOUT_ACTIVITYSETTINGS = 8;

  private static final int LAYOUT_ACTIVITYTEST = 9;

  private static final int LAYOUT_FRAGMENTDICTIONARY = 10;

  private static final int LAYOUT_FRAGMENTDICTIONARYPOPUP = 11;

  private static final int LAYOUT_FRAGMENTGUIDE = 12;

  private static final int LAYOUT_FRAGMENTLIST = 13;

  private static final int LAYOUT_FRAGMENTMAINDICTIONARY = 14;

  private static final int LAYOUT_FRAGMENTMAINMENU = 15;

  private static final int LAYOUT_FRAGMENTPAGERGUIDEIMAGE = 16;

  private static final int LAYOUT_FRAGMENTTRANSLATE = 17;

  private static final int LAYOUT_FRAGMENTVOCABULARY = 18;

  private static final int LAYOUT_FRAGMENTVOCABULARYLAYOUTCONTROLPANEL = 19;

  private static final int LAYOUT_FRAGMENTVOCABULARYLAYOUTDICTIONARY = 20;

  private static final int LAYOUT_FRAGMENTVOCABULARYLAYOUTSLIDE = 21;

  private static final int LAYOUT_FRAGMENTVOCABULARYLAYOUTTHUMBNAILS = 22;

  private static final int LAYOUT_FRAGMENTVOCABULARYLAYOUTWORD = 23;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 24;

  private static final int LAYOUT_FRAGMENTWORDLIST = 25;

  private static final int LAYOUT_ITEMBOOK = 26;

  private static final int LAYOUT_ITEMDICTIONARYHISTORY = 27;

  private static final int LAYOUT_ITEMHEADERBOOKS = 28;

  private static final int LAYOUT_ITEMHEADERSETTINGS = 29;

  private static final int LAYOUT_ITEMHEADERWORDS = 30;

  private static final int LAYOUT_ITEMSETTING = 31;

  private static final int LAYOUT_ITEMTRANSLATEHISTORY = 32;

  private static final int LAYOUT_ITEMWORD = 33;

  private static final int LAYOUT_LAYOUTFINISHPOPUP = 34;

  private static final int LAYOUT_LAYOUTPROGRESSBAR = 35;

  private static final int LAYOUT_LAYOUTSIMPLETOOLBAR = 36;

  private static final int LAYOUT_LAYOUTTOOLBAR = 37;

  /**
   * One local number covers three tag variants of notification_dictionary, so here the tag, not
   * the number, selects the binding class.
   */
  private static final int LAYOUT_NOTIFICATIONDICTIONARY = 38;

  private static final int LAYOUT_NOTIFICATIONDICTIONARYCOLLAPSED = 39;

  /**
   * Highest number in use. Adding a layout needs a new number, a put in the static block below, a
   * case in getDataBinder and a tag entry in InnerLayoutIdLookup; leaving out any one of these
   * makes that layout return null or 0.
   */
  private static final int LAYOUT_WINDOWDICTIONARY = 40;

  /**
   * Keyed by R.layout resource id and valued by local number, with an initial capacity of 40 to
   * match the forty puts. For example, a layout id that was never put here reads back as 0, which
   * getDataBinder treats as unknown.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(40);

  static {
    // Each put pairs one resource id with one local number. If two layouts shared a number, both
    // would reach the same case, and the tag check there would throw for one of them.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_book_list, LAYOUT_ACTIVITYBOOKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dictionary_popup, LAYOUT_ACTIVITYDICTIONARYPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_download_images, LAYOUT_ACTIVITYDOWNLOADIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_in_app_purchase, LAYOUT_ACTIVITYINAPPPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_native_ad, LAYOUT_ACTIVITYNATIVEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dictionary, LAYOUT_FRAGMENTDICTIONARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dictionary_popup, LAYOUT_FRAGMENTDICTIONARYPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guide, LAYOUT_FRAGMENTGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list, LAYOUT_FRAGMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_dictionary, LAYOUT_FRAGMENTMAINDICTIONARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_menu, LAYOUT_FRAGMENTMAINMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pager_guide_image, LAYOUT_FRAGMENTPAGERGUIDEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_translate, LAYOUT_FRAGMENTTRANSLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vocabulary, LAYOUT_FRAGMENTVOCABULARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vocabulary_layout_control_panel, LAYOUT_FRAGMENTVOCABULARYLAYOUTCONTROLPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vocabulary_layout_dictionary, LAYOUT_FRAGMENTVOCABULARYLAYOUTDICTIONARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vocabulary_layout_slide, LAYOUT_FRAGMENTVOCABULARYLAYOUTSLIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vocabulary_layout_thumbnails, LAYOUT_FRAGMENTVOCABULARYLAYOUTTHUMBNAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vocabulary_layout_word, LAYOUT_FRAGMENTVOCABULARYLAYOUTWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_view, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_word_list, LAYOUT_FRAGMENTWORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_book, LAYOUT_ITEMBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dictionary_history, LAYOUT_ITEMDICTIONARYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_header_books, LAYOUT_ITEMHEADERBOOKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_header_settings, LAYOUT_ITEMHEADERSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_header_words, LAYOUT_ITEMHEADERWORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setting, LAYOUT_ITEMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_translate_history, LAYOUT_ITEMTRANSLATEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_word, LAYOUT_ITEMWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_finish_popup, LAYOUT_LAYOUTFINISHPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_progress_bar, LAYOUT_LAYOUTPROGRESSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_simple_tool_bar, LAYOUT_LAYOUTSIMPLETOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tool_bar, LAYOUT_LAYOUTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_dictionary, LAYOUT_NOTIFICATIONDICTIONARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_dictionary_collapsed, LAYOUT_NOTIFICATIONDICTIONARYCOLLAPSED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_dictionary, LAYOUT_WINDOWDICTIONARY);
  }

  /**
   * Single-root lookup along the path resource id, then local number, then case, then tag
   * comparison, then binding constructor. Returns null when this mapper has no entry for the id.
   * It throws when the id is known but the root tag is missing or does not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_word yields 33 and reaches the LAYOUT_ITEMWORD case, while an id
    // with no put in the static block yields 0 and skips straight to the final return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts. An unknown layout falls through to null without
      // the view being touched.
      final Object tag = view.getTag();
      // A known layout whose root carries no tag fails with a RuntimeException instead of
      // returning null, because without a tag the layout variant cannot be determined.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default case. Every local number put in the table has a case here, and each
      // case either returns or throws, so control reaches the final return only for ids that
      // mapped to 0.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBOOKLIST: {
          // equals is called on the literal, so a non-String tag simply fails the match and leads
          // to the exception below rather than a ClassCastException.
          if ("layout/activity_book_list_0".equals(tag)) {
            return new BookListBindingImpl(component, view);
          }
          // Thrown when the root tag is not the string expected for this layout. The message
          // includes the received tag so the mismatch can be traced.
          throw new IllegalArgumentException("The tag for activity_book_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDICTIONARYPOPUP: {
          if ("layout/activity_dictionary_popup_0".equals(tag)) {
            return new ActivityDictionaryPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dictionary_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOWNLOADIMAGES: {
          if ("layout/activity_download_images_0".equals(tag)) {
            return new ActivityDownloadImagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_download_images is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDE: {
          if ("layout/activity_guide_0".equals(tag)) {
            return new ActivityGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINAPPPURCHASE: {
          if ("layout/activity_in_app_purchase_0".equals(tag)) {
            return new ActivityInAppPurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_in_app_purchase is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNATIVEAD: {
          if ("layout/activity_native_ad_0".equals(tag)) {
            // activity_native_ad is bound with ButtonPanelBinding, and activity_settings below
            // uses BannerToolbarBinding. Renaming either class means changing its case here as
            // well.
            return new ButtonPanelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_native_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new BannerToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEST: {
          if ("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDICTIONARY: {
          if ("layout/fragment_dictionary_0".equals(tag)) {
            return new SearchFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dictionary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDICTIONARYPOPUP: {
          if ("layout/fragment_dictionary_popup_0".equals(tag)) {
            return new DictionaryPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dictionary_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUIDE: {
          if ("layout/fragment_guide_0".equals(tag)) {
            return new GuideFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIST: {
          if ("layout/fragment_list_0".equals(tag)) {
            return new FragmentListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINDICTIONARY: {
          if ("layout/fragment_main_dictionary_0".equals(tag)) {
            return new DictionaryMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_dictionary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINMENU: {
          if ("layout/fragment_main_menu_0".equals(tag)) {
            return new FragmentMainMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAGERGUIDEIMAGE: {
          if ("layout/fragment_pager_guide_image_0".equals(tag)) {
            return new FragmentPagerGuideImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pager_guide_image is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSLATE: {
          if ("layout/fragment_translate_0".equals(tag)) {
            return new FragmentTranslateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_translate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVOCABULARY: {
          if ("layout/fragment_vocabulary_0".equals(tag)) {
            return new FragmentVocabularyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vocabulary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVOCABULARYLAYOUTCONTROLPANEL: {
          if ("layout/fragment_vocabulary_layout_control_panel_0".equals(tag)) {
            return new FragmentVocabularyControlPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vocabulary_layout_control_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVOCABULARYLAYOUTDICTIONARY: {
          if ("layout/fragment_vocabulary_layout_dictionary_0".equals(tag)) {
            // fragment_vocabulary_layout_dictionary is bound with DictionaryBinding, which differs
            // from the class names used for the neighbouring vocabulary layouts.
            return new DictionaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vocabulary_layout_dictionary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVOCABULARYLAYOUTSLIDE: {
          if ("layout/fragment_vocabulary_layout_slide_0".equals(tag)) {
            return new SlideVocabularyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vocabulary_layout_slide is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVOCABULARYLAYOUTTHUMBNAILS: {
          if ("layout/fragment_vocabulary_layout_thumbnails_0".equals(tag)) {
            return new FragmentVocabularyThumbnailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vocabulary_layout_thumbnails is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVOCABULARYLAYOUTWORD: {
          if ("layout/fragment_vocabulary_layout_word_0".equals(tag)) {
            return new VocabularyLayoutWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vocabulary_layout_word is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEW: {
          if ("layout/fragment_web_view_0".equals(tag)) {
            return new WebViewFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORDLIST: {
          if ("layout/fragment_word_list_0".equals(tag)) {
            return new WordListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_word_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOK: {
          if ("layout/item_book_0".equals(tag)) {
            return new ItemBookBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_book is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDICTIONARYHISTORY: {
          if ("layout/item_dictionary_history_0".equals(tag)) {
            return new DictionaryHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dictionary_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEADERBOOKS: {
          if ("layout/item_header_books_0".equals(tag)) {
            return new ItemHeaderBooksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_header_books is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEADERSETTINGS: {
          if ("layout/item_header_settings_0".equals(tag)) {
            return new ItemHeaderSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_header_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEADERWORDS: {
          if ("layout/item_header_words_0".equals(tag)) {
            return new ItemHeaderWordsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_header_words is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTING: {
          if ("layout/item_setting_0".equals(tag)) {
            return new ItemSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRANSLATEHISTORY: {
          if ("layout/item_translate_history_0".equals(tag)) {
            return new ItemTranslateHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_translate_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWORD: {
          if ("layout/item_word_0".equals(tag)) {
            return new WordItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_word is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFINISHPOPUP: {
          if ("layout/layout_finish_popup_0".equals(tag)) {
            return new FinishPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_finish_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPROGRESSBAR: {
          if ("layout/layout_progress_bar_0".equals(tag)) {
            return new LayoutProgressBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_progress_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSIMPLETOOLBAR: {
          if ("layout/layout_simple_tool_bar_0".equals(tag)) {
            return new SimpleToolBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_simple_tool_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOOLBAR: {
          if ("layout/layout_tool_bar_0".equals(tag)) {
            return new ToolBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tool_bar is invalid. Received: " + tag);
        }
        // Three folder variants share this case. Tags from layout-v21, layout-v24 and the default
        // layout folder each build their own binding class.
        case  LAYOUT_NOTIFICATIONDICTIONARY: {
          // The three strings differ, so at most one test can match, and the order of the checks
          // does not change the result.
          if ("layout-v21/notification_dictionary_0".equals(tag)) {
            return new NotificationDictionaryV21Binding(component, view);
          }
          if ("layout-v24/notification_dictionary_0".equals(tag)) {
            return new NotificationDictionaryV24Binding(component, view);
          }
          if ("layout/notification_dictionary_0".equals(tag)) {
            return new NotificationDictionaryBindingImpl(component, view);
          }
          // Reached only when the tag matches none of the three notification_dictionary variants.
          throw new IllegalArgumentException("The tag for notification_dictionary is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONDICTIONARYCOLLAPSED: {
          if ("layout/notification_dictionary_collapsed_0".equals(tag)) {
            return new NotificationDictionaryCollapsedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_dictionary_collapsed is invalid. Received: " + tag);
        }
        case  LAYOUT_WINDOWDICTIONARY: {
          if ("layout/window_dictionary_0".equals(tag)) {
            return new WindowDictionaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for window_dictionary is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id mapped to 0, meaning this mapper has no entry for it.
    return null;
  }

  /**
   * Overload for a root made of several views. Only the tag of the first view is examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // As in the single-view overload, a known layout whose first view has no tag throws a
      // RuntimeException.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // This overload has no switch, so it returns null for a known layout with a tag as well as for
    // an unknown layout.
    return null;
  }

  /**
   * Reverse of the tag check: maps a root tag string to its R.layout id, or to 0 for a null or
   * unknown tag. For example, "layout-v24/notification_dictionary_0" returns
   * R.layout.notification_dictionary.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is answered before the map is read. HashMap accepts a null key, but the table holds
    // none, so the early return gives the same 0 without a lookup.
    if (tag == null) {
      return 0;
    }
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw a NullPointerException, so a miss is turned into 0
    // before the value is returned as an int.
    return layoutId == null ? 0 : layoutId;
  }

  /**
   * Maps a numeric binding property id to its name through InnerBrLookup; for example, 8 gives
   * "word". Ids outside 0 to 9 return null, as SparseArray.get does for missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Returns the other mappers this one is paired with: the library's base adapters mapper and a
   * mapper from a second package. Each call builds a new list holding two new mapper instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.awesome.admanager.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names for the numeric property ids that bindings use. Index 0 is "_all", and the remaining
   * names follow alphabetical order.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 10 matches the ten puts below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      // Keys run from 0 to 9 with no gaps, so convertBrIdToString returns a name for every id in
      // that range and null for any other.
      sKeys.put(0, "_all");
      sKeys.put(1, "book");
      sKeys.put(2, "callback");
      sKeys.put(3, "dictionary");
      sKeys.put(4, "isSleepMode");
      sKeys.put(5, "search");
      sKeys.put(6, "setting");
      sKeys.put(7, "translation");
      sKeys.put(8, "word");
      sKeys.put(9, "wordImage");
    }

    /**
     * The constructor is private, so the class cannot be created from outside and serves only as a
     * holder for its static table.
     */
    private InnerBrLookup() {}
  }

  /**
   * Holds one entry per tag string rather than one per layout. Forty layouts give 42 entries
   * because notification_dictionary has three tags.
   */
  public static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity of 42 up to 64 buckets, which holds all 42 entries
     * under the default load factor without resizing.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(42);

    static {
      // Keys are the same strings that getDataBinder compares tags against. A tag added there must
      // also be added here, or getLayoutId returns 0 for it.
      sKeys.put("layout/activity_book_list_0", R.layout.activity_book_list);
      sKeys.put("layout/activity_dictionary_popup_0", R.layout.activity_dictionary_popup);
      sKeys.put("layout/activity_download_images_0", R.layout.activity_download_images);
      sKeys.put("layout/activity_guide_0", R.layout.activity_guide);
      sKeys.put("layout/activity_in_app_purchase_0", R.layout.activity_in_app_purchase);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_native_ad_0", R.layout.activity_native_ad);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_test_0", R.layout.activity_test);
      sKeys.put("layout/fragment_dictionary_0", R.layout.fragment_dictionary);
      sKeys.put("layout/fragment_dictionary_popup_0", R.layout.fragment_dictionary_popup);
      sKeys.put("layout/fragment_guide_0", R.layout.fragment_guide);
      sKeys.put("layout/fragment_list_0", R.layout.fragment_list);
      sKeys.put("layout/fragment_main_dictionary_0", R.layout.fragment_main_dictionary);
      sKeys.put("layout/fragment_main_menu_0", R.layout.fragment_main_menu);
      sKeys.put("layout/fragment_pager_guide_image_0", R.layout.fragment_pager_guide_image);
      sKeys.put("layout/fragment_translate_0", R.layout.fragment_translate);
      sKeys.put("layout/fragment_vocabulary_0", R.layout.fragment_vocabulary);
      sKeys.put("layout/fragment_vocabulary_layout_control_panel_0", R.layout.fragment_vocabulary_layout_control_panel);
      sKeys.put("layout/fragment_vocabulary_layout_dictionary_0", R.layout.fragment_vocabulary_layout_dictionary);
      sKeys.put("layout/fragment_vocabulary_layout_slide_0", R.layout.fragment_vocabulary_layout_slide);
      sKeys.put("layout/fragment_vocabulary_layout_thumbnails_0", R.layout.fragment_vocabulary_layout_thumbnails);
      sKeys.put("layout/fragment_vocabulary_layout_word_0", R.layout.fragment_vocabulary_layout_word);
      sKeys.put("layout/fragment_web_view_0", R.layout.fragment_web_view);
      sKeys.put("layout/fragment_word_list_0", R.layout.fragment_word_list);
      sKeys.put("layout/item_book_0", R.layout.item_book);
      sKeys.put("layout/item_dictionary_history_0", R.layout.item_dictionary_history);
      sKeys.put("layout/item_header_books_0", R.layout.item_header_books);
      sKeys.put("layout/item_header_settings_0", R.layout.item_header_settings);
      sKeys.put("layout/item_header_words_0", R.layout.item_header_words);
      sKeys.put("layout/item_setting_0", R.layout.item_setting);
      sKeys.put("layout/item_translate_history_0", R.layout.item_translate_history);
      sKeys.put("layout/item_word_0", R.layout.item_word);
      sKeys.put("layout/layout_finish_popup_0", R.layout.layout_finish_popup);
      sKeys.put("layout/layout_progress_bar_0", R.layout.layout_progress_bar);
      sKeys.put("layout/layout_simple_tool_bar_0", R.layout.layout_simple_tool_bar);
      sKeys.put("layout/layout_tool_bar_0", R.layout.layout_tool_bar);
      // All three folder variants map to the same resource id, so getLayoutId cannot tell them
      // apart. The variant is told apart only by the tag check in getDataBinder.
      sKeys.put("layout-v21/notification_dictionary_0", R.layout.notification_dictionary);
      sKeys.put("layout-v24/notification_dictionary_0", R.layout.notification_dictionary);
      sKeys.put("layout/notification_dictionary_0", R.layout.notification_dictionary);
      sKeys.put("layout/notification_dictionary_collapsed_0", R.layout.notification_dictionary_collapsed);
      sKeys.put("layout/window_dictionary_0", R.layout.window_dictionary);
    }

    /**
     * As with InnerBrLookup, the private constructor keeps the class to its static table.
     */
    private InnerLayoutIdLookup() {}
  }
}
