/*
 * Declares one handler that takes a DialogInterface and an int id.
 */
package com.qualetia.chemistryguide.Interface;

import android.content.DialogInterface;

public interface AlertNeutral {

    void NeutralMathod(DialogInterface dialog, int id);

}
