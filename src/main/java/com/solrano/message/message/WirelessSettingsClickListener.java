/*
 * Opens the system wireless settings screen on tap. Exceptions from startActivity, such as no
 * activity handling the settings action, are caught and printed.
 */
package com.solrano.message.message;

import android.content.Intent;
import android.view.View;

class WirelessSettingsClickListener implements View.OnClickListener {
    final MessageConversationList activity;

    WirelessSettingsClickListener(MessageConversationList activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            Intent intent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
