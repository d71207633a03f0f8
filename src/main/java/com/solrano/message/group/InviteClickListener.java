/*
 * On click, disables the host's cleanRecordView and starts a CleanMessagesRunnable, given this
 * listener, on a new background thread.
 */
package com.solrano.message.group;

import android.view.View;

    class InviteClickListener implements View.OnClickListener
    {
    	final GroupCardHostAct host;
        InviteClickListener(GroupCardHostAct host){this.host=host;}
		@Override
        public void onClick(View v)
        {
            host.cleanRecordView.setEnabled(false);
            new Thread(new CleanMessagesRunnable(this)).start();
        }
    }
