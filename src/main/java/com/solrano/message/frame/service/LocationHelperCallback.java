/*
 * Callback that receives one location result as the Baidu SDK's BDLocation object.
 */
package com.solrano.message.frame.service;

import com.baidu.location.BDLocation;

public interface LocationHelperCallback {

	void onLocation(BDLocation location);
}
