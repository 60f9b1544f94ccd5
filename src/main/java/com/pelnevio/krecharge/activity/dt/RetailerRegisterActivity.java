/*
 * Registers a new member under the signed-in user: onCreate starts loading the member roles into a
 * spinner, and the register button checks the form and posts it. selectRole stays null until the
 * roles have loaded and the spinner reports a selection, so registration is blocked until then.
 * The server result appears in a SweetAlert dialog, and closing it goes to the home screen on
 * success or logs out on "Customer Not Found". The shared GlobalLoader is shown before each
 * request and dismissed in each callback.
 */
package com.pelnevio.krecharge.activity.dt;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.base.BaseActivity;
import com.pelnevio.krecharge.databinding.ActivityRetailerRegisterBinding;
import com.pelnevio.krecharge.models.common_response.CommonResponse;
import com.pelnevio.krecharge.models.login_model.LoginUser;
import com.pelnevio.krecharge.models.role_type_model.Datum;
import com.pelnevio.krecharge.models.role_type_model.RoleTypeModel;
import com.pelnevio.krecharge.retrofit.RetrofitClient;
import com.pelnevio.krecharge.util.GlobalLoader;
import com.pelnevio.krecharge.util.Utility;
import com.google.gson.Gson;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RetailerRegisterActivity extends BaseActivity {
    ActivityRetailerRegisterBinding binding;
    GlobalLoader globalLoader;
    LoginUser loginModel;
    /**
     * Set only by the spinner's selection listener; the validation step rejects a submit while it
     * is null.
     */
    Datum selectRole;
    /**
     * Roles in server order; spinner position i maps to roleList.get(i).
     */
    List<Datum> roleList=new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_retailer_register);
        loginModel=Utility.getLoginUser(getApplicationContext());
        globalLoader=new GlobalLoader(this);
        // The member-type section is always made visible here.
        binding.linMember.setVisibility(View.VISIBLE);
        getCustomerRoles();
        manageClickListener();
    }

    private void manageClickListener() {
        binding.back.setOnClickListener(view -> onBackPressed());
        // Checks run in order and the first failure shows a toast and stops. Mobile must be
        // exactly 10 characters, Aadhaar 12 and PAN 10; only length is checked. Email must be a
        // well-formed address. GST and address may be empty. A role must have been loaded.
        binding.register.setOnClickListener(view -> {
            if (binding.mobile.getText().toString().length()!=10){
                Toast.makeText(getApplicationContext(),"Please Enter Correct Mobile Number",Toast.LENGTH_SHORT).show();
            }else if (binding.etAadhaar.getText().toString().length()!=12){
                Toast.makeText(getApplicationContext(),"Please Enter Correct Aadhaar Number",Toast.LENGTH_SHORT).show();
            }else if (binding.name.getText().toString().equalsIgnoreCase("")){
                Toast.makeText(getApplicationContext(),"Please Enter Correct Name",Toast.LENGTH_SHORT).show();
            }else if (binding.pan.getText().toString().length()!=10){
                Toast.makeText(getApplicationContext(),"Please Enter Correct Pan Card Number",Toast.LENGTH_SHORT).show();
            }else if (binding.email.getText().toString().equalsIgnoreCase("")||!Utility.isEmailValid(binding.email.getText().toString())){
                Toast.makeText(getApplicationContext(),"Please Enter Correct Email Address",Toast.LENGTH_SHORT).show();
            }else if(binding.outlet.getText().toString().equalsIgnoreCase("")){
                Toast.makeText(getApplicationContext(),"Please Enter Outlet Name",Toast.LENGTH_SHORT).show();
            }else if (!binding.cbTermCondition.isChecked()){
                Toast.makeText(getApplicationContext(),"Please accept term and condition",Toast.LENGTH_SHORT).show();
            }else if (selectRole==null){
                Toast.makeText(getApplicationContext(),"Please Select Member Type",Toast.LENGTH_SHORT).show();
            }else {
                registerRetailerApi();
            }
        });
    }

    /**
     * Sends every form field with the session credentials. The field values are read again here,
     * so they match what passed validation as long as nothing changed in between.
     */
    private void registerRetailerApi() {
        globalLoader.showLoader();
        Map<String,String> map=new HashMap<>();
        map.put("Token",""+loginModel.getData().getToken());
        map.put("DeviceId",""+loginModel.getData().getDeviceId());
        map.put("MobileNo",""+binding.mobile.getText().toString());
        map.put("AadhaarNo",""+binding.etAadhaar.getText().toString());
        map.put("Name",""+binding.name.getText().toString());
        map.put("PanNo",""+binding.pan.getText().toString());
        map.put("EmailId",""+binding.email.getText().toString());
        map.put("OutlateName",""+binding.outlet.getText().toString());
        // GST and address are sent as empty strings when left blank.
        map.put("GstNo",""+binding.gst.getText().toString());
        // MemberType and CustomerRoleId both carry the same role id.
        map.put("MemberType",""+selectRole.getCustomerRoleId());
        map.put("CustomerRoleId",""+selectRole.getCustomerRoleId());
        map.put("Address",""+binding.address.getText().toString());
        // the session token is kept out of the log
        Map<String,String> logMap=new HashMap<>(map);
        logMap.remove("Token");
        Log.e("registerRetailerApi","map>>>>"+new Gson().toJson(logMap));
        RetrofitClient.getRetrofitInstance().CreateCustomer(map).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                try {
                    globalLoader.dismissLoader();
                    Log.e("registerRetailerApi","onResponse>>>>"+new Gson().toJson(response.body()));
                    // The error type goes with the "Failed" title and the success type with the success title.
                    int type=SweetAlertDialog.ERROR_TYPE;
                    String title="Failed";
                    if (response.body().getStatus()) {
                        type=SweetAlertDialog.SUCCESS_TYPE;
                        title="Sucessfully";
                    } else {
                        // On "Customer Not Found" the logout starts here, before the dialog opens.
                        if (response.body().getMessage().equalsIgnoreCase("Customer Not Found"))
                            Utility.userLogout(getApplicationContext());
                    }
                    // The dialog body is the server message. Its callback reads the status again
                    // to choose home or logout.
                    Utility.commonSweetDialog(type,""+title,""+response.body().getMessage(), RetailerRegisterActivity.this, sweetDialog -> {
                        sweetDialog.dismiss();
                        if (response.body().getStatus()) {
                            Utility.gotoHome(getApplicationContext());
                        } else {
                            if (response.body().getMessage().equalsIgnoreCase("Customer Not Found"))
                                Utility.userLogout(getApplicationContext());
                        }
                    });
                }catch (Exception e){
                    e.printStackTrace();
                    // Any exception, such as a null body, shows a Failed dialog with the
                    // exception's message. The loader was dismissed as the first step of the try.
                    Utility.commonSweetDialog(SweetAlertDialog.ERROR_TYPE,"Failed",""+e.getMessage(), RetailerRegisterActivity.this, sweetDialog -> sweetDialog.dismiss());
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                globalLoader.dismissLoader();
                Log.e("registerRetailerApi","onFailure>>>>"+new Gson().toJson(t));
                Utility.commonSweetDialog(SweetAlertDialog.ERROR_TYPE,"Failed",""+t.getMessage(), RetailerRegisterActivity.this, sweetDialog -> sweetDialog.dismiss());
            }
        });
    }

    private void getCustomerRoles() {
        // Shown here and dismissed in both callbacks.
        globalLoader.showLoader();
        Map<String, String> map=new HashMap<>();
        map.put("Token",""+loginModel.getData().getToken());
        map.put("DeviceId",""+loginModel.getData().getDeviceId());
        // the session token is kept out of the log
        Map<String, String> logMap=new HashMap<>(map);
        logMap.remove("Token");
        Log.w("getCustomerByMobileNo","mapppp>"+new Gson().toJson(logMap));
        RetrofitClient.getRetrofitInstance().getCustomerRoles(map).enqueue(new Callback<RoleTypeModel>() {
            @Override
            public void onResponse(Call<RoleTypeModel> call, Response<RoleTypeModel> response) {
                try {
                    Log.w("getCustomerByMobileNo","onResponse>"+new Gson().toJson(response.body()));
                    globalLoader.dismissLoader();
                    if (response.body().getStatus()) {
                        // Clearing first makes a repeated load replace the roles instead of
                        // appending to them.
                        roleList.clear();
                        roleList.addAll(response.body().getData());
                        // The names are copied in list order, so the spinner index matches
                        // roleList. With roles [A, B], picking position 1 sets selectRole to B.
                        String[] operaterArray = new String[roleList.size()];
                        for (int i = 0; i < roleList.size(); i++) {
                            operaterArray[i] = roleList.get(i).getName();
                        }
                        ArrayAdapter adapter = new ArrayAdapter(getApplicationContext(), android.R.layout.simple_dropdown_item_1line, operaterArray);
                        binding.spiMember.setAdapter(adapter);
                        binding.spiMember.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                    selectRole = roleList.get(i);
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });
                    } else {
                        // Besides the logout case, a failed role load leaves the spinner empty and
                        // selectRole null, so registration stays blocked.
                        if (response.body().getMessage().equalsIgnoreCase("Customer Not Found"))
                            Utility.userLogout(getApplicationContext());
                    }
                }catch (Exception e){
                    // Exceptions are only printed; the loader was already dismissed above.
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<RoleTypeModel> call, Throwable t) {
                // A network failure only clears the loader and logs; the user sees no message and
                // the spinner stays empty.
                globalLoader.dismissLoader();
                Log.w("getCustomerByMobileNo","onFailure>"+new Gson().toJson(t));
            }
        });
    }
}
