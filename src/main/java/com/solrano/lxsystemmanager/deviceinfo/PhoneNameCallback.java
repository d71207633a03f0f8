/*
 * Stores the looked-up phone name under thisphoneName and shows it in the host's phone-name view;
 * a null bean or a null phone leaves both the preference and the view unchanged.
 */
package com.solrano.lxsystemmanager.deviceinfo;

import com.solrano.common.util.SignPrefs;
import com.solrano.sjgslib.pagebean.PhoneTypeByUaPageBean;

class PhoneNameCallback implements PhoneInfoCallback {
	final SystemInfoFragment _host;

	PhoneNameCallback(SystemInfoFragment host) {
		_host = host;
	}

	@Override
	public void onResult(PhoneTypeByUaPageBean phoneBean) {

		if (phoneBean != null && phoneBean.phone != null) {
			SignPrefs.putString(_host.getActivity(), "thisphoneName", phoneBean.phone.phonename);

			_host.phoneName.setText(phoneBean.phone.phonename);
		}

	}
}
