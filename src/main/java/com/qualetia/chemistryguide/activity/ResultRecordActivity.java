package com.qualetia.chemistryguide.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Lists the mock-test records. Its own screen is not part of this code: it opens empty.
 */
public class ResultRecordActivity extends AppCompatActivity {
}
