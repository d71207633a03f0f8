package com.solrano.message.frame.service;

import com.baidu.location.BDLocation;

public interface LocationCallback2 {

	void onLocation(BDLocation location);
}
