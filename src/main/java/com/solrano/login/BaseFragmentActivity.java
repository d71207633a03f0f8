package com.solrano.login;

import android.support.v4.app.FragmentActivity;

/**
 * Base of the login screens that show fragments.
 */
public class BaseFragmentActivity extends FragmentActivity {
}
