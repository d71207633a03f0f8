/*
 * Sends message 1 to the activity's handler, and SystemInforHandler answers it by re-enabling the
 * more button.
 */
package com.solrano.lxsystemmanager.deviceinfor;

class PopupDismissRunnable implements Runnable
{

    final PopupDismissListener popupListener;

    PopupDismissRunnable(PopupDismissListener popupListener)
    {

        this.popupListener = popupListener;
    }

    @Override
    public void run()
    {
        popupListener.activity.mHandler.sendEmptyMessage(0x1);
    }

}
