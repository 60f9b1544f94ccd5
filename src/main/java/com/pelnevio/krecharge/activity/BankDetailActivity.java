/*
 * Shows the company's bank accounts. onCreate inflates the bound layout and requests the list from
 * getBankDetails with no parameters. The returned data is wrapped in a CompanyBankAdapter and set
 * on the binding, which the layout reads through its bankAdapter variable.
 */
package com.pelnevio.krecharge.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.adapters.CompanyBankAdapter;
import com.pelnevio.krecharge.base.BaseActivity;
import com.pelnevio.krecharge.databinding.ActivityBankDetailBinding;
import com.pelnevio.krecharge.models.company_bank_model.CompanyBankModel;
import com.pelnevio.krecharge.retrofit.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BankDetailActivity extends BaseActivity {

    ActivityBankDetailBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(BankDetailActivity.this,R.layout.activity_bank_detail);
        // The request starts before the back button is wired. The callback writes to binding,
        // which is already set at this point.
        getBankDetails();
        binding.back.setOnClickListener(v-> onBackPressed());
    }

    private void getBankDetails() {
        Map<String, String> params = new HashMap<>();
        RetrofitClient.getRetrofitInstance().getBankDetails(params).enqueue(new Callback<CompanyBankModel>() {
            @Override
            public void onResponse(Call<CompanyBankModel> call, Response<CompanyBankModel> response) {
                try {
                    // A null body throws here and is only printed, so the list stays empty.
                    CompanyBankAdapter companyBankAdapter = new CompanyBankAdapter(response.body().getData(),getApplicationContext());
                    binding.setBankAdapter(companyBankAdapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // A network failure changes nothing on screen, and no loader is shown for this
            // request.
            @Override
            public void onFailure(Call<CompanyBankModel> call, Throwable t) {
            }
        });
    }
}
