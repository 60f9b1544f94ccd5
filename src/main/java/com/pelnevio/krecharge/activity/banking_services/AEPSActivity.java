/*
 * Runs the AEPS counter screen. It finds the attached USB fingerprint reader and launches the
 * matching UIDAI RD service app to take a capture. It then parses the returned PID XML and posts
 * it to the backend as one of four requests: agent registration, agent daily login, agent
 * transaction authentication or a customer transaction. onCreate loads the bank list, which also
 * fixes bankType, before the two-way authentication check picks the registration panel or the
 * transaction panel. Buttons set shared state (AEPS_TYPE in CommonDB, SP_KEY, SeqenceStatus,
 * buttonClickType) before a capture, and onActivityResult hands a good capture to transationsApi,
 * which reads that state to pick the request.
 */
package com.pelnevio.krecharge.activity.banking_services;

import android.Manifest;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.base.BaseActivity;
import com.pelnevio.krecharge.models.aeps_authentication_model.common_transaction_model.AEPSAuthenticationModel;
import com.pelnevio.krecharge.models.bankNames.BankNameModel;
import com.pelnevio.krecharge.models.bankNames.Datum;
import com.pelnevio.krecharge.models.common_transaction_model.CommonTransactionModel;
import com.pelnevio.krecharge.models.get2_way_authentication_model.common_transaction_model.Data;
import com.pelnevio.krecharge.models.get2_way_authentication_model.common_transaction_model.Get2WayAuthenticationModel;
import com.pelnevio.krecharge.models.login_model.LoginUser;
import com.pelnevio.krecharge.models.pay_s_print_bank_model.PSPrintBankModel;
import com.pelnevio.krecharge.retrofit.RetrofitClient;
import com.pelnevio.krecharge.util.CheckPermission;
import com.pelnevio.krecharge.util.CommonDB;
import com.pelnevio.krecharge.util.Deviceinfromation;
import com.pelnevio.krecharge.util.GlobalLoader;
import com.pelnevio.krecharge.util.Initdevice;
import com.pelnevio.krecharge.util.LocationTracker;
import com.pelnevio.krecharge.util.Utility;
import com.google.gson.Gson;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import in.eko.uidai_rdservice_manager_lib.RDServiceEvents;
import in.eko.uidai_rdservice_manager_lib.RDServiceManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AEPSActivity extends BaseActivity implements RDServiceEvents {


    /**
     * Raw XML from the latest RD service result: PID_DATA after a capture, or DEVICE_INFO after an
     * info step. The registration, authentication and second-bank-mode transaction requests send
     * this string as their data field.
     */
    String FINGER_DATA_XML;

    /**
     * Request codes for startActivityForResult; onActivityResult switches on these values to tell
     * which app returned and whether the result is an info step or a capture.
     */
    private static final int STARTEKDEVICE = 5;   //Startek aeps device
    private static final int MORPHODEVICE = 1;  //Morpho aeps finger capture
    private static final int MVSILICON_INFO = 6;  //Mvsilicon aeps device informartion
    private static final int MVSILICON_FINGER = 7;  //Mvsilicon aeps finger capture
    private static final int MORPHOFINGER = 2;   //Morpho aeps device informartion
    private static final int MANTRAFINGER = 3;   //Mantra device
    private static final int SECUGEN_FINGER = 8;   //Secugen device
    /**
     * The same action is used for the PendingIntent passed to UsbManager.requestPermission and for
     * the receiver's filter, so the permission reply reaches mUsbReceiver.
     */
    private static final String ACTION_USB_PERMISSION = "org.egram.aeps.USB_PERMISSION";
    private static final String TAG = "AEPSActivity";
    Spinner spi_type;
    /**
     * Manufacturer name of the last USB device seen by checkInfo; CaptureClick compares it against
     * known names to choose a capture routine. It stays empty until a device is listed.
     */
    String Device_to_open = "";
    Context context = this;
    /**
     * Fixed browser string sent as user_agent in the request built by transationsApi.
     */
    String user_agent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/92.0.4515.107 Safari/537.36";
    EditText et_mobile, et_aadhaar, et_amount;
    PendingIntent mPermissionIntent;
    SearchableSpinner stateNameSpinner;
    LinearLayout parentlayout;

    UsbDevice device;
    /**
     * Device info parsed from the info step of a two-step capture and passed to MorphoData when
     * that capture returns. The single-step branches in onActivityResult also overwrite it with
     * their parsed capture.
     */
    Deviceinfromation device_info;
    UsbManager manager;

    LinearLayout aepsRegView, aepsView;
    /**
     * Bank chosen in the bank spinner; null until its listener fires. Requests read its IIN and
     * name, so the transaction code throws while it is null and its catch shows a toast.
     */
    Datum currentBank;

    /**
     * Stays 0.0 until the location callback runs, so a request sent before a fix carries "0.0" for
     * both coordinates.
     */
    double longitude;
    double latitude;
    LoginUser loginUser;
    Deviceinfromation mainDeviceInfromation;

    /**
     * allBanks holds every bank loaded from the server. bankModelList is the filtered subset shown
     * in the spinner, so spinner position n maps to bankModelList index n.
     */
    private List<Datum> allBanks = new ArrayList<>();
    private List<Datum> bankModelList = new ArrayList<>();
    CommonDB commonDB;
    /**
     * Copied from SELECT_BANK_MODE by getBankList; callGet2WayAuthentication and the agent
     * requests read it to choose the Type field.
     */
    String bankType = "";
    AppCompatButton btn_registration, btn_authorization;
    /**
     * Set by the registration or authorization button before a capture; checkAuthorization reads
     * it once and resets it to empty, so only the next capture is routed to that agent request.
     */
    String buttonClickType = ""; // btn_registration, btn_authorization
    GlobalLoader globalLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order below matters: getBankList must set bankType before callGet2WayAuthentication
        // reads it, and initViews must bind the views before manageClickListener and the responses
        // use them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aepsactivity);

        globalLoader = new GlobalLoader(this);
        // Location updates are started only when fine location permission is already granted.
        if (Utility.checkLocationPermisiion(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            initLocation();
        } else {
            // Location is only started here when permission is already granted; otherwise
            // onRequestPermissionsResult starts it once request code 200 is answered.
            CheckPermission.requestPermission(this, 200);
        }


        rdServiceManager = new RDServiceManager.Builder(AEPSActivity.this).create();
        commonDB = new CommonDB(getApplicationContext());
        loginUser = Utility.getLoginUser(getApplicationContext());
        // Device_to_open is still empty here, so the call falls through to the else branch. The
        // type "onCreate" keeps the "Device not connected" toast from showing at startup.
        CaptureClick("onCreate");
        // Registers the USB permission receiver, asks permission for each attached device and
        // records its manufacturer, so the first button press already knows which capture app to
        // open.
        checkInfo();
        initViews();
        getBankList();
        manageClickListener();
        callGet2WayAuthentication();
    }

    /**
     * Holds one of the three codes named in the trailing comment. transationsApi sends it
     * directly, and paysPrintAEPS maps it to a second code set.
     */
    String SP_KEY = "BAP"; // WAP, BAP , SAP

    private void manageClickListener() {
        // Choosing an operation only stores its type and code and toggles the amount field; the
        // capture starts later from the scan button.
        spi_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 to 2 are plain AEPS with different codes. Position 3 switches to
                // AADHAAR_PAY, reusing the position-0 code.
                if (spi_type.getSelectedItemPosition() == 0) {
                    commonDB.putString("AEPS_TYPE", "AEPS");
                    SP_KEY = "WAP";

                } else if (spi_type.getSelectedItemPosition() == 1) {
                    commonDB.putString("AEPS_TYPE", "AEPS");
                    SP_KEY = "BAP";
                } else if (spi_type.getSelectedItemPosition() == 2) {
                    commonDB.putString("AEPS_TYPE", "AEPS");
                    SP_KEY = "SAP";
                } else if (spi_type.getSelectedItemPosition() == 3) {
                    commonDB.putString("AEPS_TYPE", "AADHAAR_PAY");
                    SP_KEY = "WAP";

                    // The bank filter depends on AEPS_TYPE, so the list is rebuilt when position 3
                    // switches to AADHAAR_PAY.
                    setBankNameAdapter();
                }

                // The amount field is shown for positions 0 and 3 only; for the others an empty
                // amount becomes "0" when the request is built.
                if (position == 0 || position == 3) {
                    et_amount.setVisibility(View.VISIBLE);
                } else {
                    et_amount.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Checks the inputs by length only: the mobile number must have exactly 10 characters and
        // the Aadhaar number exactly 12, so an 11-character entry is rejected.
        findViewById(R.id.btn_scan).setOnClickListener(v -> {
            if (et_mobile.getText().toString().length() != 10) {
                Toast.makeText(getApplication(), "Please enter valid mobile number", Toast.LENGTH_SHORT).show();
            } else if (et_aadhaar.getText().toString().length() != 12) {
                Toast.makeText(getApplication(), "Please enter valid aadhaar card number", Toast.LENGTH_SHORT).show();
            } else {
                // This is the same mapping as the spinner listener. Only position 0 sets
                // SeqenceStatus to CHECKCW, which sends the first capture to agent authentication
                // before the customer scan; each scan starts with it cleared.
                SeqenceStatus = "";
                if (spi_type.getSelectedItemPosition() == 0) {
                    commonDB.putString("AEPS_TYPE", "AEPS");
                    SP_KEY = "WAP";
                    SeqenceStatus = "CHECKCW";
                } else if (spi_type.getSelectedItemPosition() == 1) {
                    commonDB.putString("AEPS_TYPE", "AEPS");
                    SP_KEY = "BAP";
                } else if (spi_type.getSelectedItemPosition() == 2) {
                    commonDB.putString("AEPS_TYPE", "AEPS");
                    SP_KEY = "SAP";
                } else if (spi_type.getSelectedItemPosition() == 3) {
                    commonDB.putString("AEPS_TYPE", "AADHAAR_PAY");
                    SP_KEY = "WAP";
                }


                // The dialog title tells the operator whose finger to scan first; the capture
                // starts only when Continue is pressed.
                if (Objects.equals(SeqenceStatus, "CHECKCW")) {
                    showUserAlert("Agent Scan");
                } else {
                    showUserAlert("Customer Scan");
                }

            }
        });

        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        // Balance enquiry stores its type and code, then starts a capture at once with no dialog.
        // It does not set SeqenceStatus to CHECKCW, so the capture goes straight to the
        // transaction.
        findViewById(R.id.btn_balance_enquiry).setOnClickListener(v -> {
            if (et_mobile.getText().toString().length() != 10) {
                Toast.makeText(getApplication(), "Please enter valid mobile number", Toast.LENGTH_SHORT).show();
            } else if (et_aadhaar.getText().toString().length() != 12) {
                Toast.makeText(getApplication(), "Please enter valid aadhaar card number", Toast.LENGTH_SHORT).show();
            } else {
                commonDB.putString("AEPS_TYPE", "AEPS");
                SP_KEY = "BAP";
                SeqenceStatus = "";
                // CaptureClick uses the device recorded by an earlier checkInfo; the checkInfo
                // call after it refreshes the record for the next press.
                CaptureClick("click");
                checkInfo();
                setBankNameAdapter();
            }
        });

        // Aadhaar Pay also requires an amount. Only an empty string is rejected here, so any other
        // text is sent to the server as typed.
        findViewById(R.id.btn_aadhar_pay).setOnClickListener(v -> {
            if (et_mobile.getText().toString().length() != 10) {
                Toast.makeText(getApplication(), "Please enter valid mobile number", Toast.LENGTH_SHORT).show();
            } else if (et_amount.getText().toString().equalsIgnoreCase("")) {
                Toast.makeText(getApplication(), "Please enter valid amount", Toast.LENGTH_SHORT).show();
            } else if (et_aadhaar.getText().toString().length() != 12) {
                Toast.makeText(getApplication(), "Please enter valid aadhaar card number", Toast.LENGTH_SHORT).show();
            } else {
                commonDB.putString("AEPS_TYPE", "AADHAAR_PAY");
                SP_KEY = "WAP";
                SeqenceStatus = "";
                // The bank list is refiltered for AADHAAR_PAY before the capture result reaches
                // the request.
                setBankNameAdapter();
                CaptureClick("click");
                checkInfo();
            }
        });
        // Cash withdrawal uses the same type and code as spinner position 0, but it clears
        // SeqenceStatus, so no agent scan comes before the customer capture.
        findViewById(R.id.btn_withdraw).setOnClickListener(v -> {
            if (et_mobile.getText().toString().length() != 10) {
                Toast.makeText(getApplication(), "Please enter valid mobile number", Toast.LENGTH_SHORT).show();
            } else if (et_amount.getText().toString().equalsIgnoreCase("")) {
                Toast.makeText(getApplication(), "Please enter valid amount", Toast.LENGTH_SHORT).show();
            } else if (et_aadhaar.getText().toString().length() != 12) {
                Toast.makeText(getApplication(), "Please enter valid aadhaar card number", Toast.LENGTH_SHORT).show();
            } else {
                commonDB.putString("AEPS_TYPE", "AEPS");
                SP_KEY = "WAP";
                SeqenceStatus = "";
                setBankNameAdapter();
                CaptureClick("click");
                checkInfo();
            }
        });
        // Mini statement needs no amount; an empty field is sent as "0".
        findViewById(R.id.btn_min_statement).setOnClickListener(v -> {
            if (et_mobile.getText().toString().length() != 10) {
                Toast.makeText(getApplication(), "Please enter valid mobile number", Toast.LENGTH_SHORT).show();
            } else if (et_aadhaar.getText().toString().length() != 12) {
                Toast.makeText(getApplication(), "Please enter valid aadhaar card number", Toast.LENGTH_SHORT).show();
            } else {
                commonDB.putString("AEPS_TYPE", "AEPS");
                SP_KEY = "SAP";
                SeqenceStatus = "";
                CaptureClick("click");
                checkInfo();
                setBankNameAdapter();
            }
        });

        // The capture that follows goes to callDoAepsRegistration through checkAuthorization
        // instead of a transaction.
        btn_registration.setOnClickListener(v -> {
            buttonClickType = "btn_registration";
            CaptureClick("click");
            checkInfo();
        });

        // The capture that follows goes to callDoAepsAutentication (daily login) through
        // checkAuthorization.
        btn_authorization.setOnClickListener(v -> {
            buttonClickType = "btn_authorization";
            CaptureClick("click");
            checkInfo();
        });

    }

    /**
     * Maps the recorded manufacturer name to a capture routine. Names are compared ignoring case,
     * except for the last one, which is found by a case-sensitive contains. Two different names
     * both open Morpho().
     */
    private void CaptureClick(String Type) {
        Log.w("CaptureClick", "Device_to_open" + Device_to_open);

        if (Device_to_open.equalsIgnoreCase("MANTRA")) {
            Mantra();

        } else if (Device_to_open.equalsIgnoreCase("Startek Eng. Inc.")) {
            StarTekDevice();
        } else if (Device_to_open.equalsIgnoreCase("SAGEM SA")) {
            Morpho();
        } else if (Device_to_open.equalsIgnoreCase("Morpho")) {
            Morpho();
        } else if (Device_to_open.equalsIgnoreCase("Mvsilicon")) {
            MvsiliconInfo();
        } else if (Device_to_open.contains("SecuGen")) {
            secugenFinger();

        } else {
            // An unknown or empty name shows the toast only when the call came from a user action,
            // not from onCreate.
            if (Type.equalsIgnoreCase("click")) {
                Toast.makeText(context, "Device not connected", Toast.LENGTH_SHORT).show();
            }

        }


    }

    /**
     * Each call rebuilds the permission PendingIntent, registers mUsbReceiver and lists every
     * attached USB device.
     */
    private void checkInfo() {

        manager = (UsbManager) getSystemService(Context.USB_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // FLAG_IMMUTABLE is added from API 23 upward; FLAG_UPDATE_CURRENT lets each call reuse
            // and refresh the same broadcast intent.
            mPermissionIntent = PendingIntent.getBroadcast(this, 0, new Intent(ACTION_USB_PERMISSION), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            mPermissionIntent = PendingIntent.getBroadcast(this, 0, new Intent(ACTION_USB_PERMISSION), PendingIntent.FLAG_UPDATE_CURRENT);
        }

        IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
        registerReceiver(mUsbReceiver, filter);

        // Each device is asked for permission. Device_to_open is overwritten in turn, so with two
        // readers attached the one iterated last decides the capture app. With no device, or below
        // API 23, the field keeps its earlier value.
        HashMap<String, UsbDevice> deviceList = manager.getDeviceList();
        Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();
        while (deviceIterator.hasNext()) {

            device = deviceIterator.next();
            manager.requestPermission(device, mPermissionIntent);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Device_to_open = device.getManufacturerName();
            }
        }

    }

    /**
     * Picks the bank-list endpoint from the stored bank mode and keeps the mode in bankType for
     * later requests.
     */
    private void getBankList() {
        bankType = commonDB.getString("SELECT_BANK_MODE");
        if (bankType.equalsIgnoreCase("ICICI")) {
            getInstantList();
        } else {
            getPSPBankList();
        }
    }

    /**
     * Calls the bank endpoint with an empty parameter map and turns each returned entry into a
     * Datum that is added to allBanks.
     */
    void getPSPBankList() {
        Map<String, String> map = new HashMap<>();
        RetrofitClient.getRetrofitInstance().getBankFino(map).enqueue(new Callback<List<PSPrintBankModel>>() {
            @Override
            public void onResponse(Call<List<PSPrintBankModel>> call, Response<List<PSPrintBankModel>> response) {
                try {
                    Log.w("getPSPBankList", "onResponse>>>>" + new Gson().toJson(response.body()));

                    // A null body throws here, and the catch only prints the stack trace, so the
                    // list stays empty. A network failure is also ignored by onFailure.
                    if (response.body().size() > 0) {

                        for (PSPrintBankModel psPrintBankModel : response.body()) {
                            // "" + value turns a null bank name or IIN into the text "null"
                            // instead of throwing. The remaining arguments are fixed values.
                            Datum datum = new Datum(
                                    "" + psPrintBankModel.getBankName(),
                                    "" + psPrintBankModel.getIinno(),
                                    true,
                                    true,
                                    "100",
                                    "100"
                            );
                            allBanks.add(datum);
                        }
                        // Runs once, after all entries are added, so the spinner is built a single
                        // time with the full list.
                        setBankNameAdapter();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<List<PSPrintBankModel>> call, Throwable t) {

            }
        });
    }

    /**
     * Fetches the bank list used by the instant-list bank mode; its entries are already Datum
     * objects.
     */
    private void getInstantList() {
        RetrofitClient.getRetrofitInstance().getBankInstantAeps(new HashMap<>()).enqueue(new Callback<BankNameModel>() {
            @Override
            public void onResponse(Call<BankNameModel> call, Response<BankNameModel> response) {
                try {

                    // A null body or data list throws here; the catch then replaces bankModelList
                    // with a new empty list, and allBanks is left as it was.
                    allBanks.addAll(response.body().getData());
                    setBankNameAdapter();

                } catch (Exception e) {
                    bankModelList = new ArrayList<>();
                }
            }

            @Override
            public void onFailure(Call<BankNameModel> call, Throwable t) {

            }
        });

    }


    private void initViews() {
        spi_type = findViewById(R.id.spi_type);
        et_mobile = findViewById(R.id.et_mobile);
        et_aadhaar = findViewById(R.id.et_aadhaar);
        et_amount = findViewById(R.id.et_amount);
        stateNameSpinner = findViewById(R.id.state_spinner);
        stateNameSpinner.setTitle("Select Bank");

        aepsRegView = findViewById(R.id.aepsRegView);
        aepsView = findViewById(R.id.aepsView);
        btn_registration = findViewById(R.id.btn_registration);
        btn_authorization = findViewById(R.id.btn_authorization);
    }


    /**
     * Rebuilds the spinner from allBanks. In AADHAAR_PAY mode it keeps banks with the Aadhaar Pay
     * flag, otherwise those with the AEPS flag. Clearing first stops repeated calls from
     * duplicating entries.
     */
    void setBankNameAdapter() {
        bankModelList.clear();
        for (Datum datum : allBanks) {
            if (commonDB.getString("AEPS_TYPE").equalsIgnoreCase("AADHAAR_PAY")) {
                if (datum.isAadhaarpayEnabled()) {
                    bankModelList.add(datum);
                }
            } else {
                if (datum.isAepsEnabled()) {
                    bankModelList.add(datum);
                }
            }
        }
        // Copies the display names into an array in the same order, so adapter position and
        // bankModelList index match.
        String[] bank = new String[bankModelList.size()];
        for (int i = 0; i < bankModelList.size(); i++) {
            bank[i] = bankModelList.get(i).getName();
        }


        ArrayAdapter adapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, bank);
        stateNameSpinner.setAdapter(adapter);
        // A new adapter starts at the first bank; keep the one already chosen when it is listed.
        if (bankModelList.contains(currentBank)) {
            stateNameSpinner.setSelection(bankModelList.indexOf(currentBank));
        }

        stateNameSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Reads by position from bankModelList, which is valid only because the adapter
                // array was built from this list in the same order.
                currentBank = bankModelList.get(position);
                Log.e("currentBank", "setOnItemSelectedListener>>>" + new Gson().toJson(bankModelList.get(position)));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }


    /**
     * Built in onCreate with this activity as its event listener; only onRDServiceDriverDiscovery
     * uses it, to start a capture.
     */
    private RDServiceManager rdServiceManager;


    @Override
    public void onRDServiceDriverDiscovery(String rdServiceInfo, String rdServicePackage, Boolean isWhitelisted) {

        Log.w("onRDServiceDriverDiscovery", "onRDServiceDriverDiscovery: " + rdServiceInfo);
        Log.w("onRDServiceDriverDiscovery", "onRDServiceDriverDiscovery: " + rdServicePackage);
        Log.w("onRDServiceDriverDiscovery", "onRDServiceDriverDiscovery: " + isWhitelisted);

        if (isWhitelisted) {
            // Uses its own inline PID options, not piddataes, and requests one finger.
            rdServiceManager.captureRdService(rdServicePackage, "<PidOptions ver=\"1.0\"><Opts fCount=\"1\" fType=\"2\" iCount=\"0\" iType=\"\" pCount=\"0\" pType=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"10000\" otp=\"\" wadh=\"\" posh=\"\" /></PidOptions>");
        }

    }

    @Override
    public void onRDServiceCaptureResponse(String pidData, String rdServicePackage) {
        Log.w("onRDServiceCaptureResponse", "onRDServiceCaptureResponse: " + pidData + "  " + rdServicePackage);

    }

    @Override
    public void onRDServiceDriverNotFound() {
        // Shows the fixed callback name as the failure dialog text.
        openDialog("onRDServiceDriverNotFound");

    }

    /**
     * Shows a FAILED animated dialog with the given text and a close callback that does nothing.
     */
    private void openDialog(String message) {
        Utility.showAnimatedDialog("FAILED", this, "" + message, () -> {
        });
    }

    @Override
    public void onRDServiceDriverDiscoveryFailed(int resultCode, Intent data, String rdServicePackage, String reason) {
        openDialog(reason);

    }

    @Override
    public void onRDServiceCaptureFailed(int resultCode, Intent data, String rdServicePackage) {
        Log.w("onRDServiceCaptureFailed", "onRDServiceCaptureFailed: " + rdServicePackage);

    }

    /**
     * PID options passed as PID_OPTIONS to most capture apps: one finger with the empty custom
     * parameter included.
     */
    public static String piddataes = "<?xml version=\"1.0\"?> <PidOptions ver=\"1.0\"> <Opts fCount=\"1\" fType=\"2\" iCount=\"0\" pCount=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"10000\" posh=\"UNKNOWN\" env=\"P\" /> <CustOpts><Param name=\"mantrakey\" value=\"\" /></CustOpts> </PidOptions>";

    /**
     * Same as piddataes except pidVer 2.5; only Mvsilicon() sends this version.
     */
    public static String piddataesPB = "<?xml version=\"1.0\"?> <PidOptions ver=\"1.0\"> <Opts fCount=\"1\" fType=\"2\" iCount=\"0\" pCount=\"0\" format=\"0\" pidVer=\"2.5\" timeout=\"10000\" posh=\"UNKNOWN\" env=\"P\" /> <CustOpts><Param name=\"mantrakey\" value=\"\" /></CustOpts> </PidOptions>";

    /**
     * Starts a capture with an explicit component and the standard capture action. The result
     * comes back under STARTEKDEVICE; a missing app throws, and the catch only prints the stack
     * trace.
     */
    public void StarTekDevice() {
        try {
            Intent intent = new Intent();
            intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
            intent.setComponent(
                    new ComponentName("com.acpl.registersdk",
                            "com.acpl.registersdk.MainActivity")
            );
            intent.putExtra("PID_OPTIONS", piddataes);

            startActivityForResult(intent, STARTEKDEVICE);
        } catch (Exception e) {
            e.printStackTrace();

        }


    }

    /**
     * Starts a capture with an explicit component and piddataes. If the app cannot be started, the
     * catch shows the exception message as a long toast.
     */
    private void Mantra() {
        try {
            Intent intent = new Intent();
            intent.setComponent(
                    new ComponentName("com.mantra.rdservice",
                            "com.mantra.rdservice.RDServiceActivity")
            );


            intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
            intent.putExtra("PID_OPTIONS", piddataes);


            startActivityForResult(intent, MANTRAFINGER);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Exception :: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * First step of a two-step capture: asks the service app for device info. The result arrives
     * under MORPHOFINGER, and only then does MorphoFingerScan start.
     */
    private void Morpho() {
        try {
            Intent intent = new Intent("in.gov.uidai.rdservice.fp.INFO");
            intent.setPackage("com.scl.rdservice");
            startActivityForResult(intent, MORPHOFINGER);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Second step: the fingerprint capture. Its result arrives under MORPHODEVICE and is parsed
     * together with the device_info saved from the first step.
     */
    private void MorphoFingerScan() {
        try {
            Log.w("MorphoFingerScan>>>", "MorphoFingerScan");
            Intent intent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
            intent.setComponent(new ComponentName("com.scl.rdservice", "com.scl.rdservice.FingerCaptureActivity"));

            intent.putExtra("PID_OPTIONS", piddataes);


            startActivityForResult(intent, MORPHODEVICE);
        } catch (Exception e) {
            e.printStackTrace();
            Log.w("MorphoFinger>>>", "Exception>" + e);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.w("onActivityResult>>>>", "requestCode" + requestCode);
        Deviceinfromation dataModel;
        switch (requestCode) {
            case MORPHODEVICE:
                if (resultCode == RESULT_OK) {
                    try {
                        // A null data intent throws in this branch, and the try/catch only prints
                        // it. The other branches have no catch, so a null intent with RESULT_OK
                        // would propagate.
                        FINGER_DATA_XML = data.getStringExtra("PID_DATA");
                        Log.w("onActivityResult>>>", "MORPHODEVICE" + data.getStringExtra("PID_DATA"));
                        // Relies on device_info from the earlier info step; the parse takes both
                        // the capture XML and that device info.
                        dataModel = new Initdevice().MorphoData(parentlayout, data.getStringExtra("PID_DATA"), device_info);

                        // Error code "0" means a good capture. Any other code shows the code,
                        // message and any other default capture package in a toast.
                        if (dataModel.getErrCode().equalsIgnoreCase("0")) {
                            transationsApi(dataModel);


                        } else {
                            Toast.makeText(context, dataModel.getErrCode() + "Morpho " + dataModel.getErrMsg() + getPreferredPackage(this, "com.scl.rdservice"), Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Log.w("onActivityResult>>>", "MORPHODEVICE Request on negtive");
                }
                break;
            case MORPHOFINGER:
                if (resultCode == RESULT_OK) {
                    // In this branch FINGER_DATA_XML holds device info, not PID data; the capture
                    // result replaces it later.
                    FINGER_DATA_XML = data.getStringExtra("DEVICE_INFO");
                    Log.w("onActivityResult>>>", "DEVICE_INFO" + data.getStringExtra("DEVICE_INFO"));
                    if (data.getStringExtra("DEVICE_INFO") != null) {
                        device_info = new Initdevice().MorphoDevice(parentlayout, data.getStringExtra("DEVICE_INFO"));
                        Log.w("onActivityResult>>>", "device_info modell" + new Gson().toJson(device_info));

                        // An empty error code on the info result starts the capture; any other
                        // code stops the flow silently.
                        if (device_info.getErrCode().equalsIgnoreCase("")) {
                            MorphoFingerScan();
                        }
                    }

                }
                break;
            // A good capture shows a short success toast before being sent on.
            case MANTRAFINGER:
                if (resultCode == RESULT_OK) {
                    Log.w("onActivityResult", "MANTRAFINGER" + data.getStringExtra("PID_DATA"));
                    FINGER_DATA_XML = data.getStringExtra("PID_DATA");
                    dataModel = new Initdevice().MantraData(parentlayout, data.getStringExtra("PID_DATA"));

                    Log.e("piddata", "" + data.getStringExtra("PID_DATA"));

                    if (dataModel.getErrCode().equalsIgnoreCase("0")) {
                        Toast.makeText(getApplicationContext(), "success Finger Scan", Toast.LENGTH_SHORT).show();
                        transationsApi(dataModel);

                    } else {
                        // On a bad capture the default capture package is looked up, but nothing
                        // is shown.
                        getPreferredPackage(this, "com.mantra.rdservice");
                    }
                }
                break;
            case STARTEKDEVICE:
                if (resultCode == RESULT_OK) {
                    FINGER_DATA_XML = data.getStringExtra("PID_DATA");
                    Log.w("onActivityResult", "STARTEKDEVICE" + data.getStringExtra("PID_DATA"));
                    dataModel = new Initdevice().Startek(data.getStringExtra("PID_DATA"));
                    if (dataModel.getErrCode().equalsIgnoreCase("0")) {

                        transationsApi(dataModel);

                    } else {
                        // The toast appears only when getPreferredPackage returns "". That happens
                        // when the default capture handler is the system resolver or the package
                        // named here, or when the lookup threw.
                        String preferredPackage = getPreferredPackage(this, "com.acpl.registersdk");
                        if (preferredPackage.equalsIgnoreCase("")) {
                            Toast.makeText(context, dataModel.getErrCode() + " : Startek " + dataModel.getErrMsg() + getPreferredPackage(this, "com.acpl.registersdk"), Toast.LENGTH_SHORT).show();

                        }
                    }
                }
                break;
            // First step of the second two-step flow. The info XML is parsed with
            // Initdevice().Startek, and an empty error code moves on to Mvsilicon().
            case MVSILICON_INFO:

                if (resultCode == RESULT_OK) {
                    FINGER_DATA_XML = data.getStringExtra("DEVICE_INFO");
                    Log.w("onActivityResult>>>", "MVSILICON_INFO" + data.getStringExtra("DEVICE_INFO"));
                    if (data.getStringExtra("DEVICE_INFO") != null) {
                        device_info = new Initdevice().Startek(data.getStringExtra("DEVICE_INFO"));
                        Log.w("onActivityResult>>>", "device_info modell" + new Gson().toJson(device_info));

                        if (device_info.getErrCode().equalsIgnoreCase("")) {
                            Mvsilicon();
                        }
                    }

                }


                break;
            // The parsed capture goes into device_info, not dataModel, and that object is what
            // transationsApi receives.
            case MVSILICON_FINGER:

                if (resultCode == RESULT_OK) {
                    FINGER_DATA_XML = data.getStringExtra("PID_DATA");
                    Log.w("onActivityResult", "MVSILICON" + data.getStringExtra("PID_DATA"));
                    // Parsed with the same Initdevice().Startek method as the info step; error
                    // code "0" sends it on.
                    device_info = new Initdevice().Startek(data.getStringExtra("PID_DATA"));
                    if (device_info.getErrCode().equalsIgnoreCase("0")) {

                        transationsApi(device_info);

                    } else {
                        String preferredPackage = getPreferredPackage(this, "com.acpl.registersdk");
                        if (preferredPackage.equalsIgnoreCase("")) {
                            Toast.makeText(context, device_info.getErrCode() + " : PB510 " + device_info.getErrMsg() + getPreferredPackage(this, "com.acpl.registersdk"), Toast.LENGTH_SHORT).show();

                        }
                    }
                }

                break;
            // Parsed with Initdevice().commonResponse. The toast check uses the same package name
            // as the other branches, so it is shown only when no other package is the default
            // capture handler.
            case SECUGEN_FINGER:
                if (resultCode == RESULT_OK) {
                    FINGER_DATA_XML = data.getStringExtra("PID_DATA");
                    Log.w("onActivityResult", "SECUGEN_FINGER" + data.getStringExtra("PID_DATA"));
                    device_info = new Initdevice().commonResponse(data.getStringExtra("PID_DATA"));
                    if (device_info.getErrCode().equalsIgnoreCase("0")) {

                        transationsApi(device_info);

                    } else {
                        String preferredPackage = getPreferredPackage(this, "com.acpl.registersdk");
                        if (preferredPackage.equalsIgnoreCase("")) {
                            Toast.makeText(context, device_info.getErrCode() + " Secugen " + device_info.getErrMsg() + getPreferredPackage(this, "com.acpl.registersdk"), Toast.LENGTH_SHORT).show();

                        }
                    }
                }
                break;

        }


    }

    /**
     * Returns false after starting the agent request named by buttonClickType, which stops
     * transationsApi. The type is cleared first, so the next capture is treated as a transaction
     * again. Returns true when no agent button was pressed.
     */
    Boolean checkAuthorization() {
        if (buttonClickType == "btn_registration") {
            buttonClickType = "";
            callDoAepsRegistration();
            return false;
        } else if (buttonClickType == "btn_authorization") {
            buttonClickType = "";
            callDoAepsAutentication();
            return false;
        } else {
            return true;
        }
    }


    /**
     * Asks the device-info activity in that package for its info; the result arrives under
     * MVSILICON_INFO.
     */
    private void MvsiliconInfo() {
        try {
            Intent intent = new Intent("in.gov.uidai.rdservice.fp.INFO");
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.DONUT) {
                intent.setPackage("com.precision.pb510.rdservice");
            }
            startActivityForResult(intent, MVSILICON_INFO);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Capture step sent with piddataesPB; it starts only after a good info result, and its result
     * arrives under MVSILICON_FINGER.
     */
    private void Mvsilicon() {
        try {
            Log.w("Mvsilicon>>>", "Mvsilicon>>>>>");
            Intent intent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
            intent.setComponent(new ComponentName("com.precision.pb510.rdservice", "com.precision.rdservice.CaptureActivity"));
            intent.putExtra("PID_OPTIONS", piddataesPB);
            startActivityForResult(intent, MVSILICON_FINGER);
        } catch (Exception e) {
            e.printStackTrace();
            Log.w("Mvsilicon>>>", "Exception>" + e);
            Toast.makeText(getApplicationContext(), "Exception :: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Starts a capture with an explicit component and piddataes; if it cannot be started, the
     * exception is only printed.
     */
    private void secugenFinger() {
        try {
            Log.w("secugenFinger", "secugenFinger");
            Intent intent = new Intent();
            intent.setComponent(
                    new ComponentName("com.secugen.rdservice",
                            "com.secugen.rdservice.Capture")
            );
            intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
            intent.putExtra("PID_OPTIONS", piddataes);


            startActivityForResult(intent, SECUGEN_FINGER);
        } catch (Exception e) {
            e.printStackTrace();


        }


    }


    /**
     * Finds which app the system would open for the standard capture action. Returns "" when that
     * is the system resolver ("android") or the given package, otherwise the other package's name.
     * Callers show their toast only on "".
     */
    public static String getPreferredPackage(Context context, String Packagename) {
        String s;
        s = "";
        Intent intent = new Intent();
        intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
        ResolveInfo resolveinfo;
        try {
            // resolveActivity returns null when no app handles the action. The field access then
            // throws, the catch prints it, and "" is returned.
            resolveinfo = context.getPackageManager().resolveActivity(intent, 0);

            String temp = resolveinfo.activityInfo.packageName;
            if (temp.equalsIgnoreCase("android") || temp.equalsIgnoreCase(Packagename)) {
                s = "";
            } else {
                s = temp;
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return s;

    }

    /**
     * Reacts only to the permission action. A denial is logged with the device, and a grant needs
     * no work because capture goes through the RD service app.
     */
    private final BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION_USB_PERMISSION.equals(action)) {
                synchronized (this) {
                    UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    if (!intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                        Log.e("ERROR", "permission denied for device " + usbDevice);
                    }
                }
            }
        }

    };

    /**
     * Continue starts a capture and then refreshes device detection. Cancel clears SeqenceStatus,
     * so the next scan does not start with agent authentication. Because the dialog can be
     * dismissed with back or an outside tap, neither button runs in that case and SeqenceStatus is
     * kept until the next scan or transaction button clears it.
     */
    void showUserAlert(String msg) {
        // The dialog uses the activity context, so it is shown over this screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(msg);

        builder.setCancelable(true);
        builder.setPositiveButton("Continue",
                (dialog, id) -> {
                    dialog.cancel();


                    CaptureClick("click");
                    checkInfo();

                });

        builder.setNegativeButton("Cancel",
                (dialog, id) -> {
                    dialog.cancel();
                    SeqenceStatus = "";
                });

        builder.create().show();


    }

    /**
     * Holds "CHECKCW" when the next good capture should be the agent's transaction authentication.
     * After that authentication succeeds it holds "CHECKCWCOMPLETE", and it is "" otherwise;
     * transationsApi reads it.
     */
    String SeqenceStatus = "";

    /**
     * Routes a good capture. Agent registration or login comes first, then agent transaction
     * authentication when SeqenceStatus is CHECKCW, otherwise the customer transaction for the
     * current bank mode.
     */
    private void transationsApi(Deviceinfromation model) {

        if (checkAuthorization()) {
            // In the agent-first flow, the first capture lands here and goes to
            // callDoAepsAutentication2. Its success sets the status to CHECKCWCOMPLETE, so the
            // customer's capture takes the else branch.
            if (SeqenceStatus == "CHECKCW") {
                callDoAepsAutentication2();
            } else {
                try {

                    // Formats the device's local time with a literal Z suffix; this is sent as ts.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
                    String currentDateandTime = sdf.format(new Date());
                    // Builds the request from the parsed PID model fields in the instant-list bank
                    // mode; every other mode sends the raw XML through paysPrintAEPS.
                    if (commonDB.getString("SELECT_BANK_MODE").equalsIgnoreCase("ICICI")) {

                        mainDeviceInfromation = model;
                        String amt = "";
                        // An empty amount is sent as "0", as for balance enquiry or mini
                        // statement, where the field is hidden.
                        if (et_amount.getText().toString().equalsIgnoreCase("")) {
                            amt = "0";
                        } else {
                            amt = et_amount.getText().toString();
                        }


                        String sp = SP_KEY;
                        // Aadhaar Pay sends its own fixed code in place of SP_KEY; other types
                        // send SP_KEY unchanged.
                        if (commonDB.getString("AEPS_TYPE").equalsIgnoreCase("AADHAAR_PAY")) {
                            sp = "MZZ";
                        }

                        // Each value is prefixed with "", so a null getter result is sent as the
                        // text "null" instead of throwing. currentBank has no such guard: a null
                        // bank throws, and the catch below shows a toast.
                        Map<String, String> map = new HashMap<>();
                        map.put("Token", "" + loginUser.getData().getToken());
                        map.put("DeviceId", "" + loginUser.getData().getDeviceId());
                        map.put("amount", "" + amt);
                        map.put("aadhaar_uid", "" + et_aadhaar.getText().toString());
                        map.put("bankiin", "" + currentBank.getIin());
                        map.put("latitude", "" + latitude);
                        map.put("longitude", "" + longitude);
                        map.put("mobile", "" + et_mobile.getText().toString());
                        map.put("sp_key", "" + sp);
                        map.put("pidDataType", "X");
                        map.put("pidData", "" + model.getFingerData());
                        map.put("ci", "" + model.getCi());
                        map.put("dc", "" + model.getDc());
                        map.put("dpId", "" + model.getDpId());
                        map.put("errCode", "" + model.getErrCode());
                        map.put("errInfo", "" + model.getErrMsg());
                        map.put("fCount", "" + model.getfCount());
                        map.put("tType", "0");
                        map.put("hmac", "" + model.getHmac());
                        map.put("iCount", "" + model.getiCount());
                        map.put("mc", "" + model.getMc());
                        map.put("mi", "" + model.getMi());
                        map.put("nmPoints", "" + model.getNmPoints());
                        map.put("pCount", "" + model.getpCount());
                        map.put("pType", "" + model.getpType());
                        map.put("qScore", "" + model.getqScore());
                        map.put("rdsId", "" + model.getRdsId());
                        map.put("rdsVer", "" + model.getRdsVer());
                        map.put("sessionKey", "" + model.getSkey());
                        map.put("srno", "" + model.getSrno());
                        map.put("user_agent", "" + user_agent);
                        map.put("bank_name", "" + currentBank.getName());
                        map.put("iType", "" + model.getiType());
                        map.put("ts", "" + currentDateandTime);
                        map.put("sysid", "" + model.getSysid());
                        map.put("fType", "" + model.getfType());
                        // Sends the request; the loader, the result dialog and the receipt
                        // navigation happen in aepsTransaction.
                        aepsTransaction(map);
                    } else {
                        // Runs inside the same try, so an exception in paysPrintAEPS, such as a
                        // null FINGER_DATA_XML, ends in the "ALL EXCEPTION" toast.
                        paysPrintAEPS();
                    }


                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "ALL EXCEPTION>>>" + e, Toast.LENGTH_SHORT).show();
                }

            }

        }


    }

    /**
     * Logs a copy of the request, shows the loader and posts the transaction. On success the
     * dialog leads to the receipt for the returned transaction id; otherwise it shows the server
     * message.
     */
    private void aepsTransaction(Map<String, String> map) {
        // Log the request without the session token
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("Token");
        Log.w("aepsTransaction", "map>>>>>" + new Gson().toJson(logMap));
        globalLoader.showLoader();
        // The loader is dismissed in both onResponse and onFailure, so it does not stay on screen
        // after the call ends.
        RetrofitClient.getRetrofitInstance().aepsTransaction(map).enqueue(new Callback<CommonTransactionModel>() {
            @Override
            public void onResponse(Call<CommonTransactionModel> call, Response<CommonTransactionModel> response) {
                try {
                    Log.w("aepsTransaction", "onResponse>>>>>" + new Gson().toJson(response.body()));
                    globalLoader.dismissLoader();
                    // A null body throws here, and the catch shows the exception's message. The
                    // loader is already dismissed.
                    if (response.body().getStatus()) {
                        // The receipt opens only when the success dialog's callback runs, and it
                        // reads the transaction id from the same response body.
                        Utility.showAnimatedDialog("SUCCESS", AEPSActivity.this, "Transaction successful", () -> {
                            Utility.gotoReciept(getApplicationContext(), response.body().getData().getTnxId());

                        });
                    } else {
                        Utility.showAnimatedDialog("FAILED", AEPSActivity.this, "" + response.body().getMessage(), () -> {
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<CommonTransactionModel> call, Throwable t) {
                globalLoader.dismissLoader();

                Log.w("aepsTransaction", "onFailure>>>>>" + new Gson().toJson(t.getMessage()));
                Toast.makeText(getApplicationContext(), "" + t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Builds the second bank mode's transaction from the raw PID XML. The three-letter SP_KEY is
     * turned into that endpoint's codes: WAP becomes CW, SAP becomes MS, and BAP or anything else
     * becomes BE.
     */
    void paysPrintAEPS() {

        Map<String, String> map = new HashMap<>();

        String amt = "";
        String sp_key = "BAP";
        if (et_amount.getText().toString().equalsIgnoreCase("")) {
            amt = "0";
        } else {
            amt = et_amount.getText().toString();
        }
        if (SP_KEY.equalsIgnoreCase("WAP")) {
            sp_key = "CW";
        } else if (SP_KEY.equalsIgnoreCase("SAP")) {
            sp_key = "MS";
        } else if (SP_KEY.equalsIgnoreCase("BAP")) {
            sp_key = "BE";
        }

        // Aadhaar Pay overrides whatever code the mapping chose; for example, SP_KEY "WAP" with
        // AADHAAR_PAY sends "M". requestremarks still carries SP_KEY.
        if (commonDB.getString("AEPS_TYPE").equalsIgnoreCase("AADHAAR_PAY")) {
            sp_key = "M";
        }
        // Adds the XML Schema instance and schema namespace declarations to a bare root tag. A
        // root tag that already has attributes does not match and is left as it is.
        FINGER_DATA_XML = FINGER_DATA_XML.replace("<PidData>", "<PidData xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">");
        // Removes the XML declaration only when it matches this exact text; any other form of the
        // declaration stays in the data.
        FINGER_DATA_XML = FINGER_DATA_XML.replace("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>", "");
        // This endpoint's timestamp uses a space-separated local time with no suffix, unlike the
        // ISO-like ts used by the instant-list bank mode.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String currentDateandTime = sdf.format(new Date());

        map.put("Token", "" + loginUser.getData().getToken());
        map.put("DeviceId", "" + loginUser.getData().getDeviceId());
        map.put("amount", "" + amt);
        map.put("latitude", "" + latitude);
        map.put("longitude", "" + longitude);
        map.put("mobilenumber", "" + et_mobile.getText().toString());
        map.put("adhaarnumber", "" + et_aadhaar.getText().toString());
        map.put("nationalbankidentification", "" + currentBank.getIin());
        map.put("data", "" + FINGER_DATA_XML);
        map.put("transactionType", "" + sp_key);
        map.put("bank_name", "" + currentBank.getName());
        map.put("referenceno", "");
        map.put("ipaddress", "1");
        map.put("accessmodetype", "MOBILE");
        map.put("requestremarks", "" + SP_KEY);
        map.put("pipe", "");
        map.put("timestamp", "" + currentDateandTime);
        map.put("submerchantid", "");
        map.put("is_iris", "No");


        // Log the request without the session token
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("Token");
        Log.w("paysPrintAEPS", "JSON>>>>" + new Gson().toJson(logMap));
        globalLoader.showLoader();
        // Success and failure handling is the same as aepsTransaction, including the receipt
        // lookup by transaction id.
        RetrofitClient.getRetrofitInstance().aepsTransactionFino(map).enqueue(new Callback<CommonTransactionModel>() {
            @Override
            public void onResponse(Call<CommonTransactionModel> call, Response<CommonTransactionModel> response) {
                try {
                    globalLoader.dismissLoader();
                    if (response.body().getStatus()) {

                        Utility.showAnimatedDialog("SUCCESS", AEPSActivity.this, "Transaction successful", () -> {
                            Utility.gotoReciept(getApplicationContext(), response.body().getData().getTnxId());

                        });

                    } else {
                        Utility.showAnimatedDialog("FAILED", AEPSActivity.this, "" + response.body().getMessage(), () -> {
                        });
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                }


            }

            @Override
            public void onFailure(Call<CommonTransactionModel> call, Throwable t) {
                globalLoader.dismissLoader();
                Toast.makeText(getApplicationContext(), "" + t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });

    }


    /**
     * Starts location once the request made in onCreate is answered; initLocation itself does
     * nothing when neither location permission was granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 200) {
            initLocation();
        }
    }

    /**
     * Keeps the latest coordinates reported by LocationTracker in the fields that every request
     * sends.
     */
    void initLocation() {
        LocationTracker.getInstance(this).connectToLocation((latt, longg) -> {
            Log.w("initLocation", "latt" + latt);
            Log.w("initLocation", "longg" + longg);
            latitude = latt;
            longitude = longg;
        });
    }


    /**
     * Asks the server whether the agent is registered and authorized for the current bank mode,
     * then shows either the transaction panel or the registration panel with the right button.
     */
    void callGet2WayAuthentication() {
        // An empty SELECT_BANK_MODE closes the screen before any request is sent.
        if (bankType.isEmpty()) {
            finish();
        } else {
            globalLoader.showLoader();
            Map<String, String> map = new HashMap<>();
            map.put("Token", "" + loginUser.getData().getToken());
            map.put("DeviceId", "" + loginUser.getData().getDeviceId());

            if (bankType.equalsIgnoreCase("ICICI")) {
                map.put("Type", "ICICI");
            } else {
                map.put("Type", "FINO");
            }
            // The registration panel is hidden while the request runs, so it appears only if the
            // response asks for it.
            aepsRegView.setVisibility(View.GONE);
            RetrofitClient.getRetrofitInstance().get2WayAuthentication(map).enqueue(new Callback<Get2WayAuthenticationModel>() {
                @Override
                public void onResponse(Call<Get2WayAuthenticationModel> call, Response<Get2WayAuthenticationModel> response) {
                    try {
                        globalLoader.dismissLoader();
                        if (response.body().getStatus()) {
                            Data data = response.body().getData();

                            // Only when both flags are true does the transaction panel show.
                            // Otherwise the registration panel shows with one button: registration
                            // when not registered, authorization when registered but not
                            // authorized.
                            if (data.getRegistraton() && data.getAuthorized()) {
                                aepsRegView.setVisibility(View.GONE);
                                aepsView.setVisibility(View.VISIBLE);
                            } else {
                                aepsView.setVisibility(View.GONE);
                                aepsRegView.setVisibility(View.VISIBLE);
                                if (data.getRegistraton()) {
                                    btn_registration.setVisibility(View.GONE);

                                    // Inside this branch registration is true, so the authorized
                                    // flag is false and the authorization button is always shown.
                                    if (!data.getAuthorized()) {
                                        btn_authorization.setVisibility(View.VISIBLE);
                                    }

                                } else {
                                    btn_registration.setVisibility(View.VISIBLE);
                                    btn_authorization.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            // On a false status only the server message is shown, and the
                            // registration panel stays hidden.
                            Toast.makeText(getApplication(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any exception, including one from a null body, closes the screen.
                        finish();
                    }
                }

                @Override
                public void onFailure(Call<Get2WayAuthenticationModel> call, Throwable t) {
                    globalLoader.dismissLoader();
                }
            });
        }
    }

    /**
     * Sends the agent's capture XML for registration. On success it hides the registration button
     * and shows the authorization button, so the next step is the daily login capture.
     */
    void callDoAepsRegistration() {
        globalLoader.showLoader();
        Map<String, String> map = new HashMap<>();
        map.put("Token", "" + loginUser.getData().getToken());
        map.put("DeviceId", "" + loginUser.getData().getDeviceId());
        map.put("latitude", "" + latitude);
        map.put("longitude", "" + longitude);
        map.put("data", "" + FINGER_DATA_XML);
        if (bankType.equalsIgnoreCase("ICICI")) {
            map.put("Type", "ICICI");
        } else {
            map.put("Type", "FINO");
        }

        RetrofitClient.getRetrofitInstance().doAepsRegistration(map).enqueue(new Callback<AEPSAuthenticationModel>() {
            @Override
            public void onResponse(Call<AEPSAuthenticationModel> call, Response<AEPSAuthenticationModel> response) {
                try {
                    globalLoader.dismissLoader();
                    Toast.makeText(getApplication(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    if (response.body().getStatus()) {
                        btn_registration.setVisibility(View.GONE);
                        btn_authorization.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<AEPSAuthenticationModel> call, Throwable t) {
                globalLoader.dismissLoader();
            }
        });
    }

    /**
     * Sends the agent's capture as transaction authentication (TXN_AUTH) for the selected bank. On
     * success it asks for the customer scan.
     */
    void callDoAepsAutentication2() {
        // Stops before the loader or request when no bank has been chosen; SeqenceStatus stays
        // CHECKCW, so the next capture repeats the agent step.
        if (currentBank == null) {
            Toast.makeText(getApplicationContext(), "Please select bank name", Toast.LENGTH_SHORT).show();
            return;
        }
        globalLoader.showLoader();
        Map<String, String> map = new HashMap<>();
        map.put("Token", "" + loginUser.getData().getToken());
        map.put("DeviceId", "" + loginUser.getData().getDeviceId());
        map.put("latitude", "" + latitude);
        map.put("longitude", "" + longitude);
        map.put("data", "" + FINGER_DATA_XML);
        map.put("bankiin", "" + currentBank.getIin());
        map.put("AepsType", "TXN_AUTH");

        if (bankType.equalsIgnoreCase("ICICI")) {
            map.put("Type", "ICICI");
        } else {
            map.put("Type", "FINO");
        }

        RetrofitClient.getRetrofitInstance().doAepsAutentication(map).enqueue(new Callback<AEPSAuthenticationModel>() {
            @Override
            public void onResponse(Call<AEPSAuthenticationModel> call, Response<AEPSAuthenticationModel> response) {
                try {
                    globalLoader.dismissLoader();
                    Toast.makeText(getApplication(), response.body().getMessage(), Toast.LENGTH_SHORT).show();

                    if (response.body().getStatus()) {
                        // Status is set to CHECKCWCOMPLETE before the check below. The equality
                        // test therefore fails and the dialog is titled "Customer Scan".
                        SeqenceStatus = "CHECKCWCOMPLETE";

                        if (Objects.equals(SeqenceStatus, "CHECKCW")) {
                            showUserAlert("Agent Scan");
                        } else {
                            showUserAlert("Customer Scan");
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<AEPSAuthenticationModel> call, Throwable t) {
                globalLoader.dismissLoader();
            }
        });
    }

    /**
     * Sends the agent's capture as the daily login (DAILY_LOGIN) for the current bank mode.
     */
    void callDoAepsAutentication() {
        globalLoader.showLoader();
        Map<String, String> map = new HashMap<>();
        map.put("Token", "" + loginUser.getData().getToken());
        map.put("DeviceId", "" + loginUser.getData().getDeviceId());
        map.put("latitude", "" + latitude);
        map.put("longitude", "" + longitude);
        map.put("data", "" + FINGER_DATA_XML);
        map.put("AepsType", "DAILY_LOGIN");
        if (bankType.equalsIgnoreCase("ICICI")) {
            map.put("Type", "ICICI");
        } else {
            map.put("Type", "FINO");
        }

        RetrofitClient.getRetrofitInstance().doAepsAutentication(map).enqueue(new Callback<AEPSAuthenticationModel>() {
            @Override
            public void onResponse(Call<AEPSAuthenticationModel> call, Response<AEPSAuthenticationModel> response) {
                try {
                    globalLoader.dismissLoader();
                    Toast.makeText(getApplication(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    // Success opens the transaction panel; on failure the registration panel stays
                    // so the agent can scan again.
                    if (response.body().getStatus()) {
                        aepsRegView.setVisibility(View.GONE);
                        aepsView.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<AEPSAuthenticationModel> call, Throwable t) {
                globalLoader.dismissLoader();
            }
        });
    }

}
