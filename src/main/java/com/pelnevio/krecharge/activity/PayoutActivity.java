/*
 * Shows the logged-in user's saved payout bank accounts and lets them add a new account or move
 * wallet funds to one of them. onCreate loads the account list and the bank-name list over
 * Retrofit. Tapping an account stores it in currentModel and opens the amount sheet, which fetches
 * charges, shows them, asks for the PIN and then posts the settlement. Adding an account goes
 * through a dialog whose bank spinner is built from bankModelList when the dialog opens, so banks
 * only appear once that list has arrived. Values the dialogs collect (amount, PIN, payment mode,
 * chosen bank) live in fields and are read later when request maps are built. Each request except
 * the bank list sends the user's token and device id.
 */
package com.pelnevio.krecharge.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.adapters.AccountsAdapter;
import com.pelnevio.krecharge.base.BaseActivity;
import com.pelnevio.krecharge.interfaces.CommonInterface;
import com.pelnevio.krecharge.interfaces.DialogDismissInterface;
import com.pelnevio.krecharge.models.ChargesModel;
import com.pelnevio.krecharge.models.aa_dmt.DmtRequestModel;
import com.pelnevio.krecharge.models.accounts_model.AccountsModel;
import com.pelnevio.krecharge.models.bankNames.BankNameModel;
import com.pelnevio.krecharge.models.bankNames.Datum;
import com.pelnevio.krecharge.models.common_response.CommonResponse;
import com.pelnevio.krecharge.models.common_transaction_model.CommonTransactionModel;
import com.pelnevio.krecharge.models.login_model.LoginUser;
import com.pelnevio.krecharge.retrofit.RetrofitClient;
import com.pelnevio.krecharge.util.GlobalLoader;
import com.pelnevio.krecharge.util.Utility;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayoutActivity extends BaseActivity {

    /**
     * Kept as a field so the getNameApi callback can write the fetched holder name into the
     * add-account dialog; it is reassigned each time that dialog opens.
     */
    EditText etUserName;
    /**
     * Spinner positions index straight into this list, so its order must match the name array
     * built from it in addUserBankDialog.
     */
    private List<Datum> bankModelList = new ArrayList<>();
    Datum currentBank;
    /**
     * Name of the bank picked in the spinner; while it is null or empty the name lookup is
     * refused, and it is sent as bankName and BankName.
     */
    String spinerItemBankName;
    LoginUser loginUser;
    /**
     * PIN from the most recent PIN dialog, overwritten on each entry and read by getNameApi and
     * doSettlement.
     */
    String MPIN = "";
    GlobalLoader globalLoader;
    /**
     * Raw text of the amount field, parsed as a float in checkCharges and sent as text in both
     * checkCharges and doSettlement.
     */
    String AMOUNT = "";
    /**
     * Sent as CustomerAccountId when saving an account; it is only set here, so every save sends
     * "0".
     */
    String CustomerAccountId = "0";
    /**
     * Shared with accountsAdapter, so it is cleared and refilled in place rather than replaced.
     */
    List<com.pelnevio.krecharge.models.accounts_model.Datum> accList = new ArrayList<>();
    RecyclerView rv_transcations;
    AccountsAdapter accountsAdapter;
    /**
     * One-based form of the spi_type spinner position, for example position 0 gives "1", sent as
     * dmtmode.
     */
    String payment_mode = "1";
    ChargesModel chargesModel;
    String spinnerItem;
    /**
     * Account tapped in the list; doSettlement sends its CustomerAccountId as PayoutBankId, so it
     * must be set before the amount sheet submits.
     */
    com.pelnevio.krecharge.models.accounts_model.Datum currentModel;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payout);
        // Loaded first because every request builder below reads the token and device id from it.
        loginUser = Utility.getLoginUser(getApplicationContext());
        globalLoader = new GlobalLoader(this);
        // Must run before setAccountsAdapters, which attaches the adapter to the RecyclerView that
        // initViews looks up.
        initViews();
        setAccountsAdapters();
        // Both calls are asynchronous; their callbacks fill accList and bankModelList later.
        getCustomerAccount();
        getBankListApi();
        manageClickListner();
    }

    private void setAccountsAdapters() {
        // The tapped account is remembered before the amount sheet opens, so the settlement
        // targets the account at that position.
        accountsAdapter = new AccountsAdapter(accList, pos -> {
            currentModel = accList.get(pos);
            enterAmmountDialog();
        });
        rv_transcations.setAdapter(accountsAdapter);
    }

    private void manageClickListner() {
        findViewById(R.id.ivBack).setOnClickListener(v -> {
            onBackPressed();
        });

        findViewById(R.id.fabAdd).setOnClickListener(v -> {
            addUserBankDialog();
        });
    }

    /**
     * Builds the add-account dialog with two actions: the getname button runs a penny-drop lookup
     * to fill the holder name, and submit validates the form and saves the account. Any exception
     * while building the dialog is only printed.
     */
    void addUserBankDialog() {
        try {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.add_bank_popup);
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.CENTER;
            // Clears the blur flag so the screen behind the dialog is not blurred.
            wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
            window.setAttributes(wlp);
            dialog.show();
            EditText etAccountNumber = dialog.findViewById(R.id.etAccountNumber);
            EditText etAccount = dialog.findViewById(R.id.etAccount);
            EditText etIfscCode = dialog.findViewById(R.id.etIfscCode);
            etUserName = dialog.findViewById(R.id.etUserName);
            EditText et_email = dialog.findViewById(R.id.et_email);
            EditText etUserMobile = dialog.findViewById(R.id.etUserMobile);
            Button getname = dialog.findViewById(R.id.getname);
            SearchableSpinner stateNameSpinner = dialog.findViewById(R.id.state_spinner);
            stateNameSpinner.setTitle("Select Bank");
            View iv_cancel = dialog.findViewById(R.id.iv_cancel);
            iv_cancel.setOnClickListener(v -> {
                dialog.dismiss();
            });
            // Names are copied in list order so a spinner position maps back to the same Datum,
            // for example position 2 reads bankModelList.get(2).
            String[] operaterArray = new String[bankModelList.size()];
            for (int i = 0; i < bankModelList.size(); i++) {
                operaterArray[i] = bankModelList.get(i).getName();
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(getApplicationContext(), android.R.layout.simple_dropdown_item_1line, operaterArray);
            stateNameSpinner.setAdapter(adapter);
            stateNameSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    currentBank = bankModelList.get(position);
                    spinerItemBankName = bankModelList.get(position).getName();
                    // Choosing a bank pre-fills the IFSC field with that bank's global IFSC, which
                    // the user can still edit.
                    etIfscCode.setText(bankModelList.get(position).getIfscGlobal());
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            getname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks run in order: account entered, account re-entered, both equal
                    // ignoring case, bank chosen; the first failure shows a toast and stops.
                    if (etAccountNumber.getText().toString().trim().length() > 0 ) {
                        if (etAccount.getText().toString().trim().length() > 0) {
                            if (etAccountNumber.getText().toString().trim().equalsIgnoreCase(etAccount.getText().toString().trim())) {
                                if (!TextUtils.isEmpty(spinerItemBankName)) {
                                    // The PIN is collected and stored first because getNameApi
                                    // sends MPIN with the lookup.
                                    Utility.enterPinDialog(PayoutActivity.this, (pin, d) -> {
                                        MPIN = pin;
                                        d.dismiss();
                                        getNameApi(etUserMobile.getText().toString().trim(), etAccountNumber.getText().toString().trim(), etIfscCode.getText().toString().trim());

                                    });
                                } else {
                                    Toast.makeText(getApplicationContext(), "please select bank name", Toast.LENGTH_SHORT).show();
                                }

                            } else {
                                Toast.makeText(getApplicationContext(), "account not matched", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), "Please re-enter account no", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Please enter account no", Toast.LENGTH_SHORT).show();
                    }
                }
            });


            // Validation runs top to bottom and only the first failing check is reported, so the
            // user fixes fields one at a time.
            dialog.findViewById(R.id.submit).setOnClickListener(v -> {
                if (etAccountNumber.getText().toString().trim().isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Account number is missing", Toast.LENGTH_LONG).show();
                } else if (!etAccount.getText().toString().trim().equalsIgnoreCase(etAccountNumber.getText().toString().trim())) {
                    Toast.makeText(getApplicationContext(), "Account number mismatch ", Toast.LENGTH_LONG).show();
                } else if (etIfscCode.getText().toString().trim().isEmpty()) {
                    Toast.makeText(getApplicationContext(), "IFSC code is missing", Toast.LENGTH_LONG).show();
                } else if (etUserName.getText().toString().trim().isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Name is missing", Toast.LENGTH_LONG).show();
                } else if (!Utility.isEmailValid(et_email.getText().toString().trim())) {
                    Toast.makeText(getApplicationContext(), "Email is invalid", Toast.LENGTH_LONG).show();
                } else if (!Utility.isValidPhone(etUserMobile.getText().toString().trim())) {
                    Toast.makeText(getApplicationContext(), "Mobile number is missing", Toast.LENGTH_LONG).show();
                } else {
                    doCustomerAccount(spinerItemBankName, etUserName.getText().toString().trim(), etAccountNumber.getText().toString().trim(),
                            etIfscCode.getText().toString().trim(), etUserMobile.getText().toString().trim(), et_email.getText().toString().trim(),
                            () -> {
                                dialog.dismiss();
                                getCustomerAccount();
                            });


                }
            });
            dialog.findViewById(R.id.cancel).setOnClickListener(v -> {
                dialog.dismiss();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Copy of a request map with credentials masked, safe for logging
    private static Map<String, String> maskSecrets(Map<String, String> map) {
        // Only this copy is masked; the map actually sent keeps the real values, and keys that are
        // absent stay absent.
        Map<String, String> copy = new HashMap<>(map);
        if (copy.containsKey("Token")) copy.put("Token", "***");
        if (copy.containsKey("mpin")) copy.put("mpin", "***");
        return copy;
    }

    /**
     * Sends token and device id to the OTP endpoint; the response is only logged, and the shared
     * loader is dismissed on success and on failure.
     */
    private void dootp() {

        Map<String, String> map = new HashMap<>();
        map.put("Token", "" + loginUser.getData().getToken());
        map.put("DeviceId", "" + loginUser.getData().getDeviceId());
        RetrofitClient.getRetrofitInstance().dootp(map).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                try {
                    Log.e("doOTP", "onResponse" + new Gson().toJson(response.body()));
                    globalLoader.dismissLoader();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                globalLoader.dismissLoader();

            }
        });


    }


    /**
     * Shows a confirmation dialog and fires the OTP request as soon as it opens; the pay button
     * closes it and asks for the PIN into MPIN.
     */
    public void payAlert(String accountno, String ifsc) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.getnamealert);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(wlp);
        dialog.show();
        TextView rrSubmit = dialog.findViewById(R.id.pay);
        TextView rr_lg_cancel = dialog.findViewById(R.id.close);
        dootp();

        rrSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Utility.enterPinDialog(PayoutActivity.this, (pin, d) -> {
                    MPIN = pin;
                    d.dismiss();
                });
            }
        });
        final RelativeLayout rrCancel = dialog.findViewById(R.id.rr_cancel);
        rr_lg_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        rrCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
        dialog.show();
    }


    /**
     * Sends a penny-drop request for one unit with dmtMode 1, empty names and zero ids. On a true
     * status the value from getOpraterID() is written into the name field; otherwise the server
     * message is shown as FAILED.
     */
    private void getNameApi(String mobile, String accountno, String ifsc) {
        globalLoader.showLoader();
        Map<String, String> map = new HashMap<>();
        map.put("Token", "" + loginUser.getData().getToken());
        map.put("DeviceId", "" + loginUser.getData().getDeviceId());
        map.put("benAccount", "" + accountno);
        map.put("benIFSC", "" + ifsc);
        map.put("benName", "");
        map.put("remName", "");
        map.put("benId", "0");
        map.put("remId", "0");
        map.put("amount", "1");
        map.put("remMobile", "" + mobile);
        map.put("bankName", "" + spinerItemBankName);
        map.put("mpin", "" + MPIN);
        map.put("dmtMode", "1");
        map.put("Type", "REMITTENCE");

        // Logs the masked copy so the token and PIN do not reach the log.
        Log.e("fetchNameApi", "map" + new Gson().toJson(maskSecrets(map)));
        RetrofitClient.getRetrofitInstance().doPenyDrop(map).enqueue(new Callback<DmtRequestModel>() {
            @Override
            public void onResponse(Call<DmtRequestModel> call, Response<DmtRequestModel> response) {
                try {
                    Log.e("fetchNameApi", "onResponse" + new Gson().toJson(response.body()));
                    globalLoader.dismissLoader();
                    // A null body throws here; the exception is caught below after the loader was
                    // already dismissed.
                    DmtRequestModel processRechargeModel = response.body();
                    if (processRechargeModel.isStatus()) {
                        etUserName.setText("" + processRechargeModel.getData().getOpraterID());
                    } else {
                        Utility.showAnimatedDialog("FAILED", PayoutActivity.this, "" + processRechargeModel.getMessage(), () -> {
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<DmtRequestModel> call, Throwable t) {
                globalLoader.dismissLoader();

            }
        });


    }

    /**
     * Saves a payout account. On a true status the success dialog runs the caller's callback when
     * closed; a "Customer Not Found" message logs the user out; any other failure shows the server
     * message.
     */
    private void doCustomerAccount(String bankName, String username, String accNumber, String ifsc, String bankMobile,
                                   String email, DialogDismissInterface dialogDismissInterface
    ) {
        globalLoader.showLoader();
        Map<String, String> map = new HashMap<>();
        map.put("Token", "" + loginUser.getData().getToken());
        map.put("DeviceId", "" + loginUser.getData().getDeviceId());
        map.put("CustomerAccountId", "" + CustomerAccountId);
        map.put("BankName", "" + bankName);
        map.put("AccountNo", "" + accNumber);
        map.put("IFSCCode", "" + ifsc);
        map.put("MobileNo", "" + bankMobile);
        map.put("EmailId", "" + email);
        map.put("CustomerName", "" + username);
        Log.w("doCustomerAccount", "map" + new Gson().toJson(maskSecrets(map)));
        RetrofitClient.getRetrofitInstance().doCustomerAccount(map).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                try {
                    // Dismissed before the body is read so the loader closes even if a null body
                    // makes the next lines throw.
                    globalLoader.dismissLoader();
                    Log.w("doCustomerAccount", "onResponse" + new Gson().toJson(response.body()));
                    if (response.body().getStatus()) {
                        Utility.showAnimatedDialog("SUCCESS", PayoutActivity.this, "" + response.body().getMessage(), dialogDismissInterface);
                    } else {
                        if (response.body().getMessage().equalsIgnoreCase("Customer Not Found")) {
                            Utility.userLogout(getApplicationContext());
                        } else {
                            Utility.showAnimatedDialog("FAILED", PayoutActivity.this, "" + response.body().getMessage(),
                                    () -> {
                                    });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                globalLoader.dismissLoader();
                Log.w("doCustomerAccount", "onFailure" + new Gson().toJson(t.getMessage()));
            }
        });

    }

    private void initViews() {
        rv_transcations = findViewById(R.id.rv_transcations);
        rv_transcations.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    }

    /**
     * Fetches the saved accounts and replaces accList's contents, then notifies the adapter so the
     * list redraws.
     */
    private void getCustomerAccount() {
        Map<String, String> map = new HashMap<>();
        map.put("Token", "" + loginUser.getData().getToken());
        map.put("DeviceId", "" + loginUser.getData().getDeviceId());
        RetrofitClient.getRetrofitInstance().getCustomerAccount(map).enqueue(new Callback<AccountsModel>() {
            @Override
            public void onResponse(Call<AccountsModel> call, Response<AccountsModel> response) {
                try {
                    Log.w("getCustomerAccount", "onResponse" + new Gson().toJson(response.body()));
                    // Clearing before adding avoids duplicates when the list reloads after an
                    // account is saved.
                    accList.clear();
                    accList.addAll(response.body().getData());
                    accountsAdapter.notifyDataSetChanged();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<AccountsModel> call, Throwable t) {
            }
        });
    }

    /**
     * Requests the bank names with an empty map and appends them to bankModelList; on an exception
     * the list is replaced with an empty one, so the spinner shows no banks.
     */
    private void getBankListApi() {
        RetrofitClient.getRetrofitInstance().getBankInstant(new HashMap<>()).enqueue(new Callback<BankNameModel>() {
            @Override
            public void onResponse(Call<BankNameModel> call, Response<BankNameModel> response) {
                try {
                    bankModelList.addAll(response.body().getData());
                } catch (Exception e) {
                    bankModelList = new ArrayList<>();
                }
            }

            @Override
            public void onFailure(Call<BankNameModel> call, Throwable t) {

            }
        });
    }


    /**
     * Opens the bottom sheet for a transfer to the account in currentModel. On submit it stores
     * the mode and amount, then chains charges, PIN and settlement.
     */
    void enterAmmountDialog() {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(R.layout.enter_amonut_dialog);
        dialog.show();
        TextView title = dialog.findViewById(R.id.title);
        TextView txt_description = dialog.findViewById(R.id.txt_description);
        txt_description.setText("A Move to Bank is a sequence of events that results in the movement of funds from the wallet to the bank account");
        EditText et_amount = dialog.findViewById(R.id.et_amount);
        title.setText("Move to Bank");
        Spinner spi_type = dialog.findViewById(R.id.spi_type);
        dialog.findViewById(R.id.close).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.submit).setOnClickListener(v -> {
            int position = spi_type.getSelectedItemPosition();
            // The spinner's zero-based position becomes a one-based mode, so the second entry
            // gives "2".
            payment_mode = "" + (position + 1);
            // Only an exactly empty field is rejected; text such as "abc" passes, then
            // Float.parseFloat in checkCharges throws and is caught, so no charges dialog appears.
            if (et_amount.getText().toString().equalsIgnoreCase("")) {
                Toast.makeText(getApplicationContext(), "Please Enter Valid Amount", Toast.LENGTH_SHORT).show();
            } else {
                AMOUNT = et_amount.getText().toString();
                // The OTP request and the charges request run side by side; neither waits for the
                // other.
                dootp();
                // When the user confirms the charges dialog, the PIN is collected into MPIN and
                // the settlement is posted.
                checkCharges(new CommonInterface() {
                    @Override
                    public void onItemClickedOnPosition(int pos) {
                        Utility.enterPinDialog(PayoutActivity.this, (pin1, d) -> {
                            d.dismiss();
                            MPIN = pin1;
                            doSettlement(() -> {
                                dialog.dismiss();
                            });
                        });
                    }
                });
            }
        });
    }

    /**
     * Posts the wallet-to-bank transfer using currentModel, AMOUNT, MPIN and payment_mode, which
     * the amount sheet sets before calling. On success, closing the result dialog opens the
     * receipt for the returned transaction id.
     */
    private void doSettlement(DialogDismissInterface dialogDismissInterface) {
        Map<String, String> map = new HashMap<>();
        map.put("Token", "" + loginUser.getData().getToken());
        map.put("DeviceId", "" + loginUser.getData().getDeviceId());
        map.put("PayoutBankId", "" + currentModel.getCustomerAccountId());
        map.put("amount", "" + AMOUNT);
        map.put("mpin", "" + MPIN);
        map.put("dmtmode", "" + payment_mode);

        Log.w("doSettlement>>>", "map:" + new Gson().toJson(maskSecrets(map)));
        RetrofitClient.getRetrofitInstance().doSettlement(map).enqueue(new Callback<CommonTransactionModel>() {
            @Override
            public void onResponse(Call<CommonTransactionModel> call, Response<CommonTransactionModel> response) {
                try {
                    Log.w("doSettlement>>>", "onResponse:" + new Gson().toJson(response.body()));
                    // A null body throws here and is caught below, where the exception message is
                    // shown as a toast.
                    if (response.body().getStatus()) {
                        Utility.showAnimatedDialog("SUCCESS", PayoutActivity.this, "" + response.body().getMessage(), () -> {
                            Utility.gotoReciept(getApplicationContext(), response.body().getData().getTnxId() + "");
                        });
                    } else {
                        // Matches the server's exact message text, ignoring case, to tell an
                        // invalid session from other failures.
                        if (response.body().getMessage().equalsIgnoreCase("Customer Not Found")) {
                            Utility.userLogout(getApplicationContext());
                        } else {
                            Utility.showAnimatedDialog("FAILED", PayoutActivity.this, "" + response.body().getMessage(),
                                    () -> {
                                    });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<CommonTransactionModel> call, Throwable t) {
                // Network failures only show the throwable's message; this call shows no loader,
                // so there is none to dismiss.
                Toast.makeText(getApplicationContext(), "" + t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });

    }


    /**
     * Asks the server for the total payable on AMOUNT and shows a charges dialog; confirming it
     * calls commonInterface so the caller can continue.
     */
    private void checkCharges(CommonInterface commonInterface) {
        globalLoader.showLoader();
        Map<String, String> map = new HashMap<>();
        map.put("Token", "" + loginUser.getData().getToken());
        map.put("DeviceId", "" + loginUser.getData().getDeviceId());
        map.put("Amount", "" + AMOUNT);
        // Sent exactly as the server expects this type value.
        map.put("Type", "SATTLEMENT");
        RetrofitClient.getRetrofitInstance().checkCharges(map).enqueue(new Callback<ChargesModel>() {
            @Override
            public void onResponse(Call<ChargesModel> call, Response<ChargesModel> response) {
                try {
                    globalLoader.dismissLoader();
                    chargesModel = response.body();
                    if (response.body().getStatus()) {
                        chargesModel.setAmount("" + AMOUNT);
                        chargesModel.setProduct("Move to Bank");
                        // Throws NumberFormatException for non-numeric text; the catch below only
                        // prints it, and the loader is already dismissed.
                        float amountValue = Float.parseFloat(AMOUNT);
                        // data is the total payable, so the difference to the entered amount is the charge
                        float charges = response.body().getData() - amountValue;
                        // For example AMOUNT "1000" with data 1010.0 gives a charge of 10.0 shown
                        // in the dialog.
                        chargesModel.setCharge_amt(charges);
                        Utility.showChargesDialog(PayoutActivity.this, chargesModel, () -> {
                            // Position 0 carries no meaning here; the call only signals that the
                            // user accepted the charges.
                            commonInterface.onItemClickedOnPosition(0);
                        });
                    } else {
                        if (response.body().getMessage().equalsIgnoreCase("Customer Not Found")) {
                            Utility.userLogout(getApplicationContext());
                        } else {
                            Utility.showAnimatedDialog("FAILED", PayoutActivity.this, "" + response.body().getMessage(), () -> {
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ChargesModel> call, Throwable t) {
                globalLoader.dismissLoader();

            }
        });
    }


}
