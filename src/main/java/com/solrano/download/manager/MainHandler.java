/*
 * Handles messages by the "typeid" int in their data bundle. Type 1 deletes the item with the
 * given "fileid" from the activity, and type 2 shows the downloaded list and refreshes the counts.
 * Any other type is ignored.
 */
package com.solrano.download.manager;

import android.os.Handler;
import android.os.Message;

/*package*/class MainHandler extends Handler {
        final DloadMainAct activity;

        MainHandler(DloadMainAct activity) {
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            // getData() returns an empty bundle when none was set, and getInt gives 0 for a
            // missing key, so such a message matches no branch.
            int typeId = msg.getData().getInt("typeid");

            if (typeId == 1) {
                final int fileId = msg.getData().getInt("fileid");
                // A missing "fileid" reads as 0, so only ids of 1 or more reach deleteItem.
                if (fileId >= 1) {
                    activity.deleteItem(fileId);
                }

            }
            else if (typeId == 2) {
                activity.showDownloadedList();
                activity.refreshCounts();
            }
        }

    }
