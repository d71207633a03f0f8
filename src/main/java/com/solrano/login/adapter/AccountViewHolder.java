/*
 * Caches a row's name TextView so recycled rows skip the view lookup.
 */
package com.solrano.login.adapter;

import android.widget.TextView;

class AccountViewHolder {

    final AccountAdapter owner;
    AccountViewHolder(AccountAdapter adapter){
        this.owner = adapter;
    }

    public TextView nameView;

}
