/*
 * Resolves generated data-binding objects for this module's layouts. getDataBinder turns an
 * R.layout id into a small local id through INTERNAL_LAYOUT_ID_LOOKUP. It then matches the root
 * view's tag against the tag strings that id's case accepts and constructs that binding class.
 * getLayoutId goes the other way, from a tag string to an R.layout id through InnerLayoutIdLookup,
 * and convertBrIdToString turns a numeric BR id into a property name through InnerBrLookup. All
 * three tables are static and filled once by static initializers, the nested two only when their
 * class is first used; a result of 0 or null means the id or tag is not known here.
 */
package com.syvilio.tabscanap;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syvilio.tabscanap.databinding.ActObdgoProComfirmOrderBindingImpl;
import com.syvilio.tabscanap.databinding.ActObdgoProDiagSelectBindingImpl;
import com.syvilio.tabscanap.databinding.ActObdgoProDiagSelectBindingLandImpl;
import com.syvilio.tabscanap.databinding.ActObdgoProLoginBindingImpl;
import com.syvilio.tabscanap.databinding.ActObdgoProLoginBindingLandImpl;
import com.syvilio.tabscanap.databinding.ActObdgoProMainBindingImpl;
import com.syvilio.tabscanap.databinding.ActObdgoProNicknameChangeBindingImpl;
import com.syvilio.tabscanap.databinding.ActObdgoProNicknameChangeBindingLandImpl;
import com.syvilio.tabscanap.databinding.ActObdgoProPayPageBindingImpl;
import com.syvilio.tabscanap.databinding.ActObdgoProPayWayBindingImpl;
import com.syvilio.tabscanap.databinding.ActObdgoProPointsRuleBindingImpl;
import com.syvilio.tabscanap.databinding.ActObdgoProPointsScheduleBindingImpl;
import com.syvilio.tabscanap.databinding.ActObdgoProPointsScheduleBindingLandImpl;
import com.syvilio.tabscanap.databinding.ActObdgoProRegisterBindingImpl;
import com.syvilio.tabscanap.databinding.ActObdgoProRegisterBindingLandImpl;
import com.syvilio.tabscanap.databinding.ActObdgoProSplashBindingImpl;
import com.syvilio.tabscanap.databinding.ActObdgoProToAppraiseBindingImpl;
import com.syvilio.tabscanap.databinding.ActObdgoProWelcomeBindingImpl;
import com.syvilio.tabscanap.databinding.DialogObdgoProAppraiseBindingImpl;
import com.syvilio.tabscanap.databinding.DialogObdgoProExpertSelectBindingImpl;
import com.syvilio.tabscanap.databinding.DialogObdgoProExpertSelectBindingLandImpl;
import com.syvilio.tabscanap.databinding.FragmentObdgoProCodingAllBindingImpl;
import com.syvilio.tabscanap.databinding.FragmentObdgoProCodingFunBindingImpl;
import com.syvilio.tabscanap.databinding.FragmentObdgoProCodingProgramBindingImpl;
import com.syvilio.tabscanap.databinding.FragmentObdgoProIndexMian2BindingImpl;
import com.syvilio.tabscanap.databinding.FragmentObdgoProMeterMianBindingImpl;
import com.syvilio.tabscanap.databinding.FragmentObdgoProMineMianBindingImpl;
import com.syvilio.tabscanap.databinding.FragmentObdgoProReportMianBindingImpl;
import com.syvilio.tabscanap.databinding.FragmentObdgoProWelcomeCarBindingImpl;
import com.syvilio.tabscanap.databinding.FragmentObdgoProWelcomeCodingBindingImpl;
import com.syvilio.tabscanap.databinding.FragmentObdgoProWelcomeMeterBindingImpl;
import com.syvilio.tabscanap.databinding.FragmentObdgoProWelcomeObdBindingImpl;
import com.syvilio.tabscanap.databinding.LayoutEmptyObdgoProBindingImpl;
import com.syvilio.tabscanap.databinding.LayoutHeaderHomeObdgoBindingImpl;
import com.syvilio.tabscanap.databinding.LayoutHeaderMineObdgoBindingImpl;
import com.syvilio.tabscanap.databinding.LayoutHeaderNormalObdgoBindingImpl;
import com.syvilio.tabscanap.databinding.LayoutHeaderNormalObdgoBindingLandImpl;
import com.syvilio.tabscanap.databinding.LayoutHeaderPointObdgoBindingImpl;
import com.syvilio.tabscanap.databinding.LayoutHeaderPointObdgoBindingLandImpl;
import com.syvilio.tabscanobdpro.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids and root-view tags to the generated binding classes.
 * INTERNAL_LAYOUT_ID_LOOKUP first turns a layout id into a dense local id from 1 to 80. The view's
 * tag then picks the default "layout/" class or, where one exists, the "layout-land/" class.
 * Layouts not listed here give null or 0. collectDependencies names the base-adapters mapper as a
 * further mapper. Layouts this build does not have are not put in the lookups, and a tag whose
 * binding class this build does not have (its layout is bound as a plain view binding) is rejected.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 and follow layout-name order. Zero is kept free because
   * SparseIntArray.get returns 0 for an absent key, and getDataBinder reads 0 as "not in this
   * mapper". Each value is also a switch label in getDataBinder, so two constants sharing a value
   * would fail to compile as duplicate case labels.
   */
  private static final int LAYOUT_ACTA1DISCLAIMERS = 1;

  private static final int LAYOUT_ACTA1GARAGEADDCAR = 2;

  private static final int LAYOUT_ACTA1PRIVACYPOLICY = 3;

  private static final int LAYOUT_ACTOBDGOPROACCMETERGPS = 4;

  private static final int LAYOUT_ACTOBDGOPROACCMETEROBD = 5;

  private static final int LAYOUT_ACTOBDGOPROACCREALGPS = 6;

  private static final int LAYOUT_ACTOBDGOPROACCREALOBD = 7;

  private static final int LAYOUT_ACTOBDGOPROACCREPORT = 8;

  private static final int LAYOUT_ACTOBDGOPROCHOOSEACC = 9;

  /**
   * The case for this id accepts only the default tag, although InnerLayoutIdLookup also holds a
   * layout-land key for the same layout. A view carrying that landscape tag therefore resolves in
   * getLayoutId but fails in getDataBinder.
   */
  private static final int LAYOUT_ACTOBDGOPROCOMFIRMORDER = 10;

  private static final int LAYOUT_ACTOBDGOPRODARKMETER = 11;

  private static final int LAYOUT_ACTOBDGOPRODIAGINPUT = 12;

  /**
   * Local id 13 is one of eight ids whose case accepts two tags and picks between a default and a
   * Land binding class; the other seven are 22, 24, 29, 32, 47, 75 and 76.
   */
  private static final int LAYOUT_ACTOBDGOPRODIAGSELECT = 13;

  private static final int LAYOUT_ACTOBDGOPRODISPDIAG = 14;

  private static final int LAYOUT_ACTOBDGOPRODISPDIAGREPORT = 15;

  private static final int LAYOUT_ACTOBDGOPRODISPDIAGTROUBLE = 16;

  private static final int LAYOUT_ACTOBDGOPROEXPERTINPUT = 17;

  private static final int LAYOUT_ACTOBDGOPROEXPERTLIST = 18;

  private static final int LAYOUT_ACTOBDGOPROFUELCONSUMPTION = 19;

  private static final int LAYOUT_ACTOBDGOPROFUELREPORT = 20;

  private static final int LAYOUT_ACTOBDGOPROLIGHTMETER = 21;

  /**
   * Worked example: R.layout.act_obdgo_pro_login maps to 22. A view tagged
   * "layout-land/act_obdgo_pro_login_0" then yields ActObdgoProLoginBindingLandImpl, and one
   * tagged "layout/act_obdgo_pro_login_0" yields ActObdgoProLoginBindingImpl.
   */
  private static final int LAYOUT_ACTOBDGOPROLOGIN = 22;

  /**
   * Local id 23 accepts a single tag, and InnerLayoutIdLookup likewise holds only the default key
   * for this layout, so the forward and reverse lookups cover exactly the same tag.
   */
  private static final int LAYOUT_ACTOBDGOPROMAIN = 23;

  private static final int LAYOUT_ACTOBDGOPRONICKNAMECHANGE = 24;

  private static final int LAYOUT_ACTOBDGOPRONUMBERMETER = 25;

  private static final int LAYOUT_ACTOBDGOPROPAYPAGE = 26;

  private static final int LAYOUT_ACTOBDGOPROPAYWAY = 27;

  private static final int LAYOUT_ACTOBDGOPROPOINTSRULE = 28;

  private static final int LAYOUT_ACTOBDGOPROPOINTSSCHEDULE = 29;

  private static final int LAYOUT_ACTOBDGOPROQUESTION = 30;

  private static final int LAYOUT_ACTOBDGOPROQUESTIONLIST = 31;

  private static final int LAYOUT_ACTOBDGOPROREGISTER = 32;

  /**
   * Distinct from LAYOUT_ACTSPLASH (38) and LAYOUT_ACTTECHSPLASH (42). Each of the three resolves
   * a different R.layout id, and only 33 leads to a binding class in getDataBinder.
   */
  private static final int LAYOUT_ACTOBDGOPROSPLASH = 33;

  private static final int LAYOUT_ACTOBDGOPROTESTVERSION = 34;

  private static final int LAYOUT_ACTOBDGOPROTOAPPRAISE = 35;

  private static final int LAYOUT_ACTOBDGOPROTOOLS = 36;

  private static final int LAYOUT_ACTOBDGOPROWELCOME = 37;

  private static final int LAYOUT_ACTSPLASH = 38;

  private static final int LAYOUT_ACTTECHGOODS = 39;

  private static final int LAYOUT_ACTTECHMAIN = 40;

  private static final int LAYOUT_ACTTECHSETTING = 41;

  private static final int LAYOUT_ACTTECHSPLASH = 42;

  private static final int LAYOUT_ACTWELCOME = 43;

  private static final int LAYOUT_DIALOGAPPUPDATE = 44;

  private static final int LAYOUT_DIALOGAPPUPDATEPROGRESS = 45;

  private static final int LAYOUT_DIALOGOBDGOPROAPPRAISE = 46;

  private static final int LAYOUT_DIALOGOBDGOPROEXPERTSELECT = 47;

  /**
   * Local ids 48 to 53 form a run of fragment layouts whose cases each build a binding for the
   * default tag; 54 and 55, next in the same run, throw for every tag.
   */
  private static final int LAYOUT_FRAGMENTOBDGOPROCODINGALL = 48;

  private static final int LAYOUT_FRAGMENTOBDGOPROCODINGFUN = 49;

  private static final int LAYOUT_FRAGMENTOBDGOPROCODINGPROGRAM = 50;

  private static final int LAYOUT_FRAGMENTOBDGOPROINDEXMIAN2 = 51;

  private static final int LAYOUT_FRAGMENTOBDGOPROMETERMIAN = 52;

  private static final int LAYOUT_FRAGMENTOBDGOPROMINEMIAN = 53;

  private static final int LAYOUT_FRAGMENTOBDGOPROQUESTIONALL = 54;

  private static final int LAYOUT_FRAGMENTOBDGOPROQUESTIONHOT = 55;

  /**
   * Ids 56 to 60 again return bindings for their default tags, following the two question-fragment
   * ids 54 and 55.
   */
  private static final int LAYOUT_FRAGMENTOBDGOPROREPORTMIAN = 56;

  private static final int LAYOUT_FRAGMENTOBDGOPROWELCOMECAR = 57;

  private static final int LAYOUT_FRAGMENTOBDGOPROWELCOMECODING = 58;

  private static final int LAYOUT_FRAGMENTOBDGOPROWELCOMEMETER = 59;

  private static final int LAYOUT_FRAGMENTOBDGOPROWELCOMEOBD = 60;

  private static final int LAYOUT_FRAGMENTWELCOMEPG01 = 61;

  private static final int LAYOUT_ITEMDIALOGOBDGOPROEXPERTSELECT = 62;

  private static final int LAYOUT_ITEMOBDGOPROEXPERTBTN = 63;

  private static final int LAYOUT_ITEMOBDGOPROEXPERTINPUT = 64;

  private static final int LAYOUT_ITEMOBDGOPROEXPERTLIST = 65;

  private static final int LAYOUT_ITEMOBDGOPROFAQTYPE = 66;

  private static final int LAYOUT_ITEMOBDGOPROINDEXCODING2 = 67;

  private static final int LAYOUT_ITEMSYSTEMDIAG = 68;

  private static final int LAYOUT_ITEMTECHBRAND = 69;

  private static final int LAYOUT_LAYOUTA1ADDGARAGE = 70;

  private static final int LAYOUT_LAYOUTDASHCHART = 71;

  /**
   * First of five consecutive ids, 72 to 76, whose cases all return a binding for the default tag;
   * 75 and 76 also accept a landscape tag.
   */
  private static final int LAYOUT_LAYOUTEMPTYOBDGOPRO = 72;

  private static final int LAYOUT_LAYOUTHEADERHOMEOBDGO = 73;

  private static final int LAYOUT_LAYOUTHEADERMINEOBDGO = 74;

  private static final int LAYOUT_LAYOUTHEADERNORMALOBDGO = 75;

  private static final int LAYOUT_LAYOUTHEADERPOINTOBDGO = 76;

  private static final int LAYOUT_LAYOUTOBDGOSEARCH = 77;

  private static final int LAYOUT_LAYOUTSTATEACC = 78;

  private static final int LAYOUT_POPUPOBDGOPROCODINGGARAGEOP = 79;

  /**
   * Highest local id. A further layout needs a value not already used in 1 to 80, a put in
   * INTERNAL_LAYOUT_ID_LOOKUP and a case in getDataBinder. Without the put, getDataBinder returns
   * null for that layout before its case is ever consulted.
   */
  private static final int LAYOUT_VIEWAPPTITLEBAR = 80;

  /**
   * Keys are R.layout ids from com.syvilio.tabscanobdpro.R, as imported above, and values are the
   * local ids. The capacity of 80 covers the puts below, so the backing arrays are not grown
   * during class initialization.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(80);

  static {
    // Keys are the actual resource ids, which are in no particular order here. SparseIntArray
    // keeps its keys sorted and finds them by binary search, so the order of these puts does not
    // change any lookup. A layout id left out of this block makes getDataBinder return null
    // without reading the view's tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_a1_disclaimers, LAYOUT_ACTA1DISCLAIMERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_a1_garage_addcar, LAYOUT_ACTA1GARAGEADDCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_a1_privacy_policy, LAYOUT_ACTA1PRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_obdgo_pro_acc_meter_gps, LAYOUT_ACTOBDGOPROACCMETERGPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_obdgo_pro_acc_real_gps, LAYOUT_ACTOBDGOPROACCREALGPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_obdgo_pro_acc_report, LAYOUT_ACTOBDGOPROACCREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_obdgo_pro_comfirm_order, LAYOUT_ACTOBDGOPROCOMFIRMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_obdgo_pro_diag_input, LAYOUT_ACTOBDGOPRODIAGINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_obdgo_pro_diag_select, LAYOUT_ACTOBDGOPRODIAGSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_obdgo_pro_expert_input, LAYOUT_ACTOBDGOPROEXPERTINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_obdgo_pro_expert_list, LAYOUT_ACTOBDGOPROEXPERTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_obdgo_pro_fuel_consumption, LAYOUT_ACTOBDGOPROFUELCONSUMPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_obdgo_pro_fuel_report, LAYOUT_ACTOBDGOPROFUELREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_obdgo_pro_login, LAYOUT_ACTOBDGOPROLOGIN);
    // Worked example: R.layout.act_obdgo_pro_main maps to 23, and getDataBinder with a view tagged
    // "layout/act_obdgo_pro_main_0" returns a new ActObdgoProMainBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_obdgo_pro_main, LAYOUT_ACTOBDGOPROMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_obdgo_pro_nickname_change, LAYOUT_ACTOBDGOPRONICKNAMECHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_obdgo_pro_pay_page, LAYOUT_ACTOBDGOPROPAYPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_obdgo_pro_pay_way, LAYOUT_ACTOBDGOPROPAYWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_obdgo_pro_points_rule, LAYOUT_ACTOBDGOPROPOINTSRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_obdgo_pro_points_schedule, LAYOUT_ACTOBDGOPROPOINTSSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_obdgo_pro_question, LAYOUT_ACTOBDGOPROQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_obdgo_pro_question_list, LAYOUT_ACTOBDGOPROQUESTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_obdgo_pro_register, LAYOUT_ACTOBDGOPROREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_obdgo_pro_splash, LAYOUT_ACTOBDGOPROSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_obdgo_pro_test_version, LAYOUT_ACTOBDGOPROTESTVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_obdgo_pro_to_appraise, LAYOUT_ACTOBDGOPROTOAPPRAISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_obdgo_pro_tools, LAYOUT_ACTOBDGOPROTOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_obdgo_pro_welcome, LAYOUT_ACTOBDGOPROWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_splash, LAYOUT_ACTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_tech_goods, LAYOUT_ACTTECHGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_tech_main, LAYOUT_ACTTECHMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_tech_setting, LAYOUT_ACTTECHSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_tech_splash, LAYOUT_ACTTECHSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_welcome, LAYOUT_ACTWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_app_update, LAYOUT_DIALOGAPPUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_app_update_progress, LAYOUT_DIALOGAPPUPDATEPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_obdgo_pro_appraise, LAYOUT_DIALOGOBDGOPROAPPRAISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_obdgo_pro_expert_select, LAYOUT_DIALOGOBDGOPROEXPERTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_obdgo_pro_coding_all, LAYOUT_FRAGMENTOBDGOPROCODINGALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_obdgo_pro_coding_fun, LAYOUT_FRAGMENTOBDGOPROCODINGFUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_obdgo_pro_coding_program, LAYOUT_FRAGMENTOBDGOPROCODINGPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_obdgo_pro_index_mian2, LAYOUT_FRAGMENTOBDGOPROINDEXMIAN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_obdgo_pro_meter_mian, LAYOUT_FRAGMENTOBDGOPROMETERMIAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_obdgo_pro_mine_mian, LAYOUT_FRAGMENTOBDGOPROMINEMIAN);
    // Because the two question fragments are registered, their ids reach getDataBinder. There
    // cases 54 and 55 reject every tag with IllegalArgumentException instead of returning null as
    // they would for an unregistered id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_obdgo_pro_question_all, LAYOUT_FRAGMENTOBDGOPROQUESTIONALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_obdgo_pro_question_hot, LAYOUT_FRAGMENTOBDGOPROQUESTIONHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_obdgo_pro_report_mian, LAYOUT_FRAGMENTOBDGOPROREPORTMIAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_obdgo_pro_welcome_car, LAYOUT_FRAGMENTOBDGOPROWELCOMECAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_obdgo_pro_welcome_coding, LAYOUT_FRAGMENTOBDGOPROWELCOMECODING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_obdgo_pro_welcome_meter, LAYOUT_FRAGMENTOBDGOPROWELCOMEMETER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_obdgo_pro_welcome_obd, LAYOUT_FRAGMENTOBDGOPROWELCOMEOBD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welcome_pg01, LAYOUT_FRAGMENTWELCOMEPG01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_obdgo_pro_expert_select, LAYOUT_ITEMDIALOGOBDGOPROEXPERTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_obdgo_pro_expert_input, LAYOUT_ITEMOBDGOPROEXPERTINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_obdgo_pro_faq_type, LAYOUT_ITEMOBDGOPROFAQTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tech_brand, LAYOUT_ITEMTECHBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_a1_add_garage, LAYOUT_LAYOUTA1ADDGARAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_obdgo_pro, LAYOUT_LAYOUTEMPTYOBDGOPRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_header_home_obdgo, LAYOUT_LAYOUTHEADERHOMEOBDGO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_header_mine_obdgo, LAYOUT_LAYOUTHEADERMINEOBDGO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_header_normal_obdgo, LAYOUT_LAYOUTHEADERNORMALOBDGO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_header_point_obdgo, LAYOUT_LAYOUTHEADERPOINTOBDGO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_obdgo_search, LAYOUT_LAYOUTOBDGOSEARCH);
    // SparseIntArray.put replaces the value of a key already present, so a layout id put twice in
    // this block would keep only the later local id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_state_acc, LAYOUT_LAYOUTSTATEACC);
  }

  /**
   * Binds a single-root view. The lookup comes first: an id missing from INTERNAL_LAYOUT_ID_LOOKUP
   * returns null even for an untagged view, while a known id with an untagged view throws. The tag
   * must name the same layout as layoutId. For example, passing R.layout.act_obdgo_pro_main with a
   * view tagged "layout/act_obdgo_pro_pay_page_0" lands in case 23, matches nothing there and
   * throws IllegalArgumentException.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key and no local id is 0, so the test below is
    // the membership check. A layout id absent from the lookup gives 0 and goes straight to the
    // final return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Each case compares by calling equals on a String literal. A tag of another type, such as
      // an Integer, therefore never matches and ends in that case's IllegalArgumentException
      // rather than a cast failure.
      final Object tag = view.getTag();
      // A null tag fails here with a plain RuntimeException, before the switch. The per-layout
      // message that includes the received tag is produced only for a tag that is present but does
      // not match.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Worked example: R.layout.act_a1_disclaimers gives local id 1. Even the tag
        // "layout/act_a1_disclaimers_0", which getLayoutId resolves, ends in this exception, and
        // the message appends the tag through string concatenation, which uses its toString.
        case  LAYOUT_ACTA1DISCLAIMERS: {
          throw new IllegalArgumentException("The tag for act_a1_disclaimers is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTA1GARAGEADDCAR: {
          throw new IllegalArgumentException("The tag for act_a1_garage_addcar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTA1PRIVACYPOLICY: {
          throw new IllegalArgumentException("The tag for act_a1_privacy_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTOBDGOPROACCMETERGPS: {
          throw new IllegalArgumentException("The tag for act_obdgo_pro_acc_meter_gps is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTOBDGOPROACCMETEROBD: {
          throw new IllegalArgumentException("The tag for act_obdgo_pro_acc_meter_obd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTOBDGOPROACCREALGPS: {
          throw new IllegalArgumentException("The tag for act_obdgo_pro_acc_real_gps is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTOBDGOPROACCREALOBD: {
          throw new IllegalArgumentException("The tag for act_obdgo_pro_acc_real_obd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTOBDGOPROACCREPORT: {
          throw new IllegalArgumentException("The tag for act_obdgo_pro_acc_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTOBDGOPROCHOOSEACC: {
          throw new IllegalArgumentException("The tag for act_obdgo_pro_choose_acc is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTOBDGOPROCOMFIRMORDER: {
          if ("layout/act_obdgo_pro_comfirm_order_0".equals(tag)) {
            return new ActObdgoProComfirmOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_obdgo_pro_comfirm_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTOBDGOPRODARKMETER: {
          throw new IllegalArgumentException("The tag for act_obdgo_pro_dark_meter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTOBDGOPRODIAGINPUT: {
          throw new IllegalArgumentException("The tag for act_obdgo_pro_diag_input is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTOBDGOPRODIAGSELECT: {
          // The default tag is tested before the landscape one here. A tag can equal at most one
          // of the two literals, so swapping the tests would not change which class is built.
          if ("layout/act_obdgo_pro_diag_select_0".equals(tag)) {
            return new ActObdgoProDiagSelectBindingImpl(component, view);
          }
          if ("layout-land/act_obdgo_pro_diag_select_0".equals(tag)) {
            return new ActObdgoProDiagSelectBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_obdgo_pro_diag_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTOBDGOPRODISPDIAG: {
          throw new IllegalArgumentException("The tag for act_obdgo_pro_disp_diag is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTOBDGOPRODISPDIAGREPORT: {
          throw new IllegalArgumentException("The tag for act_obdgo_pro_disp_diag_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTOBDGOPRODISPDIAGTROUBLE: {
          throw new IllegalArgumentException("The tag for act_obdgo_pro_disp_diag_trouble is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTOBDGOPROEXPERTINPUT: {
          throw new IllegalArgumentException("The tag for act_obdgo_pro_expert_input is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTOBDGOPROEXPERTLIST: {
          throw new IllegalArgumentException("The tag for act_obdgo_pro_expert_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTOBDGOPROFUELCONSUMPTION: {
          throw new IllegalArgumentException("The tag for act_obdgo_pro_fuel_consumption is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTOBDGOPROFUELREPORT: {
          throw new IllegalArgumentException("The tag for act_obdgo_pro_fuel_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTOBDGOPROLIGHTMETER: {
          throw new IllegalArgumentException("The tag for act_obdgo_pro_light_meter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTOBDGOPROLOGIN: {
          // Unlike the diag_select case, the landscape tag is tested first; for any given tag the
          // result is the same either way.
          if ("layout-land/act_obdgo_pro_login_0".equals(tag)) {
            return new ActObdgoProLoginBindingLandImpl(component, view);
          }
          if ("layout/act_obdgo_pro_login_0".equals(tag)) {
            return new ActObdgoProLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_obdgo_pro_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTOBDGOPROMAIN: {
          if ("layout/act_obdgo_pro_main_0".equals(tag)) {
            return new ActObdgoProMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_obdgo_pro_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTOBDGOPRONICKNAMECHANGE: {
          if ("layout-land/act_obdgo_pro_nickname_change_0".equals(tag)) {
            return new ActObdgoProNicknameChangeBindingLandImpl(component, view);
          }
          if ("layout/act_obdgo_pro_nickname_change_0".equals(tag)) {
            return new ActObdgoProNicknameChangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_obdgo_pro_nickname_change is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTOBDGOPRONUMBERMETER: {
          throw new IllegalArgumentException("The tag for act_obdgo_pro_number_meter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTOBDGOPROPAYPAGE: {
          if ("layout/act_obdgo_pro_pay_page_0".equals(tag)) {
            return new ActObdgoProPayPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_obdgo_pro_pay_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTOBDGOPROPAYWAY: {
          // InnerLayoutIdLookup holds "layout-land/act_obdgo_pro_pay_way_0" for this layout, but
          // only the default tag is accepted here, so a landscape-tagged root throws below.
          if ("layout/act_obdgo_pro_pay_way_0".equals(tag)) {
            return new ActObdgoProPayWayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_obdgo_pro_pay_way is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTOBDGOPROPOINTSRULE: {
          if ("layout/act_obdgo_pro_points_rule_0".equals(tag)) {
            return new ActObdgoProPointsRuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_obdgo_pro_points_rule is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTOBDGOPROPOINTSSCHEDULE: {
          // A view tagged "layout-land/act_obdgo_pro_points_schedule_0" fails this test, passes
          // the next one and gets ActObdgoProPointsScheduleBindingLandImpl. Both classes bind the
          // same R.layout id and local id 29.
          if ("layout/act_obdgo_pro_points_schedule_0".equals(tag)) {
            return new ActObdgoProPointsScheduleBindingImpl(component, view);
          }
          if ("layout-land/act_obdgo_pro_points_schedule_0".equals(tag)) {
            return new ActObdgoProPointsScheduleBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_obdgo_pro_points_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTOBDGOPROQUESTION: {
          throw new IllegalArgumentException("The tag for act_obdgo_pro_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTOBDGOPROQUESTIONLIST: {
          throw new IllegalArgumentException("The tag for act_obdgo_pro_question_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTOBDGOPROREGISTER: {
          // Both tags are accepted, and each returns its own class, matching the two keys put for
          // this layout in InnerLayoutIdLookup.
          if ("layout/act_obdgo_pro_register_0".equals(tag)) {
            return new ActObdgoProRegisterBindingImpl(component, view);
          }
          if ("layout-land/act_obdgo_pro_register_0".equals(tag)) {
            return new ActObdgoProRegisterBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_obdgo_pro_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTOBDGOPROSPLASH: {
          if ("layout/act_obdgo_pro_splash_0".equals(tag)) {
            return new ActObdgoProSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_obdgo_pro_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTOBDGOPROTESTVERSION: {
          throw new IllegalArgumentException("The tag for act_obdgo_pro_test_version is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTOBDGOPROTOAPPRAISE: {
          if ("layout/act_obdgo_pro_to_appraise_0".equals(tag)) {
            return new ActObdgoProToAppraiseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_obdgo_pro_to_appraise is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTOBDGOPROTOOLS: {
          throw new IllegalArgumentException("The tag for act_obdgo_pro_tools is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTOBDGOPROWELCOME: {
          if ("layout/act_obdgo_pro_welcome_0".equals(tag)) {
            return new ActObdgoProWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_obdgo_pro_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTSPLASH: {
          throw new IllegalArgumentException("The tag for act_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTTECHGOODS: {
          throw new IllegalArgumentException("The tag for act_tech_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTTECHMAIN: {
          throw new IllegalArgumentException("The tag for act_tech_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTTECHSETTING: {
          throw new IllegalArgumentException("The tag for act_tech_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTTECHSPLASH: {
          throw new IllegalArgumentException("The tag for act_tech_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTWELCOME: {
          throw new IllegalArgumentException("The tag for act_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAPPUPDATE: {
          throw new IllegalArgumentException("The tag for dialog_app_update is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAPPUPDATEPROGRESS: {
          throw new IllegalArgumentException("The tag for dialog_app_update_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOBDGOPROAPPRAISE: {
          if ("layout/dialog_obdgo_pro_appraise_0".equals(tag)) {
            return new DialogObdgoProAppraiseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_obdgo_pro_appraise is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOBDGOPROEXPERTSELECT: {
          // The landscape tag is tested first, as in the login and nickname cases; the Land class
          // is returned for "layout-land/" and the default class for "layout/".
          if ("layout-land/dialog_obdgo_pro_expert_select_0".equals(tag)) {
            return new DialogObdgoProExpertSelectBindingLandImpl(component, view);
          }
          if ("layout/dialog_obdgo_pro_expert_select_0".equals(tag)) {
            return new DialogObdgoProExpertSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_obdgo_pro_expert_select is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOBDGOPROCODINGALL: {
          if ("layout/fragment_obdgo_pro_coding_all_0".equals(tag)) {
            return new FragmentObdgoProCodingAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_obdgo_pro_coding_all is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOBDGOPROCODINGFUN: {
          if ("layout/fragment_obdgo_pro_coding_fun_0".equals(tag)) {
            return new FragmentObdgoProCodingFunBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_obdgo_pro_coding_fun is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOBDGOPROCODINGPROGRAM: {
          if ("layout/fragment_obdgo_pro_coding_program_0".equals(tag)) {
            return new FragmentObdgoProCodingProgramBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_obdgo_pro_coding_program is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOBDGOPROINDEXMIAN2: {
          // index_mian2 has only the default key in InnerLayoutIdLookup, so this case and the
          // reverse table cover exactly the same tag.
          if ("layout/fragment_obdgo_pro_index_mian2_0".equals(tag)) {
            return new FragmentObdgoProIndexMian2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_obdgo_pro_index_mian2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOBDGOPROMETERMIAN: {
          if ("layout/fragment_obdgo_pro_meter_mian_0".equals(tag)) {
            return new FragmentObdgoProMeterMianBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_obdgo_pro_meter_mian is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOBDGOPROMINEMIAN: {
          if ("layout/fragment_obdgo_pro_mine_mian_0".equals(tag)) {
            return new FragmentObdgoProMineMianBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_obdgo_pro_mine_mian is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOBDGOPROQUESTIONALL: {
          throw new IllegalArgumentException("The tag for fragment_obdgo_pro_question_all is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOBDGOPROQUESTIONHOT: {
          throw new IllegalArgumentException("The tag for fragment_obdgo_pro_question_hot is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOBDGOPROREPORTMIAN: {
          if ("layout/fragment_obdgo_pro_report_mian_0".equals(tag)) {
            return new FragmentObdgoProReportMianBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_obdgo_pro_report_mian is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOBDGOPROWELCOMECAR: {
          if ("layout/fragment_obdgo_pro_welcome_car_0".equals(tag)) {
            return new FragmentObdgoProWelcomeCarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_obdgo_pro_welcome_car is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOBDGOPROWELCOMECODING: {
          if ("layout/fragment_obdgo_pro_welcome_coding_0".equals(tag)) {
            return new FragmentObdgoProWelcomeCodingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_obdgo_pro_welcome_coding is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOBDGOPROWELCOMEMETER: {
          if ("layout/fragment_obdgo_pro_welcome_meter_0".equals(tag)) {
            return new FragmentObdgoProWelcomeMeterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_obdgo_pro_welcome_meter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOBDGOPROWELCOMEOBD: {
          if ("layout/fragment_obdgo_pro_welcome_obd_0".equals(tag)) {
            return new FragmentObdgoProWelcomeObdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_obdgo_pro_welcome_obd is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWELCOMEPG01: {
          throw new IllegalArgumentException("The tag for fragment_welcome_pg01 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOGOBDGOPROEXPERTSELECT: {
          throw new IllegalArgumentException("The tag for item_dialog_obdgo_pro_expert_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOBDGOPROEXPERTBTN: {
          throw new IllegalArgumentException("The tag for item_obdgo_pro_expert_btn is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOBDGOPROEXPERTINPUT: {
          throw new IllegalArgumentException("The tag for item_obdgo_pro_expert_input is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOBDGOPROEXPERTLIST: {
          throw new IllegalArgumentException("The tag for item_obdgo_pro_expert_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOBDGOPROFAQTYPE: {
          throw new IllegalArgumentException("The tag for item_obdgo_pro_faq_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOBDGOPROINDEXCODING2: {
          throw new IllegalArgumentException("The tag for item_obdgo_pro_index_coding2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSYSTEMDIAG: {
          throw new IllegalArgumentException("The tag for item_system_diag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTECHBRAND: {
          throw new IllegalArgumentException("The tag for item_tech_brand is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTA1ADDGARAGE: {
          throw new IllegalArgumentException("The tag for layout_a1_add_garage is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDASHCHART: {
          throw new IllegalArgumentException("The tag for layout_dash_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEMPTYOBDGOPRO: {
          // Worked example: a view tagged "layout/layout_empty_obdgo_pro_0" passed with
          // R.layout.layout_empty_obdgo_pro gives local id 72 and a new
          // LayoutEmptyObdgoProBindingImpl. The same view passed with any other registered layout
          // id throws in that layout's case.
          if ("layout/layout_empty_obdgo_pro_0".equals(tag)) {
            return new LayoutEmptyObdgoProBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty_obdgo_pro is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHEADERHOMEOBDGO: {
          if ("layout/layout_header_home_obdgo_0".equals(tag)) {
            return new LayoutHeaderHomeObdgoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_header_home_obdgo is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHEADERMINEOBDGO: {
          if ("layout/layout_header_mine_obdgo_0".equals(tag)) {
            return new LayoutHeaderMineObdgoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_header_mine_obdgo is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHEADERNORMALOBDGO: {
          // Landscape first. A view tagged "layout-land/layout_header_normal_obdgo_0" gets
          // LayoutHeaderNormalObdgoBindingLandImpl, the default tag gets
          // LayoutHeaderNormalObdgoBindingImpl, and any other tag throws.
          if ("layout-land/layout_header_normal_obdgo_0".equals(tag)) {
            return new LayoutHeaderNormalObdgoBindingLandImpl(component, view);
          }
          if ("layout/layout_header_normal_obdgo_0".equals(tag)) {
            return new LayoutHeaderNormalObdgoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_header_normal_obdgo is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHEADERPOINTOBDGO: {
          // Same two-tag pattern as case 75, with the Land class checked first.
          if ("layout-land/layout_header_point_obdgo_0".equals(tag)) {
            return new LayoutHeaderPointObdgoBindingLandImpl(component, view);
          }
          if ("layout/layout_header_point_obdgo_0".equals(tag)) {
            return new LayoutHeaderPointObdgoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_header_point_obdgo is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOBDGOSEARCH: {
          throw new IllegalArgumentException("The tag for layout_obdgo_search is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTATEACC: {
          throw new IllegalArgumentException("The tag for layout_state_acc is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPOBDGOPROCODINGGARAGEOP: {
          throw new IllegalArgumentException("The tag for popup_obdgo_pro_coding_garage_op is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWAPPTITLEBAR: {
          throw new IllegalArgumentException("The tag for view_app_title_bar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0. Every case from 1 to 80 either returns or throws, and
    // the lookup holds no value outside that range, so a known layout id never gets here.
    return null;
  }

  /**
   * Binds a root made of several views, reading only the first view's tag. For a known layout id,
   * an untagged views[0] throws a RuntimeException. Otherwise the method gives null whether or not
   * the id is known, since it builds no binding for any layout.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check guards the views[0] access below, giving null for a null or empty array before
    // any lookup is made.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same 0-means-absent test as in the single-view getDataBinder; the tag is read only for ids
    // found here.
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
   * Maps a root tag back to its R.layout id, e.g. "layout/act_obdgo_pro_main_0" to
   * R.layout.act_obdgo_pro_main. Where both "layout/" and "layout-land/" keys exist for a layout,
   * they give the same id.
   */
  @Override
  public final int getLayoutId(String tag) {
    // Returning early keeps a null query from touching InnerLayoutIdLookup, so a null tag never
    // runs that class's static initializer.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null test. A tag with no entry, such as
    // "layout/act_obdgo_pro_main_1", therefore gives 0 rather than a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the property name for a BR id, e.g. 1 to "accModel" and 0 to "_all". An id outside 0 to
   * 7, negative ones included, gives null because SparseArray.get returns null for a missing key.
   * The first call loads InnerBrLookup.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Builds a new ArrayList on every call, sized 1 for its single element, so each caller gets its
   * own list and its own base-adapters mapper instance.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is required because that class has the same simple name,
    // DataBinderMapperImpl, as this one and cannot be imported alongside it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names of BR ids 0 to 7 for convertBrIdToString. As a nested static class it is
   * initialized when sKeys is first used, not when the outer class loads.
   */
  public static final class InnerBrLookup {
    /**
     * The capacity of 8 equals the number of puts below, so filling the table does not grow its
     * arrays.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Id 0 is "_all", and ids 1 to 7 follow the remaining names in sorted order; "_all" sorts
      // ahead of them because the underscore comes before lowercase letters.
      sKeys.put(0, "_all");
      sKeys.put(1, "accModel");
      sKeys.put(2, "backListener");
      sKeys.put(3, "headListener");
      sKeys.put(4, "leftClickListener");
      sKeys.put(5, "listener");
      sKeys.put(6, "rightClickListener");
      // "vciListener" has the highest id, 7; any id from 8 upward has no name here.
      sKeys.put(7, "vciListener");
    }
  }

  /**
   * Maps each root-view tag to its R.layout id for getLayoutId. A tag here that getDataBinder
   * does not test resolves in getLayoutId and is still rejected when binding.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * An initial capacity of 130 is rounded up by HashMap to a 256-slot table, whose resize
     * threshold is 192 at the default 0.75 load factor. The puts below therefore never trigger
     * a rehash.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(130);

    static {
      // Each key is a resource folder, the layout name and "_0". Where a layout has both a
      // "layout/" and a "layout-land/" key, both map to the same R.layout id, so getLayoutId
      // cannot tell the orientations apart.
      sKeys.put("layout-land/act_a1_disclaimers_0", R.layout.act_a1_disclaimers);
      sKeys.put("layout/act_a1_disclaimers_0", R.layout.act_a1_disclaimers);
      sKeys.put("layout/act_a1_garage_addcar_0", R.layout.act_a1_garage_addcar);
      sKeys.put("layout-land/act_a1_garage_addcar_0", R.layout.act_a1_garage_addcar);
      sKeys.put("layout-land/act_a1_privacy_policy_0", R.layout.act_a1_privacy_policy);
      sKeys.put("layout/act_a1_privacy_policy_0", R.layout.act_a1_privacy_policy);
      sKeys.put("layout/act_obdgo_pro_acc_meter_gps_0", R.layout.act_obdgo_pro_acc_meter_gps);
      sKeys.put("layout/act_obdgo_pro_acc_real_gps_0", R.layout.act_obdgo_pro_acc_real_gps);
      sKeys.put("layout/act_obdgo_pro_acc_report_0", R.layout.act_obdgo_pro_acc_report);
      sKeys.put("layout/act_obdgo_pro_comfirm_order_0", R.layout.act_obdgo_pro_comfirm_order);
      sKeys.put("layout-land/act_obdgo_pro_comfirm_order_0", R.layout.act_obdgo_pro_comfirm_order);
      sKeys.put("layout/act_obdgo_pro_diag_input_0", R.layout.act_obdgo_pro_diag_input);
      sKeys.put("layout/act_obdgo_pro_diag_select_0", R.layout.act_obdgo_pro_diag_select);
      sKeys.put("layout-land/act_obdgo_pro_diag_select_0", R.layout.act_obdgo_pro_diag_select);
      sKeys.put("layout-land/act_obdgo_pro_expert_input_0", R.layout.act_obdgo_pro_expert_input);
      sKeys.put("layout/act_obdgo_pro_expert_input_0", R.layout.act_obdgo_pro_expert_input);
      sKeys.put("layout/act_obdgo_pro_expert_list_0", R.layout.act_obdgo_pro_expert_list);
      sKeys.put("layout-land/act_obdgo_pro_expert_list_0", R.layout.act_obdgo_pro_expert_list);
      sKeys.put("layout/act_obdgo_pro_fuel_consumption_0", R.layout.act_obdgo_pro_fuel_consumption);
      sKeys.put("layout/act_obdgo_pro_fuel_report_0", R.layout.act_obdgo_pro_fuel_report);
      sKeys.put("layout-land/act_obdgo_pro_login_0", R.layout.act_obdgo_pro_login);
      sKeys.put("layout/act_obdgo_pro_login_0", R.layout.act_obdgo_pro_login);
      // Only the default key exists for act_obdgo_pro_main, so "layout-land/act_obdgo_pro_main_0"
      // gives 0 from getLayoutId.
      sKeys.put("layout/act_obdgo_pro_main_0", R.layout.act_obdgo_pro_main);
      sKeys.put("layout-land/act_obdgo_pro_nickname_change_0", R.layout.act_obdgo_pro_nickname_change);
      sKeys.put("layout/act_obdgo_pro_nickname_change_0", R.layout.act_obdgo_pro_nickname_change);
      sKeys.put("layout/act_obdgo_pro_pay_page_0", R.layout.act_obdgo_pro_pay_page);
      sKeys.put("layout/act_obdgo_pro_pay_way_0", R.layout.act_obdgo_pro_pay_way);
      sKeys.put("layout-land/act_obdgo_pro_pay_way_0", R.layout.act_obdgo_pro_pay_way);
      sKeys.put("layout/act_obdgo_pro_points_rule_0", R.layout.act_obdgo_pro_points_rule);
      sKeys.put("layout/act_obdgo_pro_points_schedule_0", R.layout.act_obdgo_pro_points_schedule);
      sKeys.put("layout-land/act_obdgo_pro_points_schedule_0", R.layout.act_obdgo_pro_points_schedule);
      sKeys.put("layout/act_obdgo_pro_question_0", R.layout.act_obdgo_pro_question);
      sKeys.put("layout-land/act_obdgo_pro_question_0", R.layout.act_obdgo_pro_question);
      sKeys.put("layout/act_obdgo_pro_question_list_0", R.layout.act_obdgo_pro_question_list);
      sKeys.put("layout-land/act_obdgo_pro_question_list_0", R.layout.act_obdgo_pro_question_list);
      sKeys.put("layout/act_obdgo_pro_register_0", R.layout.act_obdgo_pro_register);
      sKeys.put("layout-land/act_obdgo_pro_register_0", R.layout.act_obdgo_pro_register);
      sKeys.put("layout/act_obdgo_pro_splash_0", R.layout.act_obdgo_pro_splash);
      sKeys.put("layout-land/act_obdgo_pro_splash_0", R.layout.act_obdgo_pro_splash);
      sKeys.put("layout/act_obdgo_pro_test_version_0", R.layout.act_obdgo_pro_test_version);
      sKeys.put("layout/act_obdgo_pro_to_appraise_0", R.layout.act_obdgo_pro_to_appraise);
      sKeys.put("layout-land/act_obdgo_pro_to_appraise_0", R.layout.act_obdgo_pro_to_appraise);
      sKeys.put("layout/act_obdgo_pro_tools_0", R.layout.act_obdgo_pro_tools);
      sKeys.put("layout-land/act_obdgo_pro_tools_0", R.layout.act_obdgo_pro_tools);
      sKeys.put("layout-land/act_obdgo_pro_welcome_0", R.layout.act_obdgo_pro_welcome);
      sKeys.put("layout/act_obdgo_pro_welcome_0", R.layout.act_obdgo_pro_welcome);
      // Keys for act_splash and act_obdgo_pro_splash are different strings mapping to different
      // R.layout ids, so the shared word in their names does not merge them.
      sKeys.put("layout/act_splash_0", R.layout.act_splash);
      sKeys.put("layout-land/act_splash_0", R.layout.act_splash);
      sKeys.put("layout/act_tech_goods_0", R.layout.act_tech_goods);
      sKeys.put("layout/act_tech_main_0", R.layout.act_tech_main);
      sKeys.put("layout/act_tech_setting_0", R.layout.act_tech_setting);
      sKeys.put("layout/act_tech_splash_0", R.layout.act_tech_splash);
      sKeys.put("layout/act_welcome_0", R.layout.act_welcome);
      sKeys.put("layout-land/act_welcome_0", R.layout.act_welcome);
      sKeys.put("layout/dialog_app_update_0", R.layout.dialog_app_update);
      sKeys.put("layout-land/dialog_app_update_0", R.layout.dialog_app_update);
      sKeys.put("layout-land/dialog_app_update_progress_0", R.layout.dialog_app_update_progress);
      sKeys.put("layout/dialog_app_update_progress_0", R.layout.dialog_app_update_progress);
      sKeys.put("layout-land/dialog_obdgo_pro_appraise_0", R.layout.dialog_obdgo_pro_appraise);
      sKeys.put("layout/dialog_obdgo_pro_appraise_0", R.layout.dialog_obdgo_pro_appraise);
      sKeys.put("layout-land/dialog_obdgo_pro_expert_select_0", R.layout.dialog_obdgo_pro_expert_select);
      sKeys.put("layout/dialog_obdgo_pro_expert_select_0", R.layout.dialog_obdgo_pro_expert_select);
      sKeys.put("layout/fragment_obdgo_pro_coding_all_0", R.layout.fragment_obdgo_pro_coding_all);
      sKeys.put("layout-land/fragment_obdgo_pro_coding_all_0", R.layout.fragment_obdgo_pro_coding_all);
      sKeys.put("layout-land/fragment_obdgo_pro_coding_fun_0", R.layout.fragment_obdgo_pro_coding_fun);
      sKeys.put("layout/fragment_obdgo_pro_coding_fun_0", R.layout.fragment_obdgo_pro_coding_fun);
      sKeys.put("layout/fragment_obdgo_pro_coding_program_0", R.layout.fragment_obdgo_pro_coding_program);
      sKeys.put("layout-land/fragment_obdgo_pro_coding_program_0", R.layout.fragment_obdgo_pro_coding_program);
      sKeys.put("layout/fragment_obdgo_pro_index_mian2_0", R.layout.fragment_obdgo_pro_index_mian2);
      sKeys.put("layout-land/fragment_obdgo_pro_meter_mian_0", R.layout.fragment_obdgo_pro_meter_mian);
      sKeys.put("layout/fragment_obdgo_pro_meter_mian_0", R.layout.fragment_obdgo_pro_meter_mian);
      sKeys.put("layout/fragment_obdgo_pro_mine_mian_0", R.layout.fragment_obdgo_pro_mine_mian);
      sKeys.put("layout-land/fragment_obdgo_pro_mine_mian_0", R.layout.fragment_obdgo_pro_mine_mian);
      sKeys.put("layout/fragment_obdgo_pro_question_all_0", R.layout.fragment_obdgo_pro_question_all);
      sKeys.put("layout/fragment_obdgo_pro_question_hot_0", R.layout.fragment_obdgo_pro_question_hot);
      sKeys.put("layout-land/fragment_obdgo_pro_report_mian_0", R.layout.fragment_obdgo_pro_report_mian);
      sKeys.put("layout/fragment_obdgo_pro_report_mian_0", R.layout.fragment_obdgo_pro_report_mian);
      sKeys.put("layout-land/fragment_obdgo_pro_welcome_car_0", R.layout.fragment_obdgo_pro_welcome_car);
      sKeys.put("layout/fragment_obdgo_pro_welcome_car_0", R.layout.fragment_obdgo_pro_welcome_car);
      sKeys.put("layout/fragment_obdgo_pro_welcome_coding_0", R.layout.fragment_obdgo_pro_welcome_coding);
      sKeys.put("layout-land/fragment_obdgo_pro_welcome_coding_0", R.layout.fragment_obdgo_pro_welcome_coding);
      sKeys.put("layout/fragment_obdgo_pro_welcome_meter_0", R.layout.fragment_obdgo_pro_welcome_meter);
      sKeys.put("layout-land/fragment_obdgo_pro_welcome_meter_0", R.layout.fragment_obdgo_pro_welcome_meter);
      sKeys.put("layout-land/fragment_obdgo_pro_welcome_obd_0", R.layout.fragment_obdgo_pro_welcome_obd);
      sKeys.put("layout/fragment_obdgo_pro_welcome_obd_0", R.layout.fragment_obdgo_pro_welcome_obd);
      sKeys.put("layout-land/fragment_welcome_pg01_0", R.layout.fragment_welcome_pg01);
      sKeys.put("layout/fragment_welcome_pg01_0", R.layout.fragment_welcome_pg01);
      sKeys.put("layout-land/item_dialog_obdgo_pro_expert_select_0", R.layout.item_dialog_obdgo_pro_expert_select);
      sKeys.put("layout/item_dialog_obdgo_pro_expert_select_0", R.layout.item_dialog_obdgo_pro_expert_select);
      sKeys.put("layout/item_obdgo_pro_expert_input_0", R.layout.item_obdgo_pro_expert_input);
      sKeys.put("layout-land/item_obdgo_pro_expert_input_0", R.layout.item_obdgo_pro_expert_input);
      sKeys.put("layout/item_obdgo_pro_faq_type_0", R.layout.item_obdgo_pro_faq_type);
      sKeys.put("layout-land/item_obdgo_pro_faq_type_0", R.layout.item_obdgo_pro_faq_type);
      // item_tech_brand has only the default key; its "layout-land/" form would give 0 from
      // getLayoutId.
      sKeys.put("layout/item_tech_brand_0", R.layout.item_tech_brand);
      sKeys.put("layout-land/layout_a1_add_garage_0", R.layout.layout_a1_add_garage);
      sKeys.put("layout/layout_a1_add_garage_0", R.layout.layout_a1_add_garage);
      sKeys.put("layout/layout_empty_obdgo_pro_0", R.layout.layout_empty_obdgo_pro);
      sKeys.put("layout-land/layout_empty_obdgo_pro_0", R.layout.layout_empty_obdgo_pro);
      sKeys.put("layout-land/layout_header_home_obdgo_0", R.layout.layout_header_home_obdgo);
      sKeys.put("layout/layout_header_home_obdgo_0", R.layout.layout_header_home_obdgo);
      sKeys.put("layout/layout_header_mine_obdgo_0", R.layout.layout_header_mine_obdgo);
      sKeys.put("layout-land/layout_header_mine_obdgo_0", R.layout.layout_header_mine_obdgo);
      sKeys.put("layout-land/layout_header_normal_obdgo_0", R.layout.layout_header_normal_obdgo);
      sKeys.put("layout/layout_header_normal_obdgo_0", R.layout.layout_header_normal_obdgo);
      sKeys.put("layout-land/layout_header_point_obdgo_0", R.layout.layout_header_point_obdgo);
      sKeys.put("layout/layout_header_point_obdgo_0", R.layout.layout_header_point_obdgo);
      sKeys.put("layout-land/layout_obdgo_search_0", R.layout.layout_obdgo_search);
      sKeys.put("layout/layout_obdgo_search_0", R.layout.layout_obdgo_search);
      // HashMap.put replaces the value of a key already present, so a repeated tag key here would
      // keep only the later R.layout id. Apart from that, the order of the puts does not matter.
      sKeys.put("layout/layout_state_acc_0", R.layout.layout_state_acc);
    }
  }
}
