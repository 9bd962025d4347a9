/*
 * Consent-form listener that shows MainActivity's consentForm once the form has loaded; the field
 * must already hold the form by then.
 */
package com.lantefen.i3dadi;

import com.google.ads.consent.ConsentFormListener;

/**
 * Shows the main screen's consent form once it has loaded.
 */
public final class ConsentListener extends ConsentFormListener {
    public final MainActivity activity;
    public final int kind;

    public ConsentListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onConsentFormLoaded() {
        activity.consentForm.show();
    }
}
