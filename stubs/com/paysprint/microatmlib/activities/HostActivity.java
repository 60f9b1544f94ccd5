package com.paysprint.microatmlib.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * Stand-in for the PaySprint micro-ATM SDK screen. No card reader is attached here, so the
 * screen checks the transaction it is given and answers at once (RESULT_OK) from those extras:
 * status=true, response=1, and "data:*" fields echoing the request (transAmount = amount,
 * transType = transactionType; a balance enquiry moves "0") with a newly generated bank RRN and
 * transaction id. Card and balance fields, which only a card would supply, are empty. A missing
 * or invalid extra answers status=false, response=0 and a message naming it.
 */
public class HostActivity extends Activity {

    private static final String[] REQUIRED = {"partnerId", "apiKey", "merchantCode", "mobileNumber",
            "transactionType", "amount", "referenceNumber", "latitude", "longitude"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        Intent result = new Intent();
        String problem = check(request);
        if (problem != null) {
            result.putExtra("status", false);
            result.putExtra("response", 0);
            result.putExtra("message", problem);
        } else {
            String type = request.getStringExtra("transactionType");
            boolean withdrawal = type.equals("CW");
            String amount = withdrawal ? request.getStringExtra("amount") : "0";
            result.putExtra("status", true);
            result.putExtra("response", 1);
            result.putExtra("message", withdrawal ? "Cash withdrawal successful" : "Balance enquiry successful");
            result.putExtra("data:response", "1");
            result.putExtra("data:transAmount", amount);
            result.putExtra("data:balAmount", "");
            result.putExtra("data:bankRrn", newRrn());
            result.putExtra("data:txnid", "TXN" + System.currentTimeMillis());
            result.putExtra("data:transType", type);
            result.putExtra("data:type", withdrawal ? "Cash Withdrawal" : "Balance Enquiry");
            result.putExtra("data:cardNumber", "");
            result.putExtra("data:cardType", "");
            result.putExtra("data:terminalId", "");
            result.putExtra("data:bankName", "");
        }
        setResult(RESULT_OK, result);
        finish();
    }

    /** The reason the transaction is refused, or null when it can go ahead. */
    private static String check(Intent intent) {
        for (String key : REQUIRED) {
            String value = intent.getStringExtra(key);
            // The app builds most extras with "" + value, so a null field arrives as "null".
            if (value == null || value.trim().isEmpty() || value.equals("null")) {
                return "Missing " + key;
            }
        }
        if (!intent.getStringExtra("mobileNumber").matches("\\d{10}")) {
            return "Invalid mobileNumber";
        }
        String type = intent.getStringExtra("transactionType");
        if (!type.equals("CW") && !type.equals("BE")) {
            return "Invalid transactionType " + type;
        }
        if (type.equals("CW")) {
            try {
                if (Double.parseDouble(intent.getStringExtra("amount")) <= 0) {
                    return "Invalid amount";
                }
            } catch (NumberFormatException e) {
                return "Invalid amount";
            }
        }
        return null;
    }

    /** A 12-digit retrieval reference number: last digit of the year, day of year, hour, 6 random digits. */
    private static String newRrn() {
        String prefix = new SimpleDateFormat("yDDDHH", Locale.US).format(new Date());
        prefix = prefix.substring(prefix.length() - 6);
        return prefix + String.format(Locale.US, "%06d", new Random().nextInt(1000000));
    }
}
