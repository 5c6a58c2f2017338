package com.ellemex.adsdk.model;

/**
 * Stand-in for the ad wall's offer, holding the score it rewards.
 */
public class AppItem {
	public int score;
}
