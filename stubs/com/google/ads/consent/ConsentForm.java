// Stand-in for the consent service's form: a dialog offering the chosen consent options.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ConsentForm {

	private final Context context;
	private final URL privacyUrl;
	private final ConsentFormListener listener;
	private final List<ConsentStatus> options;

	private ConsentForm(Builder builder) {
		context = builder.context;
		privacyUrl = builder.privacyUrl;
		listener = builder.listener;
		options = builder.options;
	}

	/** Loads the form. */
	public void load() {
		// Reports loaded at once, with no web form fetched and no load error possible.
		listener.onConsentFormLoaded();
	}

	public void show() {
		String[] labels = new String[options.size()];
		for (int n = 0; n < labels.length; n++) {
			labels[n] = options.get(n).name();
		}
		// No ad-free choice is offered, so closing always passes false for userPrefersAdFree.
		new AlertDialog.Builder(context)
				.setTitle(String.valueOf(privacyUrl))
				.setItems(labels, (dialog, which) -> listener.onConsentFormClosed(options.get(which), false))
				.show();
	}

	public static class Builder {

		private final Context context;
		private final URL privacyUrl;
		private ConsentFormListener listener;
		private final List<ConsentStatus> options = new ArrayList<>();

		public Builder(Context context, URL privacyUrl) {
			this.context = context;
			this.privacyUrl = privacyUrl;
		}

		public Builder withListener(ConsentFormListener listener) {
			this.listener = listener;
			return this;
		}

		/** Offers the personalized option. */
		public Builder withPersonalizedAdsOption() {
			options.add(ConsentStatus.PERSONALIZED);
			return this;
		}

		/** Offers the non-personalized option. */
		public Builder withNonPersonalizedAdsOption() {
			options.add(ConsentStatus.NON_PERSONALIZED);
			return this;
		}

		public ConsentForm build() {
			return new ConsentForm(this);
		}
	}
}
