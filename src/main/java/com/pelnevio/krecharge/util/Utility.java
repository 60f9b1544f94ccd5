package com.pelnevio.krecharge.util;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.activity.LoginActivity;
import com.pelnevio.krecharge.activity.MainActivity;
import com.pelnevio.krecharge.activity.RecieptActivity;
import com.pelnevio.krecharge.interfaces.BankInterface;
import com.pelnevio.krecharge.interfaces.DialogDismissInterface;
import com.pelnevio.krecharge.interfaces.PinCheckInterface;
import com.pelnevio.krecharge.interfaces.StatusInterface;
import com.pelnevio.krecharge.models.ChargesModel;
import com.pelnevio.krecharge.models.login_model.LoginUser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Shared helpers: the stored session, navigation to home and receipt, the common dialogs,
 * input checks and a few data helpers.
 */
public class Utility {

    private static final Pattern EMAIL_PATTERN =
            Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    private static final Pattern PHONE_PATTERN = Pattern.compile("^[0-9]{10}$");

    // ---- Session ----

    /** The logged-in user stored under Constants.userResponse, or null when there is none. */
    public static LoginUser getLoginUser(Context context) {
        String json = new CommonDB(context).getString(Constants.userResponse);
        if (json.isEmpty()) {
            return null;
        }
        try {
            return new Gson().fromJson(json, LoginUser.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void updateUserData(Context context, LoginUser loginUser) {
        new CommonDB(context).putString(Constants.userResponse, new Gson().toJson(loginUser));
    }

    /** Forgets the stored user and the resume screen, then opens login on a fresh task. */
    public static void userLogout(Context context) {
        CommonDB commonDB = new CommonDB(context);
        commonDB.putString(Constants.userResponse, "");
        commonDB.putString(Constants.db_open_activity, "");
        context.startActivity(new Intent(context, LoginActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    // ---- Navigation ----

    public static void gotoHome(Context context) {
        context.startActivity(new Intent(context, MainActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /** Opens the receipt of a just-made transaction; its Back then goes home ("back_trace"). */
    public static void gotoReciept(Context context, String txnId) {
        context.startActivity(new Intent(context, RecieptActivity.class)
                .putExtra("TXN_ID", txnId)
                .putExtra("back_trace", "gotoReciept")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void animationChangeActivity(Activity activity) {
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    // ---- Dialogs ----

    /**
     * Result dialog. type is "SUCCESS", "FAILED" or "PENDING"; the callback runs when the user
     * confirms. The dialog cannot be cancelled, so the callback always runs.
     */
    public static void showAnimatedDialog(String type, Activity activity, String msg, DialogDismissInterface dialogDismissInterface) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        int alertType;
        String title;
        if ("SUCCESS".equalsIgnoreCase(type)) {
            alertType = SweetAlertDialog.SUCCESS_TYPE;
            title = "Success";
        } else if ("FAILED".equalsIgnoreCase(type)) {
            alertType = SweetAlertDialog.ERROR_TYPE;
            title = "Failed";
        } else if ("PENDING".equalsIgnoreCase(type)) {
            alertType = SweetAlertDialog.WARNING_TYPE;
            title = "Pending";
        } else {
            alertType = SweetAlertDialog.NORMAL_TYPE;
            title = "" + type;
        }
        SweetAlertDialog dialog = new SweetAlertDialog(activity, alertType)
                .setTitleText(title)
                .setContentText(msg)
                .setConfirmText("OK")
                .setConfirmClickListener(sweetAlertDialog -> {
                    sweetAlertDialog.dismiss();
                    if (dialogDismissInterface != null) {
                        dialogDismissInterface.onDialogDismiss();
                    }
                });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * SweetAlertDialog of the given type (SweetAlertDialog.NORMAL_TYPE 0, ERROR_TYPE 1,
     * SUCCESS_TYPE 2, WARNING_TYPE 3). The listener runs on OK and must dismiss the dialog.
     * WARNING_TYPE is used for questions, so it also gets a Cancel button.
     */
    public static void commonSweetDialog(int type, String title, String msg, Activity activity, SweetAlertDialog.OnSweetClickListener listener) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        SweetAlertDialog dialog = new SweetAlertDialog(activity, type)
                .setTitleText(title)
                .setContentText(msg)
                .setConfirmText("OK")
                .setConfirmClickListener(listener);
        if (type == SweetAlertDialog.WARNING_TYPE) {
            dialog.setCancelText("Cancel")
                    .setCancelClickListener(SweetAlertDialog::dismissWithAnimation)
                    .showCancelButton(true);
        }
        dialog.show();
    }

    /** Camera/gallery chooser: "Camera" runs camera, "Gallery" runs gallery. */
    public static void takeImageSweetDialog(Activity activity, SweetAlertDialog.OnSweetClickListener camera, SweetAlertDialog.OnSweetClickListener gallery) {
        new SweetAlertDialog(activity, SweetAlertDialog.NORMAL_TYPE)
                .setTitleText("Select Image")
                .setContentText("Take a photo or choose one from the gallery")
                .setConfirmText("Camera")
                .setConfirmClickListener(camera)
                .setCancelText("Gallery")
                .setCancelClickListener(gallery)
                .showCancelButton(true)
                .show();
    }

    /**
     * Asks for the 6-digit transaction PIN. The callback gets the PIN and the dialog, which it
     * dismisses itself.
     */
    public static void enterPinDialog(Activity activity, PinCheckInterface pinCheckInterface) {
        Dialog dialog = newDialog(activity, R.layout.util_pin_dialog);
        EditText etPin = dialog.findViewById(R.id.et_pin);
        dialog.findViewById(R.id.btn_pin_submit).setOnClickListener(v -> {
            String pin = etPin.getText().toString().trim();
            if (!pin.matches("[0-9]{6}")) {
                Toast.makeText(activity, "Please enter valid 6 digit PIN", Toast.LENGTH_SHORT).show();
                return;
            }
            pinCheckInterface.onSubmitClicked(pin, dialog);
        });
        dialog.show();
    }

    /** Shows product, amount and charge of a transaction; Confirm runs the callback. */
    public static void showChargesDialog(Activity activity, ChargesModel chargesModel, StatusInterface statusInterface) {
        Dialog dialog = newDialog(activity, R.layout.util_charges_dialog);
        String rupees = activity.getString(R.string.rupees) + " ";
        ((TextView) dialog.findViewById(R.id.txt_charges_product)).setText("" + chargesModel.getProduct());
        ((TextView) dialog.findViewById(R.id.txt_charges_amount)).setText(rupees + chargesModel.getAmount());
        ((TextView) dialog.findViewById(R.id.txt_charges_charge)).setText(rupees + String.format(Locale.ENGLISH, "%.2f", chargesModel.getCharge_amt()));
        dialog.findViewById(R.id.btn_charges_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.btn_charges_confirm).setOnClickListener(v -> {
            dialog.dismiss();
            statusInterface.onSucess();
        });
        dialog.show();
    }

    /** Chooser of the AEPS bank modes ("ICICI", "FINO"); the chosen name goes to the callback. */
    public static void selectBankMode(Activity activity, BankInterface bankInterface) {
        Dialog dialog = newDialog(activity, R.layout.util_bank_mode_dialog);
        dialog.findViewById(R.id.btn_mode_icici).setOnClickListener(v -> {
            dialog.dismiss();
            bankInterface.onBankSelect("ICICI");
        });
        dialog.findViewById(R.id.btn_mode_fino).setOnClickListener(v -> {
            dialog.dismiss();
            bankInterface.onBankSelect("FINO");
        });
        dialog.show();
    }

    private static Dialog newDialog(Activity activity, int layout) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    // ---- Checks ----

    public static boolean isNetworkConnectedMainThred(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isEmailValid(String email) {
        return email != null && EMAIL_PATTERN.matcher(email).matches();
    }

    public static boolean isValidPhone(String phone) {
        return phone != null && PHONE_PATTERN.matcher(phone).matches();
    }

    public static boolean checkLocationPermisiion(Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Runtime permissions needed to take or pick a document image. Storage permissions are only
     * asked where they still exist for this app (READ below Android 13, WRITE below Android 10).
     */
    public static String[] permissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.CAMERA};
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        }
        return new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    // ---- Data helpers ----

    /**
     * Writes a base64 image (optionally a "data:image/...;base64," URL) to a cache file and
     * returns its Uri, or null when the text cannot be decoded.
     */
    public static Uri decodeImage(String base64, Context context) {
        if (base64 == null || base64.isEmpty()) {
            return null;
        }
        String data = base64.contains(",") ? base64.substring(base64.indexOf(',') + 1) : base64;
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            // The name follows the content, so ImageView reloads when the picture changes.
            File file = new File(context.getCacheDir(), "img_" + Integer.toHexString(data.hashCode()) + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
            }
            return Uri.fromFile(file);
        } catch (IllegalArgumentException | IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Month labels indexed by Calendar's zero-based month. */
    public static List<String> getMonthList() {
        return new ArrayList<>(Arrays.asList("Jan", "Feb", "Mar", "Apr", "May", "Jun",
                "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"));
    }

    public static String getTodaydateWithFormat(String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date());
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
