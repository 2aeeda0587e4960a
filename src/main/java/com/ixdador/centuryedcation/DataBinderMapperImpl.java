/*
 * Turns an Android layout resource id and the tag on an inflated root view into the matching
 * binding object for 49 layouts, and answers the reverse and name lookups the data binding library
 * asks of a mapper. A layout id is first reduced to a small local index through
 * INTERNAL_LAYOUT_ID_LOOKUP, then a switch on that index checks the view tag and constructs the
 * binding. getLayoutId goes the other way, from tag string to layout id, using
 * InnerLayoutIdLookup, and convertBrIdToString names a small integer id through InnerBrLookup.
 * collectDependencies supplies further mappers, and a null result from getDataBinder leaves the
 * layout to them.
 */
package com.ixdador.centuryedcation;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdador.centuryedcation.databinding.ActivityAccountLoginBindingImpl;
import com.ixdador.centuryedcation.databinding.ActivityActiveBookBindingImpl;
import com.ixdador.centuryedcation.databinding.ActivityAlreadyActiveBindingImpl;
import com.ixdador.centuryedcation.databinding.ActivityAlreadyScanBindingImpl;
import com.ixdador.centuryedcation.databinding.ActivityFeedbackReportBindingImpl;
import com.ixdador.centuryedcation.databinding.ActivityFullscreenVideoPlayBindingImpl;
import com.ixdador.centuryedcation.databinding.ActivityMoreBookBindingImpl;
import com.ixdador.centuryedcation.databinding.ActivityPersonCollectBindingImpl;
import com.ixdador.centuryedcation.databinding.ActivityPersonDownloadBindingImpl;
import com.ixdador.centuryedcation.databinding.ActivityPersonInfoBindingImpl;
import com.ixdador.centuryedcation.databinding.ActivityPhoneLoginBindingImpl;
import com.ixdador.centuryedcation.databinding.ActivityPrivacyBindingImpl;
import com.ixdador.centuryedcation.databinding.ActivitySystemPermissionBindingImpl;
import com.ixdador.centuryedcation.databinding.ActivityTrainingMaterialsBindingImpl;
import com.ixdador.centuryedcation.databinding.ActivityWebBindingImpl;
import com.ixdador.centuryedcation.databinding.AppPolicyRefuseTipsDialogBindingImpl;
import com.ixdador.centuryedcation.databinding.DialogActiveBookInfoBindingImpl;
import com.ixdador.centuryedcation.databinding.DialogAskForGuardianOpinionBindingImpl;
import com.ixdador.centuryedcation.databinding.DialogChangeIdentityBindingImpl;
import com.ixdador.centuryedcation.databinding.DialogCommonBtnTwoBindingImpl;
import com.ixdador.centuryedcation.databinding.DialogDigitalBookActiveBindingImpl;
import com.ixdador.centuryedcation.databinding.DialogDigitalBookActiveSuccessBindingImpl;
import com.ixdador.centuryedcation.databinding.DialogDigitalBookBuyBindingImpl;
import com.ixdador.centuryedcation.databinding.DialogSelectRoleBindingImpl;
import com.ixdador.centuryedcation.databinding.DialogTeenagersProtectPlanBindingImpl;
import com.ixdador.centuryedcation.databinding.DialogTrainingMaterialImgBindingImpl;
import com.ixdador.centuryedcation.databinding.FragmentHomePageBindingImpl;
import com.ixdador.centuryedcation.databinding.FragmentMoreBookBindingImpl;
import com.ixdador.centuryedcation.databinding.FragmentPersonCenterBindingImpl;
import com.ixdador.centuryedcation.databinding.FragmentPersonCollectBindingImpl;
import com.ixdador.centuryedcation.databinding.FragmentPersonDownloadBindingImpl;
import com.ixdador.centuryedcation.databinding.ItemActiveBookFunctionBindingImpl;
import com.ixdador.centuryedcation.databinding.ItemAlreadyBuyListBindingImpl;
import com.ixdador.centuryedcation.databinding.ItemAlreadyScanListBindingImpl;
import com.ixdador.centuryedcation.databinding.ItemHomePageBannerBindingImpl;
import com.ixdador.centuryedcation.databinding.ItemHomePageBookBindingImpl;
import com.ixdador.centuryedcation.databinding.ItemHomePageClassifyBindingImpl;
import com.ixdador.centuryedcation.databinding.ItemHomePageTeacherBookBindingImpl;
import com.ixdador.centuryedcation.databinding.ItemMoreBookOptionBindingImpl;
import com.ixdador.centuryedcation.databinding.ItemPersonCollectBookBindingImpl;
import com.ixdador.centuryedcation.databinding.ItemPersonCollectCourseBindingImpl;
import com.ixdador.centuryedcation.databinding.ItemPersonDownloadBindingImpl;
import com.ixdador.centuryedcation.databinding.ItemPersonFiltrateConditionBindingImpl;
import com.ixdador.centuryedcation.databinding.ItemPersonRecentListBindingImpl;
import com.ixdador.centuryedcation.databinding.ItemTrainingMaterialsBindingImpl;
import com.ixdador.centuryedcation.databinding.LayoutBookEmptyBindingImpl;
import com.ixdador.centuryedcation.databinding.LayoutTopToolbarBindingImpl;
import com.ixdador.centuryedcation.databinding.PersonItemPrivacyListBindingImpl;
import com.ixdador.centuryedcation.databinding.PlayerControllerCoverBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps every table in static fields, filled once in static initializers, so all instances share
 * the same read-only data after class loading and each call only reads. For each layout, four
 * places must agree: its index constant, its entry in INTERNAL_LAYOUT_ID_LOOKUP, its switch case
 * with the tag string, and its entry in InnerLayoutIdLookup. Adding, renaming or removing a layout
 * without touching all four makes one of the lookups below fail or throw.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes run from 1 to 49, in alphabetical order of layout name. Only two things matter
   * to the code: each value is unique, and none is 0. The index 0 is reserved because
   * SparseIntArray.get returns 0 for a missing key, so getDataBinder reads 0 as "not one of these
   * layouts".
   */
  private static final int LAYOUT_ACTIVITYACCOUNTLOGIN = 1;

  private static final int LAYOUT_ACTIVITYACTIVEBOOK = 2;

  private static final int LAYOUT_ACTIVITYALREADYACTIVE = 3;

  private static final int LAYOUT_ACTIVITYALREADYSCAN = 4;

  private static final int LAYOUT_ACTIVITYFEEDBACKREPORT = 5;

  private static final int LAYOUT_ACTIVITYFULLSCREENVIDEOPLAY = 6;

  private static final int LAYOUT_ACTIVITYMOREBOOK = 7;

  private static final int LAYOUT_ACTIVITYPERSONCOLLECT = 8;

  private static final int LAYOUT_ACTIVITYPERSONDOWNLOAD = 9;

  private static final int LAYOUT_ACTIVITYPERSONINFO = 10;

  private static final int LAYOUT_ACTIVITYPHONELOGIN = 11;

  private static final int LAYOUT_ACTIVITYPRIVACY = 12;

  private static final int LAYOUT_ACTIVITYSYSTEMPERMISSION = 13;

  private static final int LAYOUT_ACTIVITYTRAININGMATERIALS = 14;

  private static final int LAYOUT_ACTIVITYWEB = 15;

  private static final int LAYOUT_APPPOLICYREFUSETIPSDIALOG = 16;

  private static final int LAYOUT_DIALOGACTIVEBOOKINFO = 17;

  private static final int LAYOUT_DIALOGASKFORGUARDIANOPINION = 18;

  private static final int LAYOUT_DIALOGCHANGEIDENTITY = 19;

  private static final int LAYOUT_DIALOGCOMMONBTNTWO = 20;

  private static final int LAYOUT_DIALOGDIGITALBOOKACTIVE = 21;

  private static final int LAYOUT_DIALOGDIGITALBOOKACTIVESUCCESS = 22;

  private static final int LAYOUT_DIALOGDIGITALBOOKBUY = 23;

  private static final int LAYOUT_DIALOGSELECTROLE = 24;

  private static final int LAYOUT_DIALOGTEENAGERSPROTECTPLAN = 25;

  private static final int LAYOUT_DIALOGTRAININGMATERIALIMG = 26;

  private static final int LAYOUT_FRAGMENTHOMEPAGE = 27;

  private static final int LAYOUT_FRAGMENTMOREBOOK = 28;

  private static final int LAYOUT_FRAGMENTPERSONCENTER = 29;

  private static final int LAYOUT_FRAGMENTPERSONCOLLECT = 30;

  private static final int LAYOUT_FRAGMENTPERSONDOWNLOAD = 31;

  private static final int LAYOUT_ITEMACTIVEBOOKFUNCTION = 32;

  private static final int LAYOUT_ITEMALREADYBUYLIST = 33;

  private static final int LAYOUT_ITEMALREADYSCANLIST = 34;

  private static final int LAYOUT_ITEMHOMEPAGEBANNER = 35;

  private static final int LAYOUT_ITEMHOMEPAGEBOOK = 36;

  private static final int LAYOUT_ITEMHOMEPAGECLASSIFY = 37;

  private static final int LAYOUT_ITEMHOMEPAGETEACHERBOOK = 38;

  private static final int LAYOUT_ITEMMOREBOOKOPTION = 39;

  private static final int LAYOUT_ITEMPERSONCOLLECTBOOK = 40;

  private static final int LAYOUT_ITEMPERSONCOLLECTCOURSE = 41;

  private static final int LAYOUT_ITEMPERSONDOWNLOAD = 42;

  private static final int LAYOUT_ITEMPERSONFILTRATECONDITION = 43;

  private static final int LAYOUT_ITEMPERSONRECENTLIST = 44;

  private static final int LAYOUT_ITEMTRAININGMATERIALS = 45;

  private static final int LAYOUT_LAYOUTBOOKEMPTY = 46;

  private static final int LAYOUT_LAYOUTTOPTOOLBAR = 47;

  private static final int LAYOUT_PERSONITEMPRIVACYLIST = 48;

  /**
   * Highest index, 49, matching the number of entries put into both lookup tables and the initial
   * capacity given to them; a new layout would take 50.
   */
  private static final int LAYOUT_PLAYERCONTROLLERCOVER = 49;

  /**
   * Maps an R.layout resource id, which is a large and sparse int, to the dense 1-to-49 index the
   * switch uses. SparseIntArray keeps sorted int keys and avoids boxing; the 49 passed in is only
   * an initial capacity, not a limit.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(49);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table.
    // Each line ties one layout to its index, so a missing line leaves that layout unrecognised
    // and getDataBinder returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_login, LAYOUT_ACTIVITYACCOUNTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_active_book, LAYOUT_ACTIVITYACTIVEBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_already_active, LAYOUT_ACTIVITYALREADYACTIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_already_scan, LAYOUT_ACTIVITYALREADYSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback_report, LAYOUT_ACTIVITYFEEDBACKREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fullscreen_video_play, LAYOUT_ACTIVITYFULLSCREENVIDEOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more_book, LAYOUT_ACTIVITYMOREBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_person_collect, LAYOUT_ACTIVITYPERSONCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_person_download, LAYOUT_ACTIVITYPERSONDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_person_info, LAYOUT_ACTIVITYPERSONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_login, LAYOUT_ACTIVITYPHONELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy, LAYOUT_ACTIVITYPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_system_permission, LAYOUT_ACTIVITYSYSTEMPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_training_materials, LAYOUT_ACTIVITYTRAININGMATERIALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_policy_refuse_tips_dialog, LAYOUT_APPPOLICYREFUSETIPSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_active_book_info, LAYOUT_DIALOGACTIVEBOOKINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ask_for_guardian_opinion, LAYOUT_DIALOGASKFORGUARDIANOPINION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_change_identity, LAYOUT_DIALOGCHANGEIDENTITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_btn_two, LAYOUT_DIALOGCOMMONBTNTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_digital_book_active, LAYOUT_DIALOGDIGITALBOOKACTIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_digital_book_active_success, LAYOUT_DIALOGDIGITALBOOKACTIVESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_digital_book_buy, LAYOUT_DIALOGDIGITALBOOKBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_role, LAYOUT_DIALOGSELECTROLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_teenagers_protect_plan, LAYOUT_DIALOGTEENAGERSPROTECTPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_training_material_img, LAYOUT_DIALOGTRAININGMATERIALIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_page, LAYOUT_FRAGMENTHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more_book, LAYOUT_FRAGMENTMOREBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_person_center, LAYOUT_FRAGMENTPERSONCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_person_collect, LAYOUT_FRAGMENTPERSONCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_person_download, LAYOUT_FRAGMENTPERSONDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_active_book_function, LAYOUT_ITEMACTIVEBOOKFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_already_buy_list, LAYOUT_ITEMALREADYBUYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_already_scan_list, LAYOUT_ITEMALREADYSCANLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_page_banner, LAYOUT_ITEMHOMEPAGEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_page_book, LAYOUT_ITEMHOMEPAGEBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_page_classify, LAYOUT_ITEMHOMEPAGECLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_page_teacher_book, LAYOUT_ITEMHOMEPAGETEACHERBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_more_book_option, LAYOUT_ITEMMOREBOOKOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_person_collect_book, LAYOUT_ITEMPERSONCOLLECTBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_person_collect_course, LAYOUT_ITEMPERSONCOLLECTCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_person_download, LAYOUT_ITEMPERSONDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_person_filtrate_condition, LAYOUT_ITEMPERSONFILTRATECONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_person_recent_list, LAYOUT_ITEMPERSONRECENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_training_materials, LAYOUT_ITEMTRAININGMATERIALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_book_empty, LAYOUT_LAYOUTBOOKEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_top_toolbar, LAYOUT_LAYOUTTOPTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.person_item_privacy_list, LAYOUT_PERSONITEMPRIVACYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_controller_cover, LAYOUT_PLAYERCONTROLLERCOVER);
  }

  /**
   * Builds the binding for a single root view. It returns null when layoutId is not one of this
   * mapper's layouts, throws when the view has no tag or the wrong tag, and otherwise returns a
   * new binding constructed from component and view. Example: R.layout.activity_web maps to index
   * 15, the tag must equal "layout/activity_web_0", and the result is a new
   * ActivityWebBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any id not put in the static block, including ids of layouts handled by other mappers, comes
    // back as 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The check is on the index, not the tag, so a foreign layout never reaches the tag tests and
    // cannot throw; it simply falls through to the null at the end.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of the 49, so a layout from
      // another module with an untagged view never raises here.
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag cannot be matched to a binding class at all,
      // so this fails loudly instead of returning null, which would hide the error.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every index from 1 to 49 has its own case, and each case either returns or throws, so no
      // case falls through to the next.
      switch(localizedLayoutId) {
        // Each case follows the same pattern: the tag must equal the exact string "layout/<layout
        // name>_0", then the binding class for that layout is constructed from component and view;
        // any other tag, of any type, throws with the layout name and the received tag.
        case  LAYOUT_ACTIVITYACCOUNTLOGIN: {
          // The string literal is the receiver, so a tag of any type, including a non-String
          // object, is compared without a cast and simply yields false rather than an exception.
          if ("layout/activity_account_login_0".equals(tag)) {
            return new ActivityAccountLoginBindingImpl(component, view);
          }
          // Reached when the view has a tag but it names some other layout or form; the message
          // prints the received tag so a mismatch between the inflated view and the requested
          // layoutId can be traced.
          throw new IllegalArgumentException("The tag for activity_account_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACTIVEBOOK: {
          if ("layout/activity_active_book_0".equals(tag)) {
            return new ActivityActiveBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_active_book is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALREADYACTIVE: {
          if ("layout/activity_already_active_0".equals(tag)) {
            return new ActivityAlreadyActiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_already_active is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALREADYSCAN: {
          if ("layout/activity_already_scan_0".equals(tag)) {
            return new ActivityAlreadyScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_already_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACKREPORT: {
          if ("layout/activity_feedback_report_0".equals(tag)) {
            return new ActivityFeedbackReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFULLSCREENVIDEOPLAY: {
          if ("layout/activity_fullscreen_video_play_0".equals(tag)) {
            return new ActivityFullscreenVideoPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fullscreen_video_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOREBOOK: {
          if ("layout/activity_more_book_0".equals(tag)) {
            return new ActivityMoreBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_more_book is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONCOLLECT: {
          if ("layout/activity_person_collect_0".equals(tag)) {
            return new ActivityPersonCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_person_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONDOWNLOAD: {
          if ("layout/activity_person_download_0".equals(tag)) {
            return new ActivityPersonDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_person_download is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONINFO: {
          if ("layout/activity_person_info_0".equals(tag)) {
            return new ActivityPersonInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_person_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHONELOGIN: {
          if ("layout/activity_phone_login_0".equals(tag)) {
            return new ActivityPhoneLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACY: {
          if ("layout/activity_privacy_0".equals(tag)) {
            return new ActivityPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSYSTEMPERMISSION: {
          if ("layout/activity_system_permission_0".equals(tag)) {
            return new ActivitySystemPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_system_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRAININGMATERIALS: {
          if ("layout/activity_training_materials_0".equals(tag)) {
            return new ActivityTrainingMaterialsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_training_materials is invalid. Received: " + tag);
        }
        // Worked trace for index 15: getDataBinder(component, view, R.layout.activity_web) gets 15
        // from the table, lands here, and returns a binding only for the tag
        // "layout/activity_web_0"; "layout/activity_web_1" or "activity_web" would both throw
        // below.
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_APPPOLICYREFUSETIPSDIALOG: {
          if ("layout/app_policy_refuse_tips_dialog_0".equals(tag)) {
            return new AppPolicyRefuseTipsDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_policy_refuse_tips_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGACTIVEBOOKINFO: {
          if ("layout/dialog_active_book_info_0".equals(tag)) {
            return new DialogActiveBookInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_active_book_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGASKFORGUARDIANOPINION: {
          if ("layout/dialog_ask_for_guardian_opinion_0".equals(tag)) {
            return new DialogAskForGuardianOpinionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ask_for_guardian_opinion is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHANGEIDENTITY: {
          if ("layout/dialog_change_identity_0".equals(tag)) {
            return new DialogChangeIdentityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_change_identity is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMONBTNTWO: {
          if ("layout/dialog_common_btn_two_0".equals(tag)) {
            return new DialogCommonBtnTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_btn_two is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDIGITALBOOKACTIVE: {
          if ("layout/dialog_digital_book_active_0".equals(tag)) {
            return new DialogDigitalBookActiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_digital_book_active is invalid. Received: " + tag);
        }
        // The comparison is exact equality, not a prefix test, so
        // "layout/dialog_digital_book_active_success_0" matches only this case and never the
        // shorter dialog_digital_book_active case at index 21, and the reverse also holds.
        case  LAYOUT_DIALOGDIGITALBOOKACTIVESUCCESS: {
          if ("layout/dialog_digital_book_active_success_0".equals(tag)) {
            return new DialogDigitalBookActiveSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_digital_book_active_success is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDIGITALBOOKBUY: {
          if ("layout/dialog_digital_book_buy_0".equals(tag)) {
            return new DialogDigitalBookBuyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_digital_book_buy is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTROLE: {
          if ("layout/dialog_select_role_0".equals(tag)) {
            return new DialogSelectRoleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_role is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTEENAGERSPROTECTPLAN: {
          if ("layout/dialog_teenagers_protect_plan_0".equals(tag)) {
            return new DialogTeenagersProtectPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_teenagers_protect_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTRAININGMATERIALIMG: {
          if ("layout/dialog_training_material_img_0".equals(tag)) {
            return new DialogTrainingMaterialImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_training_material_img is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEPAGE: {
          if ("layout/fragment_home_page_0".equals(tag)) {
            return new FragmentHomePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOREBOOK: {
          if ("layout/fragment_more_book_0".equals(tag)) {
            return new FragmentMoreBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_more_book is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERSONCENTER: {
          if ("layout/fragment_person_center_0".equals(tag)) {
            return new FragmentPersonCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_person_center is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERSONCOLLECT: {
          if ("layout/fragment_person_collect_0".equals(tag)) {
            return new FragmentPersonCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_person_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERSONDOWNLOAD: {
          if ("layout/fragment_person_download_0".equals(tag)) {
            return new FragmentPersonDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_person_download is invalid. Received: " + tag);
        }
        // Index 32; the item_* cases run from 32 to 45 in the same alphabetical order as the
        // constants, though the switch would work with its cases in any order.
        case  LAYOUT_ITEMACTIVEBOOKFUNCTION: {
          if ("layout/item_active_book_function_0".equals(tag)) {
            return new ItemActiveBookFunctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_active_book_function is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALREADYBUYLIST: {
          if ("layout/item_already_buy_list_0".equals(tag)) {
            return new ItemAlreadyBuyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_already_buy_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALREADYSCANLIST: {
          if ("layout/item_already_scan_list_0".equals(tag)) {
            return new ItemAlreadyScanListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_already_scan_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEPAGEBANNER: {
          if ("layout/item_home_page_banner_0".equals(tag)) {
            return new ItemHomePageBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_page_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEPAGEBOOK: {
          if ("layout/item_home_page_book_0".equals(tag)) {
            return new ItemHomePageBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_page_book is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEPAGECLASSIFY: {
          if ("layout/item_home_page_classify_0".equals(tag)) {
            return new ItemHomePageClassifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_page_classify is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEPAGETEACHERBOOK: {
          if ("layout/item_home_page_teacher_book_0".equals(tag)) {
            return new ItemHomePageTeacherBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_page_teacher_book is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOREBOOKOPTION: {
          if ("layout/item_more_book_option_0".equals(tag)) {
            return new ItemMoreBookOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_more_book_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPERSONCOLLECTBOOK: {
          if ("layout/item_person_collect_book_0".equals(tag)) {
            return new ItemPersonCollectBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_person_collect_book is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPERSONCOLLECTCOURSE: {
          if ("layout/item_person_collect_course_0".equals(tag)) {
            return new ItemPersonCollectCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_person_collect_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPERSONDOWNLOAD: {
          if ("layout/item_person_download_0".equals(tag)) {
            return new ItemPersonDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_person_download is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPERSONFILTRATECONDITION: {
          if ("layout/item_person_filtrate_condition_0".equals(tag)) {
            return new ItemPersonFiltrateConditionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_person_filtrate_condition is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPERSONRECENTLIST: {
          if ("layout/item_person_recent_list_0".equals(tag)) {
            return new ItemPersonRecentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_person_recent_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRAININGMATERIALS: {
          if ("layout/item_training_materials_0".equals(tag)) {
            return new ItemTrainingMaterialsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_training_materials is invalid. Received: " + tag);
        }
        // The tag here repeats the word layout, "layout/layout_book_empty_0", because it is the
        // prefix "layout/" followed by the layout name; it follows the same pattern as every other
        // case.
        case  LAYOUT_LAYOUTBOOKEMPTY: {
          if ("layout/layout_book_empty_0".equals(tag)) {
            return new LayoutBookEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_book_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOPTOOLBAR: {
          if ("layout/layout_top_toolbar_0".equals(tag)) {
            return new LayoutTopToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_top_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONITEMPRIVACYLIST: {
          if ("layout/person_item_privacy_list_0".equals(tag)) {
            return new PersonItemPrivacyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_item_privacy_list is invalid. Received: " + tag);
        }
        // Last case, index 49; after it the switch ends with no default branch, so control leaves
        // the if block and reaches the final return.
        case  LAYOUT_PLAYERCONTROLLERCOVER: {
          if ("layout/player_controller_cover_0".equals(tag)) {
            return new PlayerControllerCoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_controller_cover is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every mapped
    // index returns or throws inside the switch. The null tells the caller this mapper has no
    // binding for the layout, leaving it to another mapper.
    return null;
  }

  /**
   * Entry for layouts inflated with several root views. None of the 49 layouts has a case here, so
   * the method returns null in every path that does not throw; it still checks the first view's
   * tag for a known layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no first view to inspect, so the method gives up before touching
    // the lookup table.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same reduction as in the single-view method: 0 means the layout is not one of these, and
    // only a positive index leads to the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the other elements of the array are never read.
      final Object tag = views[0].getTag();
      // As in the single-view form, a known layout with an untagged first view raises rather than
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both for unknown layouts and for known layouts whose first view has a tag.
    return null;
  }

  /**
   * Reverse of the tag test in getDataBinder: a tag string goes in and the R.layout id comes out.
   * Passing that id back into getDataBinder maps it to the case that expects this same tag, so the
   * two stay consistent only while both tables use identical strings.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 before the map is touched, so the caller gets the same
    // "unknown" value as for an unmatched string.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys triggers that holder's class initialization, so
    // the map is only built when this method is first used.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unknown tags return null from the map, and the explicit check maps that to 0 instead of
    // unboxing null, which would throw a NullPointerException. Example: "layout/activity_web_0"
    // gives R.layout.activity_web, "layout/unknown_0" gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a small integer id into its name through InnerBrLookup. Ids 0 to 10 have names; any
   * other id, negative or above 10, returns null because SparseArray.get yields null for a missing
   * key. Example: 5 gives "data" and 0 gives "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The holder class is initialized on this first access, so the name table costs nothing until
    // a name is actually asked for.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list of eight further mappers, each created fresh on every call. They come from
   * library packages, and the library can consult them for layouts this mapper does not know,
   * which is where getDataBinder's null results end up.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 8 equals the number of mappers added below, so the list never has to
    // grow during this method.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    // Base adapters mapper from the androidx data binding library; the remaining seven entries
    // come from other library packages the app depends on.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.artifex.mupdflib.viewer.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.king.percent.support.DataBinderMapperImpl());
    result.add(new com.zalrino.core.DataBinderMapperImpl());
    result.add(new com.zalrino.digital.DataBinderMapperImpl());
    result.add(new com.maning.mnvideoplayerlibrary.DataBinderMapperImpl());
    result.add(new com.zhy.http.okhttp.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder so its static table is built only when convertBrIdToString first reads it, by
   * ordinary Java class initialization rules, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Keys are the integer ids 0 to 10 with no gaps; the capacity 11 covers exactly those keys.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      // Id 0 is named "_all", the one entry whose name starts with an underscore; the other ten
      // names are ordinary identifiers listed in alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "bookAdapter");
      sKeys.put(3, "click");
      sKeys.put(4, "courseAdapter");
      sKeys.put(5, "data");
      sKeys.put(6, "filtrateAdapter");
      sKeys.put(7, "goodsAdapter");
      sKeys.put(8, "ktUtils");
      sKeys.put(9, "optionAdapter");
      // Highest id, 10; any id above it has no name and convertBrIdToString returns null for it.
      sKeys.put(10, "states");
    }
  }

  /**
   * Nested holder whose map is built on first use by getLayoutId. Its keys must be exactly the tag
   * strings tested in getDataBinder's switch, and its values the same R.layout ids put into
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap with String keys, so lookups use String.equals and hashCode; the tag must match
     * character for character, including the "layout/" prefix and the "_0" suffix.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(49);

    static {
      // Each entry pairs a tag string with its resource id. Example:
      // "layout/activity_account_login_0" gives R.layout.activity_account_login, which
      // INTERNAL_LAYOUT_ID_LOOKUP then turns into index 1.
      sKeys.put("layout/activity_account_login_0", R.layout.activity_account_login);
      sKeys.put("layout/activity_active_book_0", R.layout.activity_active_book);
      sKeys.put("layout/activity_already_active_0", R.layout.activity_already_active);
      sKeys.put("layout/activity_already_scan_0", R.layout.activity_already_scan);
      sKeys.put("layout/activity_feedback_report_0", R.layout.activity_feedback_report);
      sKeys.put("layout/activity_fullscreen_video_play_0", R.layout.activity_fullscreen_video_play);
      sKeys.put("layout/activity_more_book_0", R.layout.activity_more_book);
      sKeys.put("layout/activity_person_collect_0", R.layout.activity_person_collect);
      sKeys.put("layout/activity_person_download_0", R.layout.activity_person_download);
      sKeys.put("layout/activity_person_info_0", R.layout.activity_person_info);
      sKeys.put("layout/activity_phone_login_0", R.layout.activity_phone_login);
      sKeys.put("layout/activity_privacy_0", R.layout.activity_privacy);
      sKeys.put("layout/activity_system_permission_0", R.layout.activity_system_permission);
      sKeys.put("layout/activity_training_materials_0", R.layout.activity_training_materials);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/app_policy_refuse_tips_dialog_0", R.layout.app_policy_refuse_tips_dialog);
      sKeys.put("layout/dialog_active_book_info_0", R.layout.dialog_active_book_info);
      sKeys.put("layout/dialog_ask_for_guardian_opinion_0", R.layout.dialog_ask_for_guardian_opinion);
      sKeys.put("layout/dialog_change_identity_0", R.layout.dialog_change_identity);
      sKeys.put("layout/dialog_common_btn_two_0", R.layout.dialog_common_btn_two);
      sKeys.put("layout/dialog_digital_book_active_0", R.layout.dialog_digital_book_active);
      sKeys.put("layout/dialog_digital_book_active_success_0", R.layout.dialog_digital_book_active_success);
      sKeys.put("layout/dialog_digital_book_buy_0", R.layout.dialog_digital_book_buy);
      sKeys.put("layout/dialog_select_role_0", R.layout.dialog_select_role);
      sKeys.put("layout/dialog_teenagers_protect_plan_0", R.layout.dialog_teenagers_protect_plan);
      sKeys.put("layout/dialog_training_material_img_0", R.layout.dialog_training_material_img);
      sKeys.put("layout/fragment_home_page_0", R.layout.fragment_home_page);
      sKeys.put("layout/fragment_more_book_0", R.layout.fragment_more_book);
      sKeys.put("layout/fragment_person_center_0", R.layout.fragment_person_center);
      sKeys.put("layout/fragment_person_collect_0", R.layout.fragment_person_collect);
      sKeys.put("layout/fragment_person_download_0", R.layout.fragment_person_download);
      sKeys.put("layout/item_active_book_function_0", R.layout.item_active_book_function);
      sKeys.put("layout/item_already_buy_list_0", R.layout.item_already_buy_list);
      sKeys.put("layout/item_already_scan_list_0", R.layout.item_already_scan_list);
      sKeys.put("layout/item_home_page_banner_0", R.layout.item_home_page_banner);
      sKeys.put("layout/item_home_page_book_0", R.layout.item_home_page_book);
      sKeys.put("layout/item_home_page_classify_0", R.layout.item_home_page_classify);
      sKeys.put("layout/item_home_page_teacher_book_0", R.layout.item_home_page_teacher_book);
      sKeys.put("layout/item_more_book_option_0", R.layout.item_more_book_option);
      sKeys.put("layout/item_person_collect_book_0", R.layout.item_person_collect_book);
      sKeys.put("layout/item_person_collect_course_0", R.layout.item_person_collect_course);
      sKeys.put("layout/item_person_download_0", R.layout.item_person_download);
      sKeys.put("layout/item_person_filtrate_condition_0", R.layout.item_person_filtrate_condition);
      sKeys.put("layout/item_person_recent_list_0", R.layout.item_person_recent_list);
      sKeys.put("layout/item_training_materials_0", R.layout.item_training_materials);
      sKeys.put("layout/layout_book_empty_0", R.layout.layout_book_empty);
      sKeys.put("layout/layout_top_toolbar_0", R.layout.layout_top_toolbar);
      sKeys.put("layout/person_item_privacy_list_0", R.layout.person_item_privacy_list);
      // Last of the 49 entries; a layout added elsewhere but left out here would still bind
      // through getDataBinder, while getLayoutId would return 0 for its tag.
      sKeys.put("layout/player_controller_cover_0", R.layout.player_controller_cover);
    }
  }
}
