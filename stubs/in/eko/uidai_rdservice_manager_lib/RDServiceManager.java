package in.eko.uidai_rdservice_manager_lib;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the eko UIDAI RD service manager. captureRdService asks the given RD service app
 * (a fingerprint driver) for a capture with the UIDAI CAPTURE intent and PID_OPTIONS extra; when
 * no such app is installed, as on this host, the events get onRDServiceCaptureFailed.
 */
public class RDServiceManager {

    static final int CAPTURE_REQUEST_CODE = 8001;

    private final Activity activity;
    private final RDServiceEvents events;

    private RDServiceManager(Activity activity, RDServiceEvents events) {
        this.activity = activity;
        this.events = events;
    }

    public void captureRdService(String rdServicePackage, String pidOptions) {
        Intent capture = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
        capture.setPackage(rdServicePackage);
        capture.putExtra("PID_OPTIONS", pidOptions);
        if (capture.resolveActivity(activity.getPackageManager()) == null) {
            events.onRDServiceCaptureFailed(Activity.RESULT_CANCELED, null, rdServicePackage);
            return;
        }
        activity.startActivityForResult(capture, CAPTURE_REQUEST_CODE);
    }

    public static class Builder {
        private final Activity activity;
        private final RDServiceEvents events;

        /** The activity receives the driver's results and the events. */
        public <T extends Activity & RDServiceEvents> Builder(T activity) {
            this.activity = activity;
            this.events = activity;
        }

        public RDServiceManager create() {
            return new RDServiceManager(activity, events);
        }
    }
}
