/*
 * Declares the backend calls that RetrofitClient.getRetrofitInstance turns into a working
 * implementation through retrofit.create. Each method only builds an unstarted Call; the caller
 * runs it with execute or enqueue, and enqueue callbacks run on the main thread through the
 * executor RetrofitClient sets. Each form method sends its map as an
 * application/x-www-form-urlencoded body, and the lenient Gson converter turns the JSON reply into
 * the declared model type. Paths such as "Android/doLogin" have no leading slash, so they resolve
 * beneath the base URL, which getBaseUrl always ends with '/'.
 */
package com.pelnevio.krecharge.retrofit;

import com.pelnevio.krecharge.activity.dt.model.downteam_model.DownTeamModel;
import com.pelnevio.krecharge.models.ChargesModel;
import com.pelnevio.krecharge.models.aa_dmt.DmtRequestModel;
import com.pelnevio.krecharge.models.aa_dmt.beneficiary_register_model.BeneficiaryRegistrationModel;
import com.pelnevio.krecharge.models.aa_dmt.edit_profile.EditProfileModel;
import com.pelnevio.krecharge.models.accounts_model.AccountsModel;
import com.pelnevio.krecharge.models.aeps_authentication_model.common_transaction_model.AEPSAuthenticationModel;
import com.pelnevio.krecharge.models.alert_model.AlertModel;
import com.pelnevio.krecharge.models.bankNames.BankNameModel;
import com.pelnevio.krecharge.models.banner_model.BannerModel;
import com.pelnevio.krecharge.models.bbps_info_model.BBPSInfoModel;
import com.pelnevio.krecharge.models.certificate_model.CertificateModel;
import com.pelnevio.krecharge.models.common_history_model.TransactionHistoryModel;
import com.pelnevio.krecharge.models.common_history_model.TransactionTypeModel;
import com.pelnevio.krecharge.models.common_response.CommonResponse;
import com.pelnevio.krecharge.models.common_transaction_model.CommonTransactionModel;
import com.pelnevio.krecharge.models.company_bank_model.CompanyBankModel;
import com.pelnevio.krecharge.models.company_info_model.CompanyInfoModel;
import com.pelnevio.krecharge.models.dashboard_sale_model.DashboardSaleModel;
import com.pelnevio.krecharge.models.dmt_pays.dmt_bank_model.DmtBankListPaySModel;
import com.pelnevio.krecharge.models.dmt_pays.ps_ben_list_model.BenListPaySModel;
import com.pelnevio.krecharge.models.dmt_pays.ps_rem_login_model.RemLoginModel;
import com.pelnevio.krecharge.models.dth_info.DthInfoModel;
import com.pelnevio.krecharge.models.get2_way_authentication_model.common_transaction_model.Get2WayAuthenticationModel;
import com.pelnevio.krecharge.models.kyc_document_model.KycDocumentModel;
import com.pelnevio.krecharge.models.ledger_model.LedgerModel;
import com.pelnevio.krecharge.models.lic_fetch_model.LicFetchModel;
import com.pelnevio.krecharge.models.login_model.LoginUser;
import com.pelnevio.krecharge.models.margin_model.MarginModel;
import com.pelnevio.krecharge.models.matm_init_model.MatmInitModel;
import com.pelnevio.krecharge.models.operator_info_model.OperatorInfoData;
import com.pelnevio.krecharge.models.operator_model.OpratorModel;
import com.pelnevio.krecharge.models.pay_s_print_bank_model.PSPrintBankModel;
import com.pelnevio.krecharge.models.pays_key_model.PaysKeyModel;
import com.pelnevio.krecharge.models.plan_model.PlanModel;
import com.pelnevio.krecharge.models.psp_kyc_model.PspKycModel;
import com.pelnevio.krecharge.models.reciept_model.ReceiptModel;
import com.pelnevio.krecharge.models.role_type_model.RoleTypeModel;
import com.pelnevio.krecharge.models.search_user_model.SearchUserModel;
import com.pelnevio.krecharge.models.state_model.StateModel;
import com.pelnevio.krecharge.models.upi_intent_model;
import com.pelnevio.krecharge.models.wallet_trans_hiostory_model.WalletTransferHitoryModel;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The backend API. Each call posts its form fields to "Android/<method name>"; the few that take
 * a URL string go to that URL, relative to the base URL.
 */
public interface ApiInterface {

    /**
     * Retrofit rejects the call with IllegalArgumentException if the map is null or holds a null
     * key or value. Every field must therefore be set to some text, even an empty one.
     */
    @FormUrlEncoded
    @POST("Android/aepsTransaction")
    Call<CommonTransactionModel> aepsTransaction(@FieldMap Map<String, String> map);

    /**
     * This has the same reply type as aepsTransaction but a separate path, so which one a screen
     * calls decides the backend route, not the parsing.
     */
    @FormUrlEncoded
    @POST("Android/aepsTransactionFino")
    Call<CommonTransactionModel> aepsTransactionFino(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Android/Banner")
    Call<BannerModel> Banner(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Android/billFetchLIC")
    Call<LicFetchModel> billFetchLIC(@FieldMap Map<String, String> map);

    /**
     * The reply is declared as Object, so Gson builds plain structures: JSON objects become
     * LinkedTreeMap, arrays become ArrayList, and every number becomes a Double, so an id of 5
     * reads back as 5.0.
     */
    @FormUrlEncoded
    @POST("Android/checkBBPS")
    Call<Object> checkBBPS(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Android/checkCharges")
    Call<ChargesModel> checkCharges(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Android/CreateCustomer")
    Call<CommonResponse> CreateCustomer(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Android/customerKycFino")
    Call<PspKycModel> customerKycFino(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Android/CustomerSignUp")
    Call<CommonResponse> CustomerSignUp(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Android/deleteBeneficiary")
    Call<CommonResponse> deleteBeneficiary(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Android/doAepsAutentication")
    Call<AEPSAuthenticationModel> doAepsAutentication(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Android/doAepsRegistration")
    Call<AEPSAuthenticationModel> doAepsRegistration(@FieldMap Map<String, String> map);

    /**
     * CommonTransactionModel is shared with aepsTransaction, aepsTransactionFino, doCreditCard,
     * doRecharge, doSettlement, doUPITransaction, matmTransactionUpdate and payLICBill, so one
     * result model serves all of them.
     */
    @FormUrlEncoded
    @POST("Android/doBBPS")
    Call<CommonTransactionModel> doBBPS(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Android/doBeneficiaryRegistrationDMT")
    Call<BeneficiaryRegistrationModel> doBeneficiaryRegistrationDMT(@FieldMap Map<String, String> map);

    /**
     * This is another Object reply. Callers read fields out of the resulting map by key, and a
     * missing key yields null rather than an error.
     */
    @FormUrlEncoded
    @POST("Android/doBeneficiaryRemoveDMT")
    Call<Object> doBeneficiaryRemoveDMT(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Android/doCreditCard")
    Call<CommonTransactionModel> doCreditCard(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Android/doCustomerAccount")
    Call<CommonResponse> doCustomerAccount(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Android/doForgetPassword")
    Call<CommonResponse> doForgetPassword(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Android/doLinkImage")
    Call<CommonResponse> doLinkImage(@FieldMap Map<String, String> map);

    /**
     * doLogin and getCustomer share the LoginUser reply type. On a non-2xx HTTP status Retrofit
     * skips the converter: body() is null and the server's text is in errorBody().
     */
    @FormUrlEncoded
    @POST("Android/doLogin")
    Call<LoginUser> doLogin(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Android/doLoginDMT")
    Call<RemLoginModel> doLoginDMT(@FieldMap Map<String, String> map);

    /**
     * This uses its own path alongside doLoginDMT but is parsed as Object rather than
     * RemLoginModel, so its fields come back as a map.
     */
    @FormUrlEncoded
    @POST("Android/doLoginDMTString")
    Call<Object> doLoginDMTString(@FieldMap Map<String, String> map);

    /**
     * The path comes from the Url argument, not the annotation. A relative string resolves against
     * the base URL, one starting with '/' resolves from the host root, and a full URL with its own
     * scheme and host replaces the base entirely.
     */
    @FormUrlEncoded
    @POST
    Call<DmtRequestModel> doMoneyTransfer(@Url String url, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Android/dootp")
    Call<CommonResponse> dootp(@FieldMap Map<String, String> map);

    /**
     * This shares DmtRequestModel with doMoneyTransfer, so both calls fill the same result model.
     */
    @FormUrlEncoded
    @POST("Android/doPenyDrop")
    Call<DmtRequestModel> doPenyDrop(@FieldMap Map<String, String> map);

    /**
     * A returned Call can be executed only once; a second execute or enqueue throws
     * IllegalStateException. Resending the same fields needs call.clone(), which builds a new
     * request.
     */
    @FormUrlEncoded
    @POST("Android/doRecharge")
    Call<CommonTransactionModel> doRecharge(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Android/doSettlement")
    Call<CommonTransactionModel> doSettlement(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Android/doSignupDMT")
    Call<Object> doSignupDMT(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Android/doSignUpPAYS")
    Call<CommonResponse> doSignUpPAYS(@FieldMap Map<String, String> map);

    /**
     * doupdate_UPI_Intent and doUPI_INTENT both parse into upi_intent_model, a class imported
     * straight from the models package.
     */
    @FormUrlEncoded
    @POST("Android/doupdate_UPI_Intent")
    Call<upi_intent_model> doupdate_UPI_Intent(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Android/doUpdateCustomer")
    Call<EditProfileModel> doUpdateCustomer(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Android/doUpdateCustomerValidation")
    Call<CommonResponse> doUpdateCustomerValidation(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Android/doUPI_INTENT")
    Call<upi_intent_model> doUPI_INTENT(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Android/doUPITransaction")
    Call<CommonTransactionModel> doUPITransaction(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Android/fetchBeneficiary")
    Call<BenListPaySModel> fetchBeneficiary(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Android/GenrateCertificate")
    Call<CertificateModel> GenrateCertificate(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Android/get2WayAuthentication")
    Call<Get2WayAuthenticationModel> get2WayAuthentication(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Android/getAlert")
    Call<AlertModel> getAlert(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Android/getBankDetails")
    Call<CompanyBankModel> getBankDetails(@FieldMap Map<String, String> map);

    /**
     * The reply body is a top-level JSON array, so the Call's type is a List and Gson builds one
     * DmtBankListPaySModel per element. If an object arrives at the top instead, parsing fails and
     * enqueue reports the error to onFailure.
     */
    @FormUrlEncoded
    @POST("Android/getBankDMT")
    Call<List<DmtBankListPaySModel>> getBankDMT(@FieldMap Map<String, String> map);

    /**
     * This is also a bare array; each element maps to one PSPrintBankModel.
     */
    @FormUrlEncoded
    @POST("Android/getBankFino")
    Call<List<PSPrintBankModel>> getBankFino(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Android/getBankInstant")
    Call<BankNameModel> getBankInstant(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Android/getBankInstantAeps")
    Call<BankNameModel> getBankInstantAeps(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Android/getBillerDetails")
    Call<BBPSInfoModel> getBillerDetails(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Android/getCompanyInfo")
    Call<CompanyInfoModel> getCompanyInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Android/getCustomer")
    Call<LoginUser> getCustomer(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Android/getCustomerAccount")
    Call<AccountsModel> getCustomerAccount(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Android/getCustomerByMobileNo")
    Call<SearchUserModel> getCustomerByMobileNo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Android/getCustomerRoles")
    Call<RoleTypeModel> getCustomerRoles(@FieldMap Map<String, String> map);

    /**
     * getDashBoard and getDashboard differ only in the case of one letter. URL paths are
     * case-sensitive, so these are two separate requests that share DashboardSaleModel.
     */
    @FormUrlEncoded
    @POST("Android/getDashBoard")
    Call<DashboardSaleModel> getDashBoard(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Android/getDashboard")
    Call<DashboardSaleModel> getDashboard(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Android/getDoBillFetch")
    Call<Object> getDoBillFetch(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Android/getDocument")
    Call<KycDocumentModel> getDocument(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Android/getDownTeam")
    Call<DownTeamModel> getDownTeam(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Android/getLedger")
    Call<LedgerModel> getLedger(@FieldMap Map<String, String> map);

    /**
     * getLedgerType, getTransactionStatus and getTransactionType all parse into
     * TransactionTypeModel, so one model serves three lookup lists.
     */
    @FormUrlEncoded
    @POST("Android/getLedgerType")
    Call<TransactionTypeModel> getLedgerType(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Android/getMargin")
    Call<MarginModel> getMargin(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Android/getOperatorName")
    Call<OperatorInfoData> getOperatorName(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Android/getPaySprintKey")
    Call<PaysKeyModel> getPaySprintKey(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Android/getPolicy")
    Call<CommonResponse> getPolicy(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Android/getProducts")
    Call<OpratorModel> getProducts(@FieldMap Map<String, String> map);

    /**
     * This is a plain GET with the whole request in the Url string and no form body. Any query
     * parameters must already be encoded in that string, and a full URL here leaves the base URL
     * unused.
     */
    @GET
    Call<DthInfoModel> getRofferDTHWeb(@Url String url);

    /**
     * This follows the same pattern as getRofferDTHWeb; the reply's records array becomes
     * PlanModel's list of Record.
     */
    @GET
    Call<PlanModel> getRofferMobileWeb(@Url String url);

    /**
     * States come back as a top-level array, parsed into one StateModel per element.
     */
    @FormUrlEncoded
    @POST("Android/getStates")
    Call<List<StateModel>> getStates(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Android/getTransaction")
    Call<TransactionHistoryModel> getTransaction(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Android/getTransactionStatus")
    Call<TransactionTypeModel> getTransactionStatus(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Android/getTransactionType")
    Call<TransactionTypeModel> getTransactionType(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Android/getWalletRequest")
    Call<WalletTransferHitoryModel> getWalletRequest(@FieldMap Map<String, String> map);

    /**
     * The MatmInitModel reply carries the partner, merchant and reference values that its Data
     * exposes. Read data only after checking status, since a missing data key leaves it null.
     */
    @FormUrlEncoded
    @POST("Android/matmTransactionGenrate")
    Call<MatmInitModel> matmTransactionGenrate(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Android/matmTransactionUpdate")
    Call<CommonTransactionModel> matmTransactionUpdate(@FieldMap Map<String, String> map);

    /**
     * mobileUpdate and mobileUpdate_validate are separate paths, and both answer with
     * CommonResponse.
     */
    @FormUrlEncoded
    @POST("Android/mobileUpdate")
    Call<CommonResponse> mobileUpdate(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Android/mobileUpdate_validate")
    Call<CommonResponse> mobileUpdate_validate(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Android/payLICBill")
    Call<CommonTransactionModel> payLICBill(@FieldMap Map<String, String> map);

    /**
     * The path is sent exactly as written, as "Android/recipt"; the reply maps only its data key
     * into ReceiptModel.
     */
    @FormUrlEncoded
    @POST("Android/recipt")
    Call<ReceiptModel> recipt(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Android/regBeneficiary")
    Call<CommonResponse> regBeneficiary(@FieldMap Map<String, String> map);

    /**
     * This is an Object reply, so its fields are read from the resulting map by key.
     */
    @FormUrlEncoded
    @POST("Android/remitter_validate")
    Call<Object> remitter_validate(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Android/resetMpin")
    Call<CommonResponse> resetMpin(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Android/updateForgetPassword")
    Call<CommonResponse> updateForgetPassword(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Android/updateMpin")
    Call<CommonResponse> updateMpin(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Android/updatePassword")
    Call<CommonResponse> updatePassword(@FieldMap Map<String, String> map);

    /**
     * Like doMoneyTransfer, this posts a form body to whatever the Url argument gives. A relative
     * value resolves under the base URL, and a full one goes to its own host.
     */
    @FormUrlEncoded
    @POST
    Call<CommonResponse> WalletExchange(@Url String url, @FieldMap Map<String, String> map);

    /**
     * Unlike WalletExchange, this has a fixed path. The requests it records come back through
     * getWalletRequest as WalletTransferHitoryModel entries.
     */
    @FormUrlEncoded
    @POST("Android/WalletRequest")
    Call<CommonResponse> WalletRequest(@FieldMap Map<String, String> map);
}
