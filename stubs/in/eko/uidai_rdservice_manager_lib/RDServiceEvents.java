/*
 * Implementers must override all five callbacks; none has defaults.
 */
package in.eko.uidai_rdservice_manager_lib;

import android.content.Intent;

/** Stand-in for the eko RD service manager's callbacks to the app. */
public interface RDServiceEvents {
    void onRDServiceDriverDiscovery(String rdServiceInfo, String rdServicePackage, Boolean isWhitelisted);

    void onRDServiceCaptureResponse(String pidData, String rdServicePackage);

    void onRDServiceDriverNotFound();

    void onRDServiceDriverDiscoveryFailed(int resultCode, Intent data, String rdServicePackage, String reason);

    void onRDServiceCaptureFailed(int resultCode, Intent data, String rdServicePackage);
}
