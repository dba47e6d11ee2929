/*
 * Wraps a request so it runs on an io thread and delivers its results on the Android main thread.
 */
package com.lorbetro.mzqk.base;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Hands this transformer's activity on to LoadingShowConsumer inside the chain.
 */
class LoadingTransformer implements ObservableTransformer {
	final BaseActivity activity;

	LoadingTransformer(BaseActivity activity) {
		this.activity = activity;
	}
	@Override
	public ObservableSource apply(Observable upstream) {
		// retry sits above doOnSubscribe, so resubscribing after a first error does not run the
		// consumer again. The consumer runs on the thread that subscribes, not on io.
		return  upstream.retry(1L).subscribeOn(Schedulers.io()).doOnSubscribe(new LoadingShowConsumer(this)).observeOn(AndroidSchedulers.mainThread());
	}
}
