/*
 * Maps Android layout resource ids and the tags on inflated root views to binding objects, and
 * maps binding-variable ids back to their names. A layout id from R.layout is first turned by
 * INTERNAL_LAYOUT_ID_LOOKUP into a local number from 1 to 38. That number picks a switch case in
 * getDataBinder, which checks the root view's tag and builds the matching binding class.
 * getLayoutId goes the other way, from a tag string to an R.layout id, through
 * InnerLayoutIdLookup, and convertBrIdToString reads names from InnerBrLookup. All tables are
 * filled once in static initialisers and only read afterwards.
 */
package com.pelnevio.krecharge;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnevio.krecharge.databinding.ActivityAddMoneyBindingImpl;
import com.pelnevio.krecharge.databinding.ActivityAppShareBindingImpl;
import com.pelnevio.krecharge.databinding.ActivityBankDetailBindingImpl;
import com.pelnevio.krecharge.databinding.ActivityBbpsallBindingImpl;
import com.pelnevio.krecharge.databinding.ActivityBeneficiaryBindingImpl;
import com.pelnevio.krecharge.databinding.ActivityBroadbandBindingImpl;
import com.pelnevio.krecharge.databinding.ActivityCableBindingImpl;
import com.pelnevio.krecharge.databinding.ActivityCertificateBindingImpl;
import com.pelnevio.krecharge.databinding.ActivityChangePinBindingImpl;
import com.pelnevio.krecharge.databinding.ActivityContactUsBindingImpl;
import com.pelnevio.krecharge.databinding.ActivityCreditCardPayBindingImpl;
import com.pelnevio.krecharge.databinding.ActivityElectricityBindingImpl;
import com.pelnevio.krecharge.databinding.ActivityFastagBindingImpl;
import com.pelnevio.krecharge.databinding.ActivityFundToRtBindingImpl;
import com.pelnevio.krecharge.databinding.ActivityGasCyclenderBindingImpl;
import com.pelnevio.krecharge.databinding.ActivityIdCardBindingImpl;
import com.pelnevio.krecharge.databinding.ActivityInsuranceBindingImpl;
import com.pelnevio.krecharge.databinding.ActivityLedgerBindingImpl;
import com.pelnevio.krecharge.databinding.ActivityLoanBindingImpl;
import com.pelnevio.krecharge.databinding.ActivityMainBindingImpl;
import com.pelnevio.krecharge.databinding.ActivityPipedGasBindingImpl;
import com.pelnevio.krecharge.databinding.ActivityPolicyBindingImpl;
import com.pelnevio.krecharge.databinding.ActivityRegisterBindingImpl;
import com.pelnevio.krecharge.databinding.ActivityRetailerRegisterBindingImpl;
import com.pelnevio.krecharge.databinding.ActivitySendMoneyUpiBindingImpl;
import com.pelnevio.krecharge.databinding.ActivityUserLedgerBindingImpl;
import com.pelnevio.krecharge.databinding.ActivityWaterBindingImpl;
import com.pelnevio.krecharge.databinding.CompanyBankAdapterItemBindingImpl;
import com.pelnevio.krecharge.databinding.DrawerAdaperItemBindingImpl;
import com.pelnevio.krecharge.databinding.DtDownteamAdapterItemBindingImpl;
import com.pelnevio.krecharge.databinding.DthInfoDailogBindingImpl;
import com.pelnevio.krecharge.databinding.FragmentDownTeamBindingImpl;
import com.pelnevio.krecharge.databinding.FragmentDtCommissionBindingImpl;
import com.pelnevio.krecharge.databinding.FragmentDtHomeBindingImpl;
import com.pelnevio.krecharge.databinding.FragmentOffersBindingImpl;
import com.pelnevio.krecharge.databinding.FragmentProfileBindingImpl;
import com.pelnevio.krecharge.databinding.LayoutIdCardBindingImpl;
import com.pelnevio.krecharge.databinding.TxnItemAdapterBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The local constants, the two layout tables and the switch must stay in step. Adding a layout
 * needs a new constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a switch case with its tag string,
 * an entry in InnerLayoutIdLookup and the import. Leaving one out makes getDataBinder return null
 * or getLayoutId return 0 for that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as a layout this mapper does not handle. Every constant must stay
   * positive and distinct, or the switch will not compile and the lookup breaks.
   */
  private static final int LAYOUT_ACTIVITYADDMONEY = 1;

  private static final int LAYOUT_ACTIVITYAPPSHARE = 2;

  private static final int LAYOUT_ACTIVITYBANKDETAIL = 3;

  private static final int LAYOUT_ACTIVITYBBPSALL = 4;

  private static final int LAYOUT_ACTIVITYBENEFICIARY = 5;

  private static final int LAYOUT_ACTIVITYBROADBAND = 6;

  private static final int LAYOUT_ACTIVITYCABLE = 7;

  private static final int LAYOUT_ACTIVITYCERTIFICATE = 8;

  private static final int LAYOUT_ACTIVITYCHANGEPIN = 9;

  private static final int LAYOUT_ACTIVITYCONTACTUS = 10;

  private static final int LAYOUT_ACTIVITYCREDITCARDPAY = 11;

  private static final int LAYOUT_ACTIVITYELECTRICITY = 12;

  private static final int LAYOUT_ACTIVITYFASTAG = 13;

  private static final int LAYOUT_ACTIVITYFUNDTORT = 14;

  private static final int LAYOUT_ACTIVITYGASCYCLENDER = 15;

  private static final int LAYOUT_ACTIVITYIDCARD = 16;

  private static final int LAYOUT_ACTIVITYINSURANCE = 17;

  private static final int LAYOUT_ACTIVITYLEDGER = 18;

  private static final int LAYOUT_ACTIVITYLOAN = 19;

  private static final int LAYOUT_ACTIVITYMAIN = 20;

  private static final int LAYOUT_ACTIVITYPIPEDGAS = 21;

  private static final int LAYOUT_ACTIVITYPOLICY = 22;

  private static final int LAYOUT_ACTIVITYREGISTER = 23;

  private static final int LAYOUT_ACTIVITYRETAILERREGISTER = 24;

  private static final int LAYOUT_ACTIVITYSENDMONEYUPI = 25;

  private static final int LAYOUT_ACTIVITYUSERLEDGER = 26;

  private static final int LAYOUT_ACTIVITYWATER = 27;

  /**
   * The numbering runs on, with no gaps, from the activity_ layouts into the layouts with other
   * name prefixes, so the last value equals the number of layouts handled.
   */
  private static final int LAYOUT_COMPANYBANKADAPTERITEM = 28;

  private static final int LAYOUT_DRAWERADAPERITEM = 29;

  private static final int LAYOUT_DTDOWNTEAMADAPTERITEM = 30;

  private static final int LAYOUT_DTHINFODAILOG = 31;

  private static final int LAYOUT_FRAGMENTDOWNTEAM = 32;

  private static final int LAYOUT_FRAGMENTDTCOMMISSION = 33;

  private static final int LAYOUT_FRAGMENTDTHOME = 34;

  private static final int LAYOUT_FRAGMENTOFFERS = 35;

  private static final int LAYOUT_FRAGMENTPROFILE = 36;

  private static final int LAYOUT_LAYOUTIDCARD = 37;

  /**
   * The highest number, 38, is also the initial capacity of both layout tables below.
   */
  private static final int LAYOUT_TXNITEMADAPTER = 38;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. The capacity of 38
   * equals the number of puts, so the array never has to grow. SparseIntArray keeps its keys
   * sorted and finds them by binary search, so the order of the puts does not matter.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(38);

  static {
    // This block runs once, when the class is initialised. It runs after the field above is
    // created, because that field is declared earlier. The JVM completes class initialisation
    // before any method of the class can read the array.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_money, LAYOUT_ACTIVITYADDMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_share, LAYOUT_ACTIVITYAPPSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bank_detail, LAYOUT_ACTIVITYBANKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bbpsall, LAYOUT_ACTIVITYBBPSALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_beneficiary, LAYOUT_ACTIVITYBENEFICIARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_broadband, LAYOUT_ACTIVITYBROADBAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cable, LAYOUT_ACTIVITYCABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_certificate, LAYOUT_ACTIVITYCERTIFICATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_pin, LAYOUT_ACTIVITYCHANGEPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_us, LAYOUT_ACTIVITYCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_credit_card_pay, LAYOUT_ACTIVITYCREDITCARDPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_electricity, LAYOUT_ACTIVITYELECTRICITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fastag, LAYOUT_ACTIVITYFASTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fund_to_rt, LAYOUT_ACTIVITYFUNDTORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gas_cyclender, LAYOUT_ACTIVITYGASCYCLENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_id_card, LAYOUT_ACTIVITYIDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_insurance, LAYOUT_ACTIVITYINSURANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ledger, LAYOUT_ACTIVITYLEDGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_loan, LAYOUT_ACTIVITYLOAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_piped_gas, LAYOUT_ACTIVITYPIPEDGAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_policy, LAYOUT_ACTIVITYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_retailer_register, LAYOUT_ACTIVITYRETAILERREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_money_upi, LAYOUT_ACTIVITYSENDMONEYUPI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_ledger, LAYOUT_ACTIVITYUSERLEDGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_water, LAYOUT_ACTIVITYWATER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.company_bank_adapter_item, LAYOUT_COMPANYBANKADAPTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drawer_adaper_item, LAYOUT_DRAWERADAPERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dt_downteam_adapter_item, LAYOUT_DTDOWNTEAMADAPTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dth_info_dailog, LAYOUT_DTHINFODAILOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_down_team, LAYOUT_FRAGMENTDOWNTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dt_commission, LAYOUT_FRAGMENTDTCOMMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dt_home, LAYOUT_FRAGMENTDTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offers, LAYOUT_FRAGMENTOFFERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_id_card, LAYOUT_LAYOUTIDCARD);
    // Each constant from 1 to 38 is put exactly once, so no two layout ids share a switch case. A
    // layout whose R.layout id is left out of this block can never reach its case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.txn_item_adapter, LAYOUT_TXNITEMADAPTER);
  }

  /**
   * Builds the binding for a single root view. Example: for R.layout.activity_main the lookup
   * gives 20. The view's tag must then equal "layout/activity_main_0", and an
   * ActivityMainBindingImpl is returned. A tag of "layout/activity_main_1" throws
   * IllegalArgumentException instead. An unknown id gives 0, and the method returns null without
   * reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id never put into the table yields the SparseIntArray default of 0, which fails the
    // check below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong to this mapper. A null tag fails
      // with RuntimeException before any layout-specific check, so the per-layout messages below
      // only ever print a non-null tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No default branch: the lookup only yields 1 to 38, and each value has a case that either
      // returns or throws. Control therefore reaches the final return only when the id was
      // unknown.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDMONEY: {
          // The constant string is on the left of equals, so a tag of any type can be compared. A
          // tag that is not a String never matches and ends in the exception, whose message uses
          // the tag's toString.
          if ("layout/activity_add_money_0".equals(tag)) {
            return new ActivityAddMoneyBindingImpl(component, view);
          }
          // Throwing here, rather than returning null, separates a known layout whose root has an
          // unexpected tag from a layout the mapper does not handle at all.
          throw new IllegalArgumentException("The tag for activity_add_money is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPSHARE: {
          if ("layout/activity_app_share_0".equals(tag)) {
            return new ActivityAppShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBANKDETAIL: {
          if ("layout/activity_bank_detail_0".equals(tag)) {
            return new ActivityBankDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bank_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBBPSALL: {
          if ("layout/activity_bbpsall_0".equals(tag)) {
            return new ActivityBbpsallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bbpsall is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBENEFICIARY: {
          if ("layout/activity_beneficiary_0".equals(tag)) {
            return new ActivityBeneficiaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_beneficiary is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBROADBAND: {
          if ("layout/activity_broadband_0".equals(tag)) {
            return new ActivityBroadbandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_broadband is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCABLE: {
          if ("layout/activity_cable_0".equals(tag)) {
            return new ActivityCableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cable is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCERTIFICATE: {
          if ("layout/activity_certificate_0".equals(tag)) {
            return new ActivityCertificateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_certificate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPIN: {
          if ("layout/activity_change_pin_0".equals(tag)) {
            return new ActivityChangePinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTUS: {
          if ("layout/activity_contact_us_0".equals(tag)) {
            return new ActivityContactUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREDITCARDPAY: {
          if ("layout/activity_credit_card_pay_0".equals(tag)) {
            return new ActivityCreditCardPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_credit_card_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYELECTRICITY: {
          if ("layout/activity_electricity_0".equals(tag)) {
            return new ActivityElectricityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_electricity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFASTAG: {
          if ("layout/activity_fastag_0".equals(tag)) {
            return new ActivityFastagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fastag is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFUNDTORT: {
          if ("layout/activity_fund_to_rt_0".equals(tag)) {
            return new ActivityFundToRtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fund_to_rt is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGASCYCLENDER: {
          if ("layout/activity_gas_cyclender_0".equals(tag)) {
            return new ActivityGasCyclenderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gas_cyclender is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIDCARD: {
          if ("layout/activity_id_card_0".equals(tag)) {
            return new ActivityIdCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_id_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINSURANCE: {
          if ("layout/activity_insurance_0".equals(tag)) {
            return new ActivityInsuranceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_insurance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEDGER: {
          if ("layout/activity_ledger_0".equals(tag)) {
            return new ActivityLedgerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ledger is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOAN: {
          if ("layout/activity_loan_0".equals(tag)) {
            return new ActivityLoanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_loan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPIPEDGAS: {
          if ("layout/activity_piped_gas_0".equals(tag)) {
            return new ActivityPipedGasBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_piped_gas is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOLICY: {
          if ("layout/activity_policy_0".equals(tag)) {
            return new ActivityPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRETAILERREGISTER: {
          if ("layout/activity_retailer_register_0".equals(tag)) {
            return new ActivityRetailerRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_retailer_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSENDMONEYUPI: {
          if ("layout/activity_send_money_upi_0".equals(tag)) {
            return new ActivitySendMoneyUpiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_send_money_upi is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERLEDGER: {
          if ("layout/activity_user_ledger_0".equals(tag)) {
            return new ActivityUserLedgerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_ledger is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWATER: {
          if ("layout/activity_water_0".equals(tag)) {
            return new ActivityWaterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_water is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPANYBANKADAPTERITEM: {
          if ("layout/company_bank_adapter_item_0".equals(tag)) {
            return new CompanyBankAdapterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for company_bank_adapter_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DRAWERADAPERITEM: {
          if ("layout/drawer_adaper_item_0".equals(tag)) {
            return new DrawerAdaperItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for drawer_adaper_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DTDOWNTEAMADAPTERITEM: {
          if ("layout/dt_downteam_adapter_item_0".equals(tag)) {
            return new DtDownteamAdapterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dt_downteam_adapter_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DTHINFODAILOG: {
          if ("layout/dth_info_dailog_0".equals(tag)) {
            return new DthInfoDailogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dth_info_dailog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOWNTEAM: {
          if ("layout/fragment_down_team_0".equals(tag)) {
            return new FragmentDownTeamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_down_team is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDTCOMMISSION: {
          if ("layout/fragment_dt_commission_0".equals(tag)) {
            return new FragmentDtCommissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dt_commission is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDTHOME: {
          if ("layout/fragment_dt_home_0".equals(tag)) {
            return new FragmentDtHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dt_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOFFERS: {
          if ("layout/fragment_offers_0".equals(tag)) {
            return new FragmentOffersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_offers is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTIDCARD: {
          if ("layout/layout_id_card_0".equals(tag)) {
            return new LayoutIdCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_id_card is invalid. Received: " + tag);
        }
        // As in every case above, the tag string, the message and the constructed class all use
        // the same layout name. Swapping any of them between cases would bind a view with the
        // wrong class or report the wrong layout.
        case  LAYOUT_TXNITEMADAPTER: {
          if ("layout/txn_item_adapter_0".equals(tag)) {
            return new TxnItemAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for txn_item_adapter is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, so null here means this mapper has no binding for the
    // given id.
    return null;
  }

  /**
   * Variant for layouts whose content is an array of root views. It returns null for a null or
   * empty array and for every layout id, known or not. For a known id it still requires the first
   * view to carry a tag and throws RuntimeException if it is null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null and empty checks come first, so that views[0] below cannot throw
    // NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are never inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its R.layout id. For example,
   * "layout/fragment_profile_0" gives R.layout.fragment_profile. Null and unknown tags both give
   * 0, the same value the layout table uses for an absent entry.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup here triggers its static initialiser. The HashMap is
    // therefore built only if a tag lookup is ever made.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check; unboxing a missing entry directly would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a binding-variable id from InnerBrLookup. For example, 4 gives
   * "loginUser" and 0 gives "_all". Any id outside 0 to 8 returns null, because SparseArray.get
   * yields null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the further mappers to consult. Each call returns a new ArrayList of capacity 1, holding
   * one new instance of the base adapters mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The class is named in full because it has the same simple name, DataBinderMapperImpl, as
    // this class; a plain name here would refer to this class itself.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Ids 0 to 8 are assigned in alphabetical order of the names, with "_all" first because '_'
   * sorts before lowercase letters. The capacity of 9 matches the nine puts.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "bankAdapter");
      sKeys.put(2, "companyInfo");
      sKeys.put(3, "dtDashboardAdapter");
      sKeys.put(4, "loginUser");
      sKeys.put(5, "model");
      sKeys.put(6, "reportAdapter");
      sKeys.put(7, "resposeModel");
      // The highest id is 8. A new variable would take the next free id, and raising the capacity
      // to match keeps the array from growing.
      sKeys.put(8, "userAdapter");
    }
  }

  /**
   * Keys are the same tag strings that getDataBinder compares against, and values are R.layout
   * ids. The two must agree, or a tag accepted by getDataBinder would map to 0 here. A capacity of
   * 38 gives HashMap a 64-slot table with a threshold of 48 at load factor 0.75, so the 38 puts
   * never cause a rehash.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(38);

    static {
      // Each key is the layout name with a "layout/" prefix and an "_0" suffix, the same form
      // checked in getDataBinder. A duplicate key here would silently replace the earlier id.
      sKeys.put("layout/activity_add_money_0", R.layout.activity_add_money);
      sKeys.put("layout/activity_app_share_0", R.layout.activity_app_share);
      sKeys.put("layout/activity_bank_detail_0", R.layout.activity_bank_detail);
      sKeys.put("layout/activity_bbpsall_0", R.layout.activity_bbpsall);
      sKeys.put("layout/activity_beneficiary_0", R.layout.activity_beneficiary);
      sKeys.put("layout/activity_broadband_0", R.layout.activity_broadband);
      sKeys.put("layout/activity_cable_0", R.layout.activity_cable);
      sKeys.put("layout/activity_certificate_0", R.layout.activity_certificate);
      sKeys.put("layout/activity_change_pin_0", R.layout.activity_change_pin);
      sKeys.put("layout/activity_contact_us_0", R.layout.activity_contact_us);
      sKeys.put("layout/activity_credit_card_pay_0", R.layout.activity_credit_card_pay);
      sKeys.put("layout/activity_electricity_0", R.layout.activity_electricity);
      sKeys.put("layout/activity_fastag_0", R.layout.activity_fastag);
      sKeys.put("layout/activity_fund_to_rt_0", R.layout.activity_fund_to_rt);
      sKeys.put("layout/activity_gas_cyclender_0", R.layout.activity_gas_cyclender);
      sKeys.put("layout/activity_id_card_0", R.layout.activity_id_card);
      sKeys.put("layout/activity_insurance_0", R.layout.activity_insurance);
      sKeys.put("layout/activity_ledger_0", R.layout.activity_ledger);
      sKeys.put("layout/activity_loan_0", R.layout.activity_loan);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_piped_gas_0", R.layout.activity_piped_gas);
      sKeys.put("layout/activity_policy_0", R.layout.activity_policy);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_retailer_register_0", R.layout.activity_retailer_register);
      sKeys.put("layout/activity_send_money_upi_0", R.layout.activity_send_money_upi);
      sKeys.put("layout/activity_user_ledger_0", R.layout.activity_user_ledger);
      sKeys.put("layout/activity_water_0", R.layout.activity_water);
      sKeys.put("layout/company_bank_adapter_item_0", R.layout.company_bank_adapter_item);
      sKeys.put("layout/drawer_adaper_item_0", R.layout.drawer_adaper_item);
      sKeys.put("layout/dt_downteam_adapter_item_0", R.layout.dt_downteam_adapter_item);
      sKeys.put("layout/dth_info_dailog_0", R.layout.dth_info_dailog);
      sKeys.put("layout/fragment_down_team_0", R.layout.fragment_down_team);
      sKeys.put("layout/fragment_dt_commission_0", R.layout.fragment_dt_commission);
      sKeys.put("layout/fragment_dt_home_0", R.layout.fragment_dt_home);
      sKeys.put("layout/fragment_offers_0", R.layout.fragment_offers);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/layout_id_card_0", R.layout.layout_id_card);
      // Last of the 38 entries, matching LAYOUT_TXNITEMADAPTER, the highest local number.
      sKeys.put("layout/txn_item_adapter_0", R.layout.txn_item_adapter);
    }
  }
}
