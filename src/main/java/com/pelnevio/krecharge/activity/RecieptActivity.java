/*
 * Shows the receipt for one transaction, whose id comes from the TXN_ID intent extra, and lets the
 * user share it as an image. onCreate binds the views, starts the asynchronous receipt request,
 * then wires the share and back buttons. The response callback stores the ReceiptModel in
 * transactionData and fills the common fields through setData. For AEPS transactions it then
 * parses the embedded apiResponse JSON into a balance and mini-statement rows, using one of two
 * model shapes chosen by getIsfino. Sharing draws content_view into a bitmap, inserts it into
 * MediaStore and opens a chooser; if that throws, a root-view screenshot is tried once storage
 * write permission is granted.
 */
package com.pelnevio.krecharge.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.adapters.MiniStatementAdapter;
import com.pelnevio.krecharge.adapters.TxnItemAdapter;
import com.pelnevio.krecharge.base.BaseActivity;
import com.pelnevio.krecharge.models.aeps_bal_enquery.AEPSBalanceModel;
import com.pelnevio.krecharge.models.aeps_bal_enquery.MiniStatement;
import com.pelnevio.krecharge.models.login_model.LoginUser;
import com.pelnevio.krecharge.models.reciept_model.Ministatement;
import com.pelnevio.krecharge.models.reciept_model.PaysAEPSModel;
import com.pelnevio.krecharge.models.reciept_model.ReceiptModel;
import com.pelnevio.krecharge.retrofit.RetrofitClient;
import com.pelnevio.krecharge.util.GlobalLoader;
import com.pelnevio.krecharge.util.Utility;
import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecieptActivity extends BaseActivity {

    /**
     * Views filled from transactionData by setData, and by the AEPS methods for the AEPS-only
     * fields.
     */
    TextView txt_status, txt_date, txt_product, txt_amount, txt_ref_number, txt_transaction_id,
            txt_name, txt_to_name, txt_transaction_type, req_amount, txt_surcharge, txt_payer, txt_payee, txt_note,
            txt_aadhaar, aeps_bank, txt_avl_bal, txt_gstin, txt_company, txt_name_title;
    RecyclerView rv_items, rv_statements;
    LoginUser loginModel;
    GlobalLoader globalLoader;
    ReceiptModel transactionData;
    LinearLayout content_view;
    AEPSBalanceModel aepsBalanceModel;
    TableLayout tl_txn;
    /**
     * Mini-statement rows that finoAEPS or instantAEPS append to before handing the list to a new
     * MiniStatementAdapter.
     */
    List<MiniStatement> list = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reciept);
        loginModel = Utility.getLoginUser(getApplicationContext());
        globalLoader = new GlobalLoader(RecieptActivity.this);
        initViews();
        // The request is asynchronous, so the click listeners below are set before any receipt
        // data has arrived.
        getTransactionDetail();
        manageClickListener();
    }

    @Override
    public void onBackPressed() {
        // Any non-null back_trace extra, even an empty one, sends back to home through
        // Utility.gotoHome instead of the previous screen.
        if (getIntent().getStringExtra("back_trace") == null) {
            super.onBackPressed();
        } else {
            Utility.gotoHome(getApplicationContext());
        }
    }

    private void manageClickListener() {
        findViewById(R.id.share).setOnClickListener(v -> shareInvoice());
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
    }

    private void initViews() {
        txt_payee = findViewById(R.id.txt_payee);
        txt_payer = findViewById(R.id.txt_payer);
        txt_surcharge = findViewById(R.id.txt_surcharge);
        req_amount = findViewById(R.id.req_amount);
        txt_note = findViewById(R.id.txt_note);
        tl_txn = findViewById(R.id.tl_txn);
        txt_aadhaar = findViewById(R.id.txt_aadhaar);
        aeps_bank = findViewById(R.id.aeps_bank);
        txt_avl_bal = findViewById(R.id.txt_avl_bal);
        txt_gstin = findViewById(R.id.txt_gstin);
        txt_company = findViewById(R.id.txt_company);
        rv_statements = findViewById(R.id.rv_statements);
        rv_statements.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        content_view = findViewById(R.id.content_view);
        txt_status = findViewById(R.id.txt_status);
        txt_date = findViewById(R.id.txt_date);
        txt_product = findViewById(R.id.txt_product);
        txt_amount = findViewById(R.id.txt_amount);
        txt_ref_number = findViewById(R.id.txt_ref_number);
        txt_transaction_id = findViewById(R.id.txt_transaction_id);
        txt_name = findViewById(R.id.txt_name);
        txt_to_name = findViewById(R.id.txt_to_name);
        txt_transaction_type = findViewById(R.id.txt_transaction_type);
        rv_items = findViewById(R.id.rv_items);
        rv_items.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    }

    void getTransactionDetail() {
        globalLoader.showLoader();
        Map<String, String> map = new HashMap<>();
        map.put("Token", "" + loginModel.getData().getToken());
        map.put("DeviceId", "" + loginModel.getData().getDeviceId());
        // String concatenation turns a missing TXN_ID extra into the text "null", which is then
        // sent as the id.
        map.put("TransactionId", "" + getIntent().getStringExtra("TXN_ID"));
        Log.w("getTransactionDetail", "TransactionId>>>>" + map.get("TransactionId"));
        RetrofitClient.getRetrofitInstance().recipt(map).enqueue(new Callback<ReceiptModel>() {
            @Override
            public void onResponse(@NotNull Call<ReceiptModel> call, @NotNull Response<ReceiptModel> response) {
                // The loader is dismissed before parsing, so it closes even when the body is null
                // or setData throws.
                globalLoader.dismissLoader();
                Log.w("getTransactionDetail", "onResponse" + new Gson().toJson(response.body()));
                // setData runs before the AEPS check, so an exception from a null body or a null
                // nested field prints a trace and skips the AEPS section; views already set keep
                // their text.
                try {
                    transactionData = response.body();
                    setData();
                    if (transactionData.getData().getTxnType().equalsIgnoreCase("AEPS")) {
                        mannageAepsResponse();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NotNull Call<ReceiptModel> call, @NotNull Throwable t) {
                globalLoader.dismissLoader();
                Log.w("getTransactionDetail", "onFailure" + new Gson().toJson(t));
            }
        });
    }

    private void setData() {
        // The account number is always the first line; bank name and IFSC are each added on a new
        // line only when non-empty, e.g. "1234" with bank "Axis" and empty IFSC gives
        // "1234\nAxis".
        String to = transactionData.getData().getAccount().getAccountNo();
        if (!transactionData.getData().getAccount().getBankName().equalsIgnoreCase("")) {
            to = to + "\n" + transactionData.getData().getAccount().getBankName();
        }
        if (!transactionData.getData().getAccount().getIfscCode().equalsIgnoreCase("")) {
            to = to + "\n" + transactionData.getData().getAccount().getIfscCode();
        }
        txt_to_name.setText(to);
        txt_name.setText(loginModel.getData().getName() + "\n" + loginModel.getData().getMobileNumber());
        txt_company.setText("" + transactionData.getData().getCompanyInfo().getCompanyName());
        txt_gstin.setText("" + transactionData.getData().getCompanyInfo().getGstnumber());
        txt_date.setText("" + transactionData.getData().getTxnDate());
        // Product reads as prefix then name in parentheses, e.g. "MOB ( Prepaid )".
        txt_product.setText(transactionData.getData().getProduct().getPrefix() + " ( " + transactionData.getData().getProduct().getName() + " )");
        req_amount.setText("\u20B9 " + transactionData.getData().getTReqAmount());
        txt_surcharge.setText("\u20B9 " + transactionData.getData().getTSucharge());
        txt_amount.setText("\u20B9 " + transactionData.getData().getTAmount());
        txt_status.setText("" + transactionData.getData().getRemark());
        txt_transaction_type.setText("" + transactionData.getData().getDmtMode());
        // With no transaction-info rows the table is hidden, but the adapter below is still
        // attached to the empty list.
        if (transactionData.getData().getTransactionInfo().size() == 0) {
            tl_txn.setVisibility(View.GONE);
        }
        TxnItemAdapter txnItemAdapter = new TxnItemAdapter(getApplicationContext(), transactionData.getData().getTransactionInfo());
        rv_items.setAdapter(txnItemAdapter);
        String payer = "";
        // Payer text is built only when a mobile number exists, so a name without a mobile number
        // leaves the field blank.
        if (!transactionData.getData().getPayer().getMobileNo().equalsIgnoreCase("")) {
            payer = transactionData.getData().getPayer().getName() + "\n" + transactionData.getData().getPayer().getMobileNo();
        }
        txt_payer.setText("" + payer);
        String payee = "";
        if (!transactionData.getData().getPayee().getMobileNo().equalsIgnoreCase("")) {
            payee = transactionData.getData().getPayee().getName() + "\n" + transactionData.getData().getPayee().getMobileNo();
        }
        txt_payee.setText("" + payee);
        // tbl_payer is hidden only when payer and payee are both blank or both "--"; if one side
        // has text the table stays.
        if (txt_payer.getText().toString().trim().equalsIgnoreCase("") && txt_payee.getText().toString().trim().equalsIgnoreCase("")) {
            findViewById(R.id.tbl_payer).setVisibility(View.GONE);
        }
        if (txt_payer.getText().toString().trim().equalsIgnoreCase("--") && txt_payee.getText().toString().trim().equalsIgnoreCase("--")) {
            findViewById(R.id.tbl_payer).setVisibility(View.GONE);
        }
        // The note is rendered as HTML, so tags in it become formatting rather than literal text.
        txt_note.setText(Html.fromHtml(transactionData.getData().getNote()));
    }

    private void mannageAepsResponse() {
        try {
            // For AEPS the account number is shown in the Aadhaar field and the bank name in the
            // AEPS bank field.
            aeps_bank.setText("" + transactionData.getData().getAccount().getBankName());
            txt_aadhaar.setText("" + transactionData.getData().getAccount().getAccountNo());
            // getIsfino decides which JSON shape apiResponse holds, PaysAEPSModel or
            // AEPSBalanceModel.
            if (transactionData.getData().getIsfino()) {
                finoAEPS();
            } else {
                instantAEPS();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void finoAEPS() {
        try {
            // apiResponse is a JSON string nested inside the receipt; a parse failure or a null
            // field below is caught and printed, leaving the AEPS section as it was.
            PaysAEPSModel paysAEPSModel = new Gson().fromJson("" + transactionData.getData().getApiResponse(), PaysAEPSModel.class);
            // A balance of "-" leaves txt_avl_bal at its layout text.
            if (!paysAEPSModel.getBalanceamount().equalsIgnoreCase("-")) {
                txt_avl_bal.setText(getString(R.string.rupees) + " " + paysAEPSModel.getBalanceamount());
            }
            // The AEPS section is shown even when there are no statement rows.
            findViewById(R.id.lin_aeps).setVisibility(View.VISIBLE);
            if (paysAEPSModel.getMinistatement().size() > 0) {
                findViewById(R.id.lin_aeps).setVisibility(View.VISIBLE);
                for (Ministatement ministatement : paysAEPSModel.getMinistatement()) {
                    // Each PaysAEPSModel row is copied into the shared MiniStatement type, with
                    // every field turned into a string.
                    list.add(new MiniStatement("" + ministatement.getDate(), "" + ministatement.getTxnType(), "" + ministatement.getAmount(), "" + ministatement.getNarration()));
                }
            }
            // The adapter is attached even with an empty list, so the list simply shows no rows.
            MiniStatementAdapter miniStatementAdapter = new MiniStatementAdapter(getApplicationContext(), list);
            rv_statements.setAdapter(miniStatementAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void instantAEPS() {
        try {
            // This response already uses the MiniStatement type, so its rows are appended to list
            // as they are.
            AEPSBalanceModel aepsBalanceModel = new Gson().fromJson(transactionData.getData().getApiResponse(), AEPSBalanceModel.class);
            if (!aepsBalanceModel.getData().getBalance().equalsIgnoreCase("-")) {
                txt_avl_bal.setText(getString(R.string.rupees) + " " + aepsBalanceModel.getData().getBalance());
            }
            findViewById(R.id.lin_aeps).setVisibility(View.VISIBLE);
            if (aepsBalanceModel.getData().getMiniStatement().size() > 0) {
                findViewById(R.id.lin_aeps).setVisibility(View.VISIBLE);
                list.addAll(aepsBalanceModel.getData().getMiniStatement());

            }
            MiniStatementAdapter miniStatementAdapter = new MiniStatementAdapter(getApplicationContext(), list);
            rv_statements.setAdapter(miniStatementAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * First try: draw content_view at its current size into a bitmap and share it as PNG; any
     * exception on this path falls through to the screenshot fallback.
     */
    void shareInvoice() {
        try {
            View v1 = getWindow().getDecorView().findViewById(R.id.content_view);
            Bitmap bitmap = loadBitmapFromView(v1);
            String bitmapPath = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "title_" + System.currentTimeMillis(), null);
            Uri bitmapUri = Uri.parse(bitmapPath);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/png");
            intent.putExtra(Intent.EXTRA_STREAM, bitmapUri);
            startActivity(Intent.createChooser(intent, "Share"));
        } catch (Exception e) {
            e.printStackTrace();
            try {
                // Without WRITE_EXTERNAL_STORAGE the fallback only requests it with code 11, and
                // this call shares nothing.
                if (checkPermision()) {
                    // getScreenShot captures the whole root view, not only content_view.
                    Bitmap b = getScreenShot(getWindow().getDecorView().findViewById(R.id.content_view));
                    String pathofBmp = MediaStore.Images.Media.insertImage(getContentResolver(), b, "title_" + System.currentTimeMillis(), null);
                    Uri bmpUri = Uri.parse(pathofBmp);
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                    shareIntent.setType("image/jpeg");
                    // Grants receivers read access to the image URI.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(shareIntent, "send"));
                } else {
                    String[] storagePermission = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    requestPermissions(storagePermission, 11);
                }
            } catch (Exception ee) {
                // Errors from the fallback path are shown to the user as a toast.
                Toast.makeText(getApplicationContext(), "" + ee.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Bitmap size matches the view's current width and height; a view with zero width or height
     * makes Bitmap.createBitmap throw, which shareInvoice catches.
     */
    public static Bitmap loadBitmapFromView(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        // Lays the view out at the origin so it draws from the top-left corner of the bitmap.
        v.layout(0, 0, v.getWidth(), v.getHeight());
        v.draw(c);
        return b;
    }

    private Boolean checkPermision() {
        return ContextCompat.checkSelfPermission(RecieptActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Takes a copy of the drawing cache before the cache is disabled, so the returned bitmap stays
     * valid after the cache is released.
     */
    public static Bitmap getScreenShot(View view) {
        View screenView = view.getRootView();
        screenView.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(screenView.getDrawingCache());
        screenView.setDrawingCacheEnabled(false);
        return bitmap;
    }
}
