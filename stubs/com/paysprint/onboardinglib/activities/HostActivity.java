package com.paysprint.onboardinglib.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the PaySprint onboarding SDK screen. The partner's KYC service is not on this
 * host, so the screen checks the merchant details it is given and answers at once (RESULT_OK):
 * status=true, response=1, message="Account is activated" when every required extra is present;
 * otherwise status=false, response=0 and a message naming the first missing or invalid extra.
 */
public class HostActivity extends Activity {

    private static final String[] REQUIRED = {"pId", "pApiKey", "mCode", "mobile", "lat", "lng"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String problem = check(getIntent());
        Intent result = new Intent();
        result.putExtra("status", problem == null);
        result.putExtra("response", problem == null ? 1 : 0);
        result.putExtra("message", problem == null ? "Account is activated" : problem);
        setResult(RESULT_OK, result);
        finish();
    }

    /** The reason the details are refused, or null when they are complete. */
    private static String check(Intent intent) {
        for (String key : REQUIRED) {
            String value = intent.getStringExtra(key);
            // The app builds these with "" + value, so a null field arrives as the text "null".
            if (value == null || value.trim().isEmpty() || value.equals("null")) {
                return "Missing " + key;
            }
        }
        if (!intent.getStringExtra("mobile").trim().matches("\\d{10}")) {
            return "Invalid mobile";
        }
        try {
            Double.parseDouble(intent.getStringExtra("lat"));
            Double.parseDouble(intent.getStringExtra("lng"));
        } catch (NumberFormatException e) {
            return "Invalid location";
        }
        return null;
    }
}
