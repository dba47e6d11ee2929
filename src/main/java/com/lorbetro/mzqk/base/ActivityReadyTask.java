/*
 * Runs the activity's view setup and then its data setup, so initData starts only after initView
 * returns.
 */
package com.lorbetro.mzqk.base;

class ActivityReadyTask implements Runnable {
	final BaseActivity activity;

	ActivityReadyTask(BaseActivity activity) {
		this.activity = activity;
	}

	public void run(){
		activity.initView();
		activity.initData();
	}

}
