/*
 * Click listener for the share dialog's guide image: it hides the image, then dismisses the
 * dialog.
 */
package cn.eltelio.sharelib.view;

import android.view.View;

class GuideCloseListener implements View.OnClickListener {

	final ShareDialog dialog;
	
	GuideCloseListener(ShareDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
    public void onClick(View view) {
	    dialog.guideImage.setVisibility(View.GONE);
	    dialog.dismiss();
    }

}
