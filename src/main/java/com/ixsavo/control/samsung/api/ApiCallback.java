/*
 * Adapts an RxJava Subscriber to three callbacks: each emitted value goes to onSuccess, completion
 * calls onFinish, and errors become a text message for onFailure followed by onFinish. Subclasses
 * implement only those three.
 */
package com.ixsavo.control.samsung.api;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.ixsavo.control.samsung.model.ErrorModel;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public abstract class ApiCallback<Model> extends Subscriber<Model> {

  public abstract void onSuccess(Model model);

  public abstract void onFailure(String msg);

  public abstract void onFinish();

  @Override
  public void onError(Throwable e) {
    try {
      e.printStackTrace();
      if (e instanceof HttpException) {
        HttpException exception = (HttpException) e;
        int code = exception.code();
        String msg = exception.getMessage();
        Log.d("code=", String.valueOf(code));
        // 504, and 502 or 404, replace the exception message with fixed text, so those codes never
        // reach the 400 branch below.
        if (code == 504) {
          msg = "504";
        } else if (code == 502 || code == 404) {
          msg = "502，404";
        }
        ResponseBody body = exception.response().errorBody();
        Gson gson = new Gson();
        TypeAdapter<ErrorModel> adapter = gson.getAdapter(ErrorModel.class);

        try {
          ErrorModel error = adapter.fromJson(body.string());
          // Retrofit's message reads like "HTTP 400 Bad Request", so only a 400 reports the error
          // field parsed from the response body.
          if (msg.contains("400")) {
            onFailure(error.getError());
          } else {
            onFailure(msg);
          }
        } catch (IOException ex) {
          ex.printStackTrace();
          onFailure(msg);
        }
      } else {
        onFailure(e.getMessage());
      }
      onFinish();
    } catch (Exception ex) {
      onFailure(ex.getMessage());
      onFinish();
    }
  }

  @Override
  public void onNext(Model model) {
    onSuccess(model);
  }

  @Override
  public void onCompleted() {
    onFinish();
  }
}
