/*
 * Focus listener for an editable ChoiceAdapter row. When the field loses focus it writes the
 * trimmed text into the adapter's items at the captured position; gaining focus only logs.
 */
package com.solrano.sendtopic.adapter;

import android.util.Log;
import android.view.View;

class EditFocusListener implements View.OnFocusChangeListener {
    final ChoiceAdapter adapter;
    private final int position;
    private final EditViewHolder holder;
    
    EditFocusListener(ChoiceAdapter adapter, int position, EditViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }
    
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    		if(hasFocus){
    			Log.e("setOnFocusChangeList","hasFocus == true");

    		}else{
    			Log.e("res", "失去焦点............");
    			// set replaces an entry rather than inserting one, so the position must already
    			// exist in items.
    			adapter.items.set(this.position, holder.editText.getText().toString().trim());
    		}
    }
}
