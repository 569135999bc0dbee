// Stand-in for the banner-ad service, which is not rebuilt: it shows no ad and keeps the banner
// slot out of sight.
package com.qualetia.chemistryguide.Class;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

public class AdsUtils {

    public static void showGoogleBannerAd(Activity activity, LinearLayout llads, WindowManager windowManager) {
        llads.setVisibility(View.GONE);
    }
}
