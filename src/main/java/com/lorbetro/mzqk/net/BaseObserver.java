/*
 * Base for every request observer here. Subclasses supply onHandleSuccess and may override
 * onHandleError, whose default shows a toast. Each terminal path dismisses the dialog first, so a
 * subclass callback runs after the dialog is gone.
 */
package com.lorbetro.mzqk.net;

import android.app.Activity;
import android.app.ProgressDialog;

import com.lorbetro.mzqk.uctils.ToastUtils;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Unwraps an answer of the app server: data goes to onHandleSuccess (a list one element at a
 * time), a failure to onHandleError. Dismisses the dialog it was given when the request ends.
 */
public abstract class BaseObserver<T> implements Observer<BaseEntity<T>> {
    protected final Activity context;
    private final ProgressDialog dialog;

    public BaseObserver(Activity context, ProgressDialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onNext(BaseEntity<T> entity) {
        dismiss();
        if (entity.getCode() != BaseEntity.SUCCESS) {
            onHandleError(entity.getCode(), entity.getMessage());
        } else if (entity.getData() instanceof List) {
            for (Object item : (List<?>) entity.getData()) {
                onHandleSuccess((T) item);
            }
        } else {
            onHandleSuccess(entity.getData());
        }
    }

    @Override
    public void onError(Throwable e) {
        dismiss();
        // HTTP failures keep their status code. Any other error, such as no connection, becomes -1
        // with a fixed network message.
        if (e instanceof HttpException) {
            onHandleError(((HttpException) e).code(), e.getMessage());
        } else {
            onHandleError(-1, "网络连接异常，请检查网络");
        }
    }

    @Override
    public void onComplete() {
        dismiss();
    }

    private void dismiss() {
        // The isShowing check makes repeat calls harmless, since both onNext and onComplete reach
        // here.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    protected abstract void onHandleSuccess(T t);

    public void onHandleError(int code, String msg) {
        ToastUtils.show(msg);
    }
}
