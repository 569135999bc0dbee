/*
 * Declares two handlers, each given a DialogInterface and an int id.
 */
package com.qualetia.chemistryguide.Interface;

import android.content.DialogInterface;

public interface AlertMagnatic {

    void PositiveMethod(DialogInterface dialog, int id);

    void NegativeMethod(DialogInterface dialog, int id);

}
