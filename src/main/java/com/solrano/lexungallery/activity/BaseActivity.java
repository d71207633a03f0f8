package com.solrano.lexungallery.activity;

import android.app.Activity;

/**
 * Base of the gallery's screens.
 */
public class BaseActivity extends Activity {
}
