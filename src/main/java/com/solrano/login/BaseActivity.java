package com.solrano.login;

import android.app.Activity;

/**
 * Base of the login screens.
 */
public class BaseActivity extends Activity {
}
