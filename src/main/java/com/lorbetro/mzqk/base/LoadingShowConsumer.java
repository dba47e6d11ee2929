/*
 * Warns with a toast when no network is available; otherwise it shows the shared loading dialog if
 * the activity asks for one and the dialog is not already up.
 */
package com.lorbetro.mzqk.base;

import com.lorbetro.mzqk.net.NetworkUtil;
import com.lorbetro.mzqk.uctils.ToastUtils;

class LoadingShowConsumer implements io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable>{
	final LoadingTransformer transformer;

	LoadingShowConsumer(LoadingTransformer transformer) {
		this.transformer = transformer;
	}
	@Override
	public void accept(io.reactivex.disposables.Disposable disposable) {
		if(!NetworkUtil.isNetworkAvailable(transformer.activity)){
			ToastUtils.show("网络连接异常，请检查网络");
		}else if(transformer.activity.showLoadingDialog && BaseActivity.loadingDialog != null && !BaseActivity.loadingDialog.isShowing()){
			// Any exception from show is caught and ignored, so accept itself does not throw.
			try{
			    BaseActivity.loadingDialog.show();
			}catch (Exception e){

			}
		}
	}
}
