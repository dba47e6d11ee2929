/*
 * Click listener that opens a web page on its ShareListLayout, using the rule title and share
 * content current at click time.
 */
package cn.eltelio.sharelib.view;

import android.view.View;

class ControllerClickListener implements View.OnClickListener {

	final ShareListLayout controller;
	
	ControllerClickListener(ShareListLayout controller) {
		this.controller = controller;
	}
	
	@Override
	public void onClick(View v) {
		controller.openWebPage(controller.getRuleTitle(), controller.getShareContent());
	}
}
