// Stand-in for Google's User Messaging Platform consent form: a plain dialog whose button records
// consent as OBTAINED and then calls the dismissed listener.
package com.google.android.ump;

import android.app.Activity;
import android.app.AlertDialog;

public class ConsentForm {
    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }

    private final ConsentInformation consentInformation;

    ConsentForm(ConsentInformation consentInformation) {
        this.consentInformation = consentInformation;
    }

    public void show(Activity activity, OnConsentFormDismissedListener onDismissed) {
        new AlertDialog.Builder(activity)
                .setMessage("This app shows ads. Do you consent to the use of your data for them?")
                .setCancelable(false)
                .setPositiveButton("Consent", (dialog, which) -> {
                    // Always records OBTAINED. The real form records what the user chose.
                    consentInformation.setConsentStatus(ConsentInformation.ConsentStatus.OBTAINED);
                    onDismissed.onConsentFormDismissed(null);
                })
                .show();
    }
}
