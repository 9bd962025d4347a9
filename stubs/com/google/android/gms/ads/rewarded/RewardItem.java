// Stand-in for the ad service's reward.
package com.google.android.gms.ads.rewarded;

public class RewardItem {

	private final int amount;
	private final String type;

	public RewardItem(int amount, String type) {
		this.amount = amount;
		this.type = type;
	}

	public int getAmount() {
		return amount;
	}

	public String getType() {
		return type;
	}
}
