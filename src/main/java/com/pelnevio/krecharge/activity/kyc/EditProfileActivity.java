/*
 * Lets a signed-in user edit and re-submit their profile and KYC details, and change their
 * registered mobile number, through a chain of Retrofit calls. One mutable `map` carries request
 * parameters across all calls, so call order matters. `getStates` loads the state list, which
 * feeds the spinner. Submit runs `doUpdateCustomer`, whose success stores an OTP reference and
 * hash in `map` and opens `enterOtpDialog`. A full six-digit OTP then sends the whole map through
 * `doUpdateCustomerValidation`. Separately, the change-mobile sheet calls `requestForOtp` (which
 * clears `map`) and then `changeMobileApi` with both OTPs added.
 */
package com.pelnevio.krecharge.activity.kyc;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.base.BaseActivity;
import com.pelnevio.krecharge.interfaces.ResponseReturnInterface;
import com.pelnevio.krecharge.interfaces.StatusInterface;
import com.pelnevio.krecharge.models.aa_dmt.edit_profile.EditProfileModel;
import com.pelnevio.krecharge.models.common_response.CommonResponse;
import com.pelnevio.krecharge.models.login_model.LoginUser;
import com.pelnevio.krecharge.models.state_model.StateModel;
import com.pelnevio.krecharge.retrofit.RetrofitClient;
import com.pelnevio.krecharge.util.CheckPermission;
import com.pelnevio.krecharge.util.CommonDB;
import com.pelnevio.krecharge.util.Constants;
import com.pelnevio.krecharge.util.GlobalLoader;
import com.pelnevio.krecharge.util.LocationTracker;
import com.pelnevio.krecharge.util.Utility;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditProfileActivity extends BaseActivity {
    /**
     * State names returned by the server, in server order; null until `getStates` succeeds.
     */
    String[] spinnerArray;
    /**
     * Index in `spinnerArray` to preselect; stays 0 (the first state) when no name matches the
     * saved state.
     */
    int selectionPos = 0;
    EditText et_name, et_aadhaar, et_mobile, et_email, et_pan;
    EditText et_dob, et_city, et_zipcode;
    Spinner et_state;
    EditText et_address, et_outlet_name;

    LoginUser loginUser;
    /**
     * Shared request parameters for every API call. Each call adds or overwrites keys rather than
     * starting fresh, except `requestForOtp`, which clears it first.
     */
    Map<String, String> map = new HashMap<>();
    GlobalLoader globalLoader;
    CommonDB commonDB;
    /**
     * Stay 0.0 until the location callback fires, so a profile submitted before a fix sends "0.0"
     * for both coordinates.
     */
    double latitude, longitude;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        commonDB = new CommonDB(getApplicationContext());
        // Records this screen under `Constants.db_open_activity` in `CommonDB` as the currently
        // open activity.
        commonDB.putString(Constants.db_open_activity, "EditProfileActivity");
        loginUser = Utility.getLoginUser(getApplicationContext());
        globalLoader = new GlobalLoader(EditProfileActivity.this);

        // Location tracking starts here only when fine location is already granted; otherwise
        // permission is requested with request code 200 and `initLocation` is not called from this
        // method.
        if (Utility.checkLocationPermisiion(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            initLocation();
        } else {
            CheckPermission.requestPermission(this, 200);
        }

        // Views must be bound before `getStates`, because its callback sets the adapter on
        // `et_state`.
        initViews();
        getStates();
        manageClickListener();
    }

    /**
     * Registers a callback with the shared `LocationTracker` that overwrites `latitude` and
     * `longitude` each time it reports a position; `doUpdateCustomer` reads whatever values are
     * current when it runs.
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
     * Fetches the state list with the session token and device id, then fills the state spinner.
     * On network failure the loader is dismissed and the spinner stays empty, so submit is blocked
     * by the state check.
     */
    private void getStates() {
        globalLoader.showLoader();
        map.put("Token", "" + loginUser.getData().getToken());
        map.put("DeviceId", "" + loginUser.getData().getDeviceId());
        RetrofitClient.getRetrofitInstance().getStates(map).enqueue(new Callback<List<StateModel>>() {
            @Override
            public void onResponse(Call<List<StateModel>> call, Response<List<StateModel>> response) {
                try {
                    globalLoader.dismissLoader();
                    int c = 0;
                    // The array is sized from the body, so a null body throws here and the
                    // exception is only printed; the loader was dismissed first, so it does not
                    // stay on screen.
                    spinnerArray = new String[response.body().size()];
                    for (StateModel stateModel : response.body()) {
                        spinnerArray[c] = stateModel.Name;
                        // Case-insensitive match against the user's saved state; if names repeat,
                        // the last match wins. Example: with names Bihar, Goa, Kerala and saved
                        // state "goa", `selectionPos` becomes 1.
                        if (stateModel.Name.equalsIgnoreCase("" + loginUser.getData().getState())) {
                            selectionPos = c;
                        }
                        c++;
                    }
                    // Runs only after the array is fully built and `selectionPos` is known, so the
                    // saved state is preselected in one step.
                    setAdapterState();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<List<StateModel>> call, Throwable t) {
                // No message is shown on failure; only the loader is closed.
                globalLoader.dismissLoader();
            }
        });
    }

    /**
     * Binds `spinnerArray` to the state spinner and selects `selectionPos`. It must run after
     * `getStates` has filled the array; with a null array the adapter constructor throws and the
     * exception is only printed.
     */
    private void setAdapterState() {
        try {
            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(
                    this, android.R.layout.simple_spinner_item, spinnerArray);
            spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            et_state.setAdapter(spinnerArrayAdapter);
            // Selecting after setting the adapter is required, since selection indexes into the
            // adapter's items.
            et_state.setSelection(selectionPos);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wires logout, the change-mobile bottom sheet, back navigation and the main profile submit.
     */
    private void manageClickListener() {
        findViewById(R.id.txt_logout).setOnClickListener(v -> {
            // Logout runs only after the user confirms the warning dialog.
            Utility.commonSweetDialog(SweetAlertDialog.WARNING_TYPE, "Logout", "Are you sure you want to Logout", EditProfileActivity.this, d -> {
                d.dismiss();
                Utility.userLogout(getApplicationContext());
            });
        });

        // Each tap builds a new bottom sheet, so listeners and field state are not kept between
        // openings.
        findViewById(R.id.btn_change).setOnClickListener(v -> {

            BottomSheetDialog dialog = new BottomSheetDialog(EditProfileActivity.this);
            dialog.setContentView(R.layout.change_mobile_dailog);
            dialog.show();

            ProgressBar progress_bar = dialog.findViewById(R.id.progress_bar);
            EditText mobile = dialog.findViewById(R.id.et_mobile);
            EditText et_otp = dialog.findViewById(R.id.et_otp);
            EditText et_new_otp = dialog.findViewById(R.id.et_new_otp);

            // Requests an OTP automatically once the new number reaches ten characters, with no
            // separate send button.
            mobile.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Fires on every change that leaves the length at 10. On SUCCESS the field is
                    // disabled, which stops further requests; on FAILED it stays editable, so
                    // retyping the tenth digit sends another request.
                    if (mobile.getText().toString().length() == 10) {
                        progress_bar.setVisibility(View.VISIBLE);
                        // The progress bar is hidden only when the callback runs, which happens
                        // after the user closes the result dialog shown by `requestForOtp`.
                        requestForOtp(mobile.getText().toString(), (res) -> {
                            if (res.equalsIgnoreCase("SUCCESS")) {
                                mobile.setEnabled(false);
                            }
                            progress_bar.setVisibility(View.GONE);
                        });
                    } else {
                        progress_bar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });

            dialog.findViewById(R.id.close).setOnClickListener(vc -> {
                dialog.dismiss();
            });

            // Checks run in order and stop at the first failure: connectivity, a ten-character new
            // number, then six-character old and new OTPs.
            dialog.findViewById(R.id.btn_submit).setOnClickListener(vv -> {
                if (!Utility.isNetworkConnectedMainThred(getApplication())) {
                    Toast.makeText(getApplication(), "No Internet Connection.", Toast.LENGTH_SHORT).show();

                } else if (mobile.getText().toString().length() != 10) {
                    Toast.makeText(getApplication(), "Please enter valid mobile number", Toast.LENGTH_SHORT).show();

                } else if (et_otp.getText().toString().length() != 6) {
                    Toast.makeText(getApplication(), "Please enter valid old mobile OTP", Toast.LENGTH_SHORT).show();

                } else if (et_new_otp.getText().toString().length() != 6) {
                    Toast.makeText(getApplication(), "Please enter valid  new mobile OTP", Toast.LENGTH_SHORT).show();

                } else {

                    // Added to the map that `requestForOtp` rebuilt, so the change request also
                    // carries its token, device id, and old and new numbers.
                    map.put("old_otp", et_otp.getText().toString());
                    map.put("new_otp", et_new_otp.getText().toString());


                    // On confirmed success the new number is shown on the main form and saved into
                    // the stored login user, so later requests send it as the old number.
                    changeMobileApi(s -> {
                        dialog.dismiss();
                        et_mobile.setText("" + mobile.getText().toString());
                        loginUser.getData().setMobileNumber("" + mobile.getText().toString());
                        Utility.updateUserData(getApplicationContext(), loginUser);
                    });
                }
            });

        });

        findViewById(R.id.back).setOnClickListener(v -> {
            onBackPressed();
        });

        // Validations run top to bottom and the first failing one shows its toast and stops.
        // Example: an Aadhaar entry of 4 digits fails the 12-length check even if later fields are
        // also wrong. Date of birth is not checked.
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            if (!Utility.isNetworkConnectedMainThred(getApplication())) {
                Toast.makeText(getApplication(), "No Internet Connection.", Toast.LENGTH_SHORT).show();

            } else if (et_name.getText().toString().equalsIgnoreCase("")) {
                Toast.makeText(getApplication(), "Please enter valid name", Toast.LENGTH_SHORT).show();

            } else if (et_aadhaar.getText().toString().length() != 12) {
                Toast.makeText(getApplication(), "Please enter aadhaar card number", Toast.LENGTH_SHORT).show();
            } else if (et_mobile.getText().toString().length() != 10) {
                Toast.makeText(getApplication(), "Please enter valid mobile number", Toast.LENGTH_SHORT).show();

            } else if (et_pan.getText().toString().length() != 10) {
                Toast.makeText(getApplication(), "Please enter valid pan number", Toast.LENGTH_SHORT).show();
            } else if (et_zipcode.getText().toString().length() != 6) {
                Toast.makeText(getApplication(), "Please enter valid zipcode", Toast.LENGTH_SHORT).show();
            } else if (!Utility.isEmailValid(et_email.getText().toString())) {
                Toast.makeText(getApplication(), "Please enter correct email.address", Toast.LENGTH_SHORT).show();

            } else if (et_outlet_name.getText().toString().equalsIgnoreCase("")) {
                Toast.makeText(getApplication(), "Please enter valid outlet name", Toast.LENGTH_SHORT).show();

            } else if (et_address.getText().toString().equalsIgnoreCase("")) {
                Toast.makeText(getApplication(), "Please enter valid address", Toast.LENGTH_SHORT).show();

            } else if (et_state.getSelectedItem() == null || et_state.getSelectedItem().toString().equalsIgnoreCase("")) {
                Toast.makeText(getApplication(), "Please enter valid state", Toast.LENGTH_SHORT).show();

            } else if (et_city.getText().toString().equalsIgnoreCase("")) {
                Toast.makeText(getApplication(), "Please enter valid city", Toast.LENGTH_SHORT).show();

            } else {
                // Reached only when every field passes; this starts the OTP-backed update flow.
                doUpdateCustomer();
            }

        });
    }

    /**
     * Sends all form fields plus coordinates, and on success stores the returned OTP reference and
     * hash in `map` for the later validation call. The map is not cleared, so keys left over from
     * earlier calls, such as the mobile-change OTPs, are sent as well.
     */
    private void doUpdateCustomer() {
        globalLoader.showLoader();
        // Token and device id are set again, because `requestForOtp` may have cleared the map
        // since `getStates` ran.
        map.put("Token", "" + loginUser.getData().getToken());
        map.put("DeviceId", "" + loginUser.getData().getDeviceId());
        map.put("Name", "" + et_name.getText().toString());
        map.put("OutletName", "" + et_outlet_name.getText().toString());
        map.put("MobileNo", "" + et_mobile.getText().toString());
        map.put("Pincode", "" + et_zipcode.getText().toString());
        map.put("Pancard", "" + et_pan.getText().toString());
        map.put("Address", "" + et_address.getText().toString());
        map.put("State", "" + et_state.getSelectedItem().toString());
        map.put("City", "" + et_city.getText().toString());
        map.put("dob", "" + et_dob.getText().toString());
        map.put("Email", "" + et_email.getText().toString());
        map.put("AadharNo", "" + et_aadhaar.getText().toString());
        // Coordinates are sent as decimal strings, for example "0.0" when no location fix has
        // arrived.
        map.put("lat", "" + latitude);
        map.put("log", "" + longitude);

        RetrofitClient.getRetrofitInstance().doUpdateCustomer(map).enqueue(new Callback<EditProfileModel>() {
            @Override
            public void onResponse(Call<EditProfileModel> call, Response<EditProfileModel> response) {
                try {
                    globalLoader.dismissLoader();
                    // A true status means the server issued an OTP; the reference and hash are
                    // kept in `map` because `doUpdateCustomerValidation` sends the same map.
                    if (response.body().getStatus()) {
                        map.put("otpReferenceID", "" + response.body().getData().getOtpReferenceID());
                        map.put("hash", "" + response.body().getData().getHash());
                        enterOtpDialog();
                    } else {
                        // The exact message "Customer Not Found" (any case) ends the session
                        // instead of showing the error.
                        if (response.body().getMessage().equalsIgnoreCase("Customer Not Found")) {
                            Utility.userLogout(getApplicationContext());

                        } else {
                            // Any other failure message is shown in a dialog with no follow-up
                            // action.
                            Utility.showAnimatedDialog("FAILED", EditProfileActivity.this, "" + response.body().getMessage(), () -> {
                            });
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<EditProfileModel> call, Throwable t) {
                globalLoader.dismissLoader();
            }
        });
    }

    /**
     * Binds the form views and pre-fills them from the stored login user. Each value is prefixed
     * with "", so a null field shows as the text "null". City and date of birth are not
     * pre-filled, and the state is selected later by `setAdapterState`.
     */
    private void initViews() {
        et_name = findViewById(R.id.et_name);
        et_aadhaar = findViewById(R.id.et_aadhaar);
        et_mobile = findViewById(R.id.et_mobile);
        et_email = findViewById(R.id.et_email);
        et_zipcode = findViewById(R.id.et_zipcode);
        et_pan = findViewById(R.id.et_pan);
        et_outlet_name = findViewById(R.id.et_outlet_name);
        et_address = findViewById(R.id.et_address);
        et_state = findViewById(R.id.et_state);
        et_city = findViewById(R.id.et_city);
        et_dob = findViewById(R.id.et_dob);


        et_name.setText("" + loginUser.getData().getName());
        et_aadhaar.setText("" + loginUser.getData().getAadharNo());
        et_mobile.setText("" + loginUser.getData().getMobileNumber());
        et_email.setText("" + loginUser.getData().getEmail());
        et_zipcode.setText("" + loginUser.getData().getPincode());
        et_pan.setText("" + loginUser.getData().getPancard());
        et_outlet_name.setText("" + loginUser.getData().getOutletName());
        et_address.setText("" + loginUser.getData().getAddress());

    }

    /**
     * Shows a bottom sheet that submits as soon as six OTP characters are entered; there is no
     * submit button.
     */
    private void enterOtpDialog() {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(R.layout.otp_popup);
        dialog.show();

        EditText et_otp = dialog.findViewById(R.id.et_otp);
        et_otp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any change that leaves exactly six characters sends a validation request, so
                // editing a digit and retyping it sends the request again.
                if (et_otp.getText().toString().length() == 6) {
                    map.put("otp", "" + et_otp.getText().toString());
                    // The OTP joins the same map that already holds the profile fields, reference
                    // id and hash, so the validation request carries all of them.
                    doUpdateCustomerValidation(() -> {
                        dialog.dismiss();

                        Utility.showAnimatedDialog("SUCCESS", EditProfileActivity.this
                                , "Your KYC is successfully approved", () -> {
                                    // The KYC flag is set locally and persisted only after the
                                    // user closes the success dialog, and then the app goes home.
                                    loginUser.getData().setKycStatus(true);
                                    Utility.updateUserData(getApplicationContext(), loginUser);
                                    Utility.gotoHome(getApplicationContext());
                                });
                    });
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        dialog.findViewById(R.id.close).setOnClickListener(v -> {
            dialog.dismiss();
        });

    }

    /**
     * Base64-decodes an embedded image data URI and shows it in a cancelable dialog. After 3000 ms
     * it dismisses the dialog and calls `statusInterface.onSucess`, even if the user has already
     * closed the dialog.
     */
    private void imageShowDialog(String img, StatusInterface statusInterface) {

        String IMG = "data:image/gif;base64,R0lGODlhPQBEAPeoAJosM//AwO/AwHVYZ/z595kzAP/s7P+goOXMv8+fhw/v739/f+8PD98fH/8mJl+fn/9ZWb8/PzWlwv///6wWGbImAPgTEMImIN9gUFCEm/gDALULDN8PAD6atYdCTX9gUNKlj8wZAKUsAOzZz+UMAOsJAP/Z2ccMDA8PD/95eX5NWvsJCOVNQPtfX/8zM8+QePLl38MGBr8JCP+zs9myn/8GBqwpAP/GxgwJCPny78lzYLgjAJ8vAP9fX/+MjMUcAN8zM/9wcM8ZGcATEL+QePdZWf/29uc/P9cmJu9MTDImIN+/r7+/vz8/P8VNQGNugV8AAF9fX8swMNgTAFlDOICAgPNSUnNWSMQ5MBAQEJE3QPIGAM9AQMqGcG9vb6MhJsEdGM8vLx8fH98AANIWAMuQeL8fABkTEPPQ0OM5OSYdGFl5jo+Pj/+pqcsTE78wMFNGQLYmID4dGPvd3UBAQJmTkP+8vH9QUK+vr8ZWSHpzcJMmILdwcLOGcHRQUHxwcK9PT9DQ0O/v70w5MLypoG8wKOuwsP/g4P/Q0IcwKEswKMl8aJ9fX2xjdOtGRs/Pz+Dg4GImIP8gIH0sKEAwKKmTiKZ8aB/f39Wsl+LFt8dgUE9PT5x5aHBwcP+AgP+WltdgYMyZfyywz78AAAAAAAD///8AAP9mZv///wAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAACH5BAEAAKgALAAAAAA9AEQAAAj/AFEJHEiwoMGDCBMqXMiwocAbBww4nEhxoYkUpzJGrMixogkfGUNqlNixJEIDB0SqHGmyJSojM1bKZOmyop0gM3Oe2liTISKMOoPy7GnwY9CjIYcSRYm0aVKSLmE6nfq05QycVLPuhDrxBlCtYJUqNAq2bNWEBj6ZXRuyxZyDRtqwnXvkhACDV+euTeJm1Ki7A73qNWtFiF+/gA95Gly2CJLDhwEHMOUAAuOpLYDEgBxZ4GRTlC1fDnpkM+fOqD6DDj1aZpITp0dtGCDhr+fVuCu3zlg49ijaokTZTo27uG7Gjn2P+hI8+PDPERoUB318bWbfAJ5sUNFcuGRTYUqV/3ogfXp1rWlMc6awJjiAAd2fm4ogXjz56aypOoIde4OE5u/F9x199dlXnnGiHZWEYbGpsAEA3QXYnHwEFliKAgswgJ8LPeiUXGwedCAKABACCN+EA1pYIIYaFlcDhytd51sGAJbo3onOpajiihlO92KHGaUXGwWjUBChjSPiWJuOO/LYIm4v1tXfE6J4gCSJEZ7YgRYUNrkji9P55sF/ogxw5ZkSqIDaZBV6aSGYq/lGZplndkckZ98xoICbTcIJGQAZcNmdmUc210hs35nCyJ58fgmIKX5RQGOZowxaZwYA+JaoKQwswGijBV4C6SiTUmpphMspJx9unX4KaimjDv9aaXOEBteBqmuuxgEHoLX6Kqx+yXqqBANsgCtit4FWQAEkrNbpq7HSOmtwag5w57GrmlJBASEU18ADjUYb3ADTinIttsgSB1oJFfA63bduimuqKB1keqwUhoCSK374wbujvOSu4QG6UvxBRydcpKsav++Ca6G8A6Pr1x2kVMyHwsVxUALDq/krnrhPSOzXG1lUTIoffqGR7Goi2MAxbv6O2kEG56I7CSlRsEFKFVyovDJoIRTg7sugNRDGqCJzJgcKE0ywc0ELm6KBCCJo8DIPFeCWNGcyqNFE06ToAfV0HBRgxsvLThHn1oddQMrXj5DyAQgjEHSAJMWZwS3HPxT/QMbabI/iBCliMLEJKX2EEkomBAUCxRi42VDADxyTYDVogV+wSChqmKxEKCDAYFDFj4OmwbY7bDGdBhtrnTQYOigeChUmc1K3QTnAUfEgGFgAWt88hKA6aCRIXhxnQ1yg3BCayK44EWdkUQcBByEQChFXfCB776aQsG0BIlQgQgE8qO26X1h8cEUep8ngRBnOy74E9QgRgEAC8SvOfQkh7FDBDmS43PmGoIiKUUEGkMEC/PJHgxw0xH74yx/3XnaYRJgMB8obxQW6kL9QYEJ0FIFgByfIL7/IQAlvQwEpnAC7DtLNJCKUoO/w45c44GwCXiAFB/OXAATQryUxdN4LfFiwgjCNYg+kYMIEFkCKDs6PKAIJouyGWMS1FSKJOMRB/BoIxYJIUXFUxNwoIkEKPAgCBZSQHQ1A2EWDfDEUVLyADj5AChSIQW6gu10bE/JG2VnCZGfo4R4d0sdQoBAHhPjhIB94v/wRoRKQWGRHgrhGSQJxCS+0pCZbEhAAOw==";
        // Keeps only the part after the first comma, dropping the "data:image/gif;base64" header
        // so that `Base64.decode` receives the bare payload.
        IMG = IMG.split(",")[1];
        byte[] decodedString = Base64.decode(IMG, Base64.DEFAULT);
        // `decodeByteArray` returns null if the bytes are not a decodable image; the image view
        // would then show nothing.
        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        try {

            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.banner_dailog);
            dialog.setCancelable(true);
            dialog.closeOptionsMenu();
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();

            ImageView iv_banner = dialog.findViewById(R.id.iv_banner);
            iv_banner.setImageBitmap(decodedByte);

            // The callback is posted to a `Handler` on the current thread's looper and fires once
            // after three seconds.
            new Handler().postDelayed(() -> {
                dialog.dismiss();
                statusInterface.onSucess();
            }, 3000);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends the accumulated `map` (profile fields, otpReferenceID, hash and otp) to confirm the
     * update; only a true status calls `statusInterface.onSucess`.
     */
    void doUpdateCustomerValidation(StatusInterface statusInterface) {
        globalLoader.showLoader();
        RetrofitClient.getRetrofitInstance().doUpdateCustomerValidation(map).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                try {
                    globalLoader.dismissLoader();
                    // A null body throws inside the try block and is only printed, so neither
                    // success nor any dialog follows.
                    if (response.body().getStatus()) {
                        statusInterface.onSucess();
                    } else {
                        // Same session-end rule as the other calls: the message "Customer Not
                        // Found" logs the user out.
                        if (response.body().getMessage().equalsIgnoreCase("Customer Not Found")) {
                            Utility.userLogout(getApplicationContext());

                        } else {
                            Utility.showAnimatedDialog("FAILED", EditProfileActivity.this, "" + response.body().getMessage(), () -> {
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
            }
        });
    }

    /**
     * Confirms the mobile change with the map prepared by `requestForOtp` plus the two OTPs. The
     * loader is not shown for this call.
     */
    private void changeMobileApi(ResponseReturnInterface responseInterface) {
        RetrofitClient.getRetrofitInstance().mobileUpdate_validate(map).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                try {
                    if (response.body().getStatus()) {
                        // The caller's callback runs only after the user closes the success
                        // dialog, so the sheet and stored number update at that moment.
                        Utility.showAnimatedDialog("SUCCESS", EditProfileActivity.this
                                , "" + response.body().getMessage(), () -> {
                                    // The caller ignores the returned string; only the fact that
                                    // the callback was invoked matters.
                                    responseInterface.onResponseReturn("s");
                                });
                    } else {
                        if (response.body().getMessage().equalsIgnoreCase("Customer Not Found")) {
                            Utility.userLogout(getApplicationContext());

                        } else {
                            Utility.showAnimatedDialog("FAILED", EditProfileActivity.this, "" + response.body().getMessage(), () -> {
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // On network failure nothing is shown and the callback is not invoked, so the change
            // sheet stays open.
            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Asks the server to send OTPs for changing from the stored number to `mobile`. It reports
     * "SUCCESS" or "FAILED" back to the caller once the user closes the result dialog.
     */
    private void requestForOtp(String mobile, ResponseReturnInterface responseInterface) {
        // Clearing removes every earlier key, including profile fields and OTP data, so a later
        // profile submit must set them again.
        map.clear();
        map.put("Token", "" + loginUser.getData().getToken());
        map.put("DeviceId", "" + loginUser.getData().getDeviceId());
        // The old number comes from the stored login user, not from the edit field on the form.
        map.put("oldMobileNo", "" + loginUser.getData().getMobileNumber());
        map.put("newMobileNo", "" + mobile);
        RetrofitClient.getRetrofitInstance().mobileUpdate(map).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                try {
                    if (response.body().getStatus()) {
                        Utility.showAnimatedDialog("SUCCESS", EditProfileActivity.this
                                , "" + response.body().getMessage(), () -> {
                                    // This result makes the sheet disable the number field and
                                    // hide its progress bar.
                                    responseInterface.onResponseReturn("SUCCESS");
                                });

                    } else {
                        if (response.body().getMessage().equalsIgnoreCase("Customer Not Found")) {
                            Utility.userLogout(getApplicationContext());

                        } else {
                            Utility.showAnimatedDialog("FAILED", EditProfileActivity.this, "" + response.body().getMessage()
                                    , () -> {
                                        // Returns "FAILED" so the caller hides the progress bar
                                        // while leaving the field editable for another try.
                                        responseInterface.onResponseReturn("FAILED");
                                    });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // On network failure no callback is invoked, so the sheet's progress bar remains as it
            // was.
            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {

            }
        });
    }

}
