package com.pelnevio.krecharge.aeps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.pelnevio.krecharge.AppTestBase;
import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.activity.RecieptActivity;
import com.pelnevio.krecharge.activity.banking_services.AEPSActivity;
import com.pelnevio.krecharge.util.CommonDB;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The AEPS screens' outside world: the fingerprint reader (a USB device), its RD service app
 * (the capture's activity result with PID XML) and the PaySprint screens (their stand-ins).
 */
abstract class AepsTestBase extends AppTestBase {
    static final String AADHAAR = "999941057058";
    static final String CUSTOMER = "9812345670";

    /** Plugs in a reader whose USB manufacturer name is maker, with permission granted. */
    void attachReader(String maker) {
        UsbDevice device = new UsbDevice.Builder("/dev/bus/usb/001/002", 0x2C0F, 0x1005, 0, 0, 0, maker,
                "MFS100", "1.0", new UsbConfiguration[0], "2451234", false, false, false, false, false).build(new IUsbSerialReader.Default());
        shadowOf(context().getSystemService(UsbManager.class)).addOrUpdateUsbDevice(device, true);
    }

    /** PID XML as the RD service app returns after a good capture, made for this run. */
    static String pid() {
        long run = System.nanoTime();
        return "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><PidData>"
                + "<Resp errCode=\"0\" errInfo=\"Capture Success\" fCount=\"1\" fType=\"2\" iCount=\"0\" iType=\"\""
                + " pCount=\"0\" pType=\"\" nmPoints=\"41\" qScore=\"78\"/>"
                + "<DeviceInfo dpId=\"MANTRA.MSIPL\" rdsId=\"MANTRA.AND.001\" rdsVer=\"1.0.8\" dc=\"dc-" + run
                + "\" mi=\"MFS100\" mc=\"mc-" + run + "\"><additional_info><Param name=\"srno\" value=\"2451234\"/>"
                + "<Param name=\"sysid\" value=\"sys-" + run + "\"/></additional_info></DeviceInfo>"
                + "<Skey ci=\"20281231\">skey-" + run + "</Skey><Hmac>hmac-" + run + "</Hmac>"
                + "<Data type=\"X\">pid-" + run + "</Data></PidData>";
    }

    /** Opens AEPSActivity in the given bank mode and waits for its agent status and bank list. */
    AEPSActivity openAeps(String mode) {
        CommonDB db = new CommonDB(context());
        db.putString("SELECT_BANK_MODE", mode);
        db.putString("AEPS_TYPE", "AEPS");
        AEPSActivity aeps = Robolectric.buildActivity(AEPSActivity.class).setup().get();
        Spinner banks = aeps.findViewById(R.id.state_spinner);
        waitUntil(() -> banks.getAdapter() != null && banks.getAdapter().getCount() > 0
                && (visible(aeps, R.id.aepsView) || visible(aeps, R.id.aepsRegView)));
        // Drops the location permission request the screen makes on start.
        while (shadowOf(aeps).getNextStartedActivityForResult() != null) {
            nextStarted();
        }
        return aeps;
    }

    static boolean visible(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Answers the capture the app started with the RD service app's PID_DATA. */
    void capture(Activity activity) {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        waitUntil(() -> (started[0] = shadow.getNextStartedActivityForResult()) != null);
        nextStarted();
        Intent request = started[0].intent;
        assertEquals("in.gov.uidai.rdservice.fp.CAPTURE", request.getAction());
        assertEquals("com.mantra.rdservice", request.getComponent().getPackageName());
        assertNotNull(request.getStringExtra("PID_OPTIONS"));
        shadow.receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("PID_DATA", pid()));
    }

    /** Registers the agent if needed, then the daily authentication: each with a scan. */
    void signIn(AEPSActivity aeps) {
        if (visible(aeps, R.id.btn_registration)) {
            aeps.findViewById(R.id.btn_registration).performClick();
            capture(aeps);
            waitUntil(() -> visible(aeps, R.id.btn_authorization));
        }
        aeps.findViewById(R.id.btn_authorization).performClick();
        capture(aeps);
        waitUntil(() -> visible(aeps, R.id.aepsView));
    }

    /** Logs the retailer in with a Mantra reader, opens the screen in this mode, signs the agent in and fills the customer's form. */
    AEPSActivity signedIn(String mode, String amount, String bank) {
        loginAs(RETAILER);
        attachReader("MANTRA");
        AEPSActivity aeps = openAeps(mode);
        signIn(aeps);
        fill(aeps, CUSTOMER, AADHAAR, amount, bank);
        return aeps;
    }

    /** Types the customer's details as the agent would and picks the bank by name. */
    static void fill(AEPSActivity aeps, String mobile, String aadhaar, String amount, String bank) {
        ((EditText) aeps.findViewById(R.id.et_mobile)).setText(mobile);
        ((EditText) aeps.findViewById(R.id.et_aadhaar)).setText(aadhaar);
        ((EditText) aeps.findViewById(R.id.et_amount)).setText(amount);
        Spinner banks = aeps.findViewById(R.id.state_spinner);
        for (int i = 0; i < banks.getCount(); i++) {
            if (banks.getItemAtPosition(i).equals(bank)) {
                banks.setSelection(i);
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Presses Continue on the scan prompt, after checking whose finger it asks for. */
    void continueScan(String title) {
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && title.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The success dialog's OK opens the receipt; waits until it shows the transaction. */
    RecieptActivity receipt() {
        assertEquals("Transaction successful", sweetText());
        confirmSweet();
        RecieptActivity receipt = open(RecieptActivity.class);
        TextView status = receipt.findViewById(R.id.txt_status);
        waitUntil(() -> status.getText().length() > 0);
        return receipt;
    }

    /**
     * The PaySprint screen the app starts for a result: starts the stand-in with the app's intent
     * and hands its answer back to the app. Returns the stand-in.
     */
    Activity answerFromHost(Activity app, Class<? extends Activity> hostClass) {
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // Other requests (the AEPS screen's location permission) are passed over.
        waitUntil(() -> (started[0] = shadowOf(app).getNextStartedActivityForResult()) != null
                && started[0].intent.getComponent() != null
                && hostClass.getName().equals(started[0].intent.getComponent().getClassName()));
        nextStarted();
        Activity host = Robolectric.buildActivity(hostClass, started[0].intent).setup().get();
        shadowOf(app).receiveResult(started[0].intent, shadowOf(host).getResultCode(), shadowOf(host).getResultIntent());
        return host;
    }

    /** The onboarding stand-in answers the home screen's partner onboarding. */
    Activity onboard(Activity main) {
        return answerFromHost(main, com.paysprint.onboardinglib.activities.HostActivity.class);
    }

}
