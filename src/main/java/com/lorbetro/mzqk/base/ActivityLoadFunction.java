package com.lorbetro.mzqk.base;

import b.a.f_2;
import b.a.g_2;

/**
 * Hands this function's activity on to LoadingShowConsumer inside the chain.
 */
class ActivityLoadFunction implements b.a.d.e_2<f_2, g_2>{
	final BaseActivity activity;

	ActivityLoadFunction(BaseActivity activity) {
		this.activity = activity;
	}
	@Override
	public g_2 a(f_2 upstream) {
		return  upstream.a(1L).b(b.a.g.a_2.a()).a(new LoadingShowConsumer(this)).a(b.a.a.b.a_2.a());
	}
}
