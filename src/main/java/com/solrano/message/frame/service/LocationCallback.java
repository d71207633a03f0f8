/*
 * Copies each non-null location fix, as strings, into the service's existing location object,
 * tagged with the current userId, for HeartbeatThread to send. A null fix leaves the old values in
 * place.
 */
package com.solrano.message.frame.service;

import com.baidu.location.BDLocation;

class LocationCallback implements LocationHelperCallback {
	final CSolranoCommService service;
    LocationCallback(CSolranoCommService service) {
        this.service = service;
    }

    @Override
    public void onLocation(BDLocation location) {
        if (location != null) {
            service.location.latitude = location.getLatitude() + "";
            service.location.longitude = location.getLongitude() + "";
            service.location.radius = location.getRadius() + "";
            service.location.addr = location.getAddrStr();
            service.location.city = location.getCity();
            service.location.district = location.getDistrict();
            service.location.province = location.getProvince();
            service.location.userid = service.userId + "";
        }
    }
}
