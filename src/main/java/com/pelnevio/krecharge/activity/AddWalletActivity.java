/*
 * Collects a UPI id and an amount. Once the device is online and both fields are filled, it calls
 * ProcessRecharge, which shows the loader.
 */
package com.pelnevio.krecharge.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.base.BaseActivity;
import com.pelnevio.krecharge.models.login_model.LoginUser;
import com.pelnevio.krecharge.util.GlobalLoader;
import com.pelnevio.krecharge.util.Utility;

import java.util.HashMap;

public class AddWalletActivity extends BaseActivity {

    /**
     * Bound in initViews. That must run before manageClickListener, because the click lambda reads
     * both fields.
     */
    EditText et_upi_id,et_amount;

    GlobalLoader globalLoader;
    LoginUser loginUser;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_wallet);
        // The loader is tied to this activity and created before any click can use it.
        globalLoader = new GlobalLoader(AddWalletActivity.this);
        loginUser = Utility.getLoginUser(getApplicationContext());
        initViews();
        manageClickListener();
    }

    private void initViews() {
        et_upi_id = findViewById(R.id.et_upi_id);
        et_amount = findViewById(R.id.et_amount);
    }

    private void manageClickListener() {
        findViewById(R.id.backs).setOnClickListener(v -> onBackPressed());

        // Checks run in order and stop at the first one that fails: no network, then an empty UPI
        // id, then an empty amount, each shown as a short toast. Text made only of spaces counts
        // as filled.
        findViewById(R.id.proceed).setOnClickListener(v -> {
            if(!Utility.isNetworkConnectedMainThred(getApplication())){
                Toast.makeText(getApplication(),"No Internet Connection.",Toast.LENGTH_SHORT).show();
            }else if(et_upi_id.getText().toString().equalsIgnoreCase("")) {
                Toast.makeText(getApplication(), "Please enter valid UPI ID", Toast.LENGTH_SHORT).show();
            }else if(et_amount.getText().toString().equalsIgnoreCase("")){
                Toast.makeText(getApplication(), "Please enter valid Amount", Toast.LENGTH_SHORT).show();
            }else{
                ProcessRecharge();
            }
        });
    }

    private void ProcessRecharge() {
        globalLoader.showLoader();
        new HashMap<>();
    }
}
