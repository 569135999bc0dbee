package com.qualetia.chemistryguide.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Solves a chapter's MCQs. Its own screen is not part of this code: it opens empty.
 */
public class McqActivity extends AppCompatActivity {
}
