// Stand-in for the interstitial-ad service, which is not rebuilt: it shows no ad and goes on to
// the guarded screen at once.
package com.qualetia.chemistryguide.application;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

public class AppManage {
    private static AppManage instance;

    public static AppManage getInstance(Context context) {
        if (instance == null) {
            instance = new AppManage();
        }
        return instance;
    }

    public void loadAdmobInterstitial(String show, AppCompatActivity activity, MyCallback callback) {
        callback.callbackCall();
    }
}
