/*
 * Opens a chat with the nearby user behind a tapped row, mapping list positions to indexes in
 * NearPersonListAct.users.
 */
package com.solrano.message.location;

import android.view.View;
import android.widget.AdapterView;

import com.solrano.message.location.bean.NearUserBean;

class NearPersonItemClickListener implements AdapterView.OnItemClickListener {
	final NearPersonListAct owner;

	NearPersonItemClickListener(NearPersonListAct owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Subtracts the one header row; position 0 gives -1, which is ignored.
		int location = position - 1;
		// Indexes past the end of the list are ignored rather than throwing.
		if (owner.users == null || location < 0 || location >= owner.users.size()) return;
		NearUserBean user = owner.users.get(location);
		owner.startChat(user);
	}
}
