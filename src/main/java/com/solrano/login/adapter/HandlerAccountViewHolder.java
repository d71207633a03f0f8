/*
 * Caches a row's name TextView for HandlerAccountAdapter, so each rebind of a recycled row skips
 * findViewById.
 */
package com.solrano.login.adapter;

import android.widget.TextView;

class HandlerAccountViewHolder {

    final HandlerAccountAdapter owner;
    HandlerAccountViewHolder(HandlerAccountAdapter adapter){
        this.owner = adapter;
    }

    public TextView nameView;

}
