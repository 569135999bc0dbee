package com.qualetia.chemistryguide.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Runs a mock test on a chapter. Its own screen is not part of this code: it opens empty.
 */
public class MockTestActivity extends AppCompatActivity {
}
