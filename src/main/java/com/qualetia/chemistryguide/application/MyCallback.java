package com.qualetia.chemistryguide.application;

/**
 * Called once the interstitial step is over, to go on to the screen it guards.
 */
public interface MyCallback {

    void callbackCall();

}
