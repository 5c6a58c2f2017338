/*
 * Each getInstance makes a new object; type is ignored.
 */
package com.ellemex.adsdk.view;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Stand-in for the ad wall's dialogs: a plain AlertDialog.
 */
public class TipCenter {
	private Context context;

	private TipCenter(Context context) {
		this.context = context;
	}

	public static TipCenter getInstance(Context context) {
		return new TipCenter(context);
	}

	public void showAlertDialogWithOneBtn(String title, String message, String button, int type) {
		new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton(button, null).show();
	}
}
