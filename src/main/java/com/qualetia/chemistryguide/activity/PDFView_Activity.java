package com.qualetia.chemistryguide.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows an objectives or mind-map document. Its own screen is not part of this code: it opens empty.
 */
public class PDFView_Activity extends AppCompatActivity {
}
