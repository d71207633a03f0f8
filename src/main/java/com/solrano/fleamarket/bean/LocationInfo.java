/*
 * Plain data holder for one geographic point: its coordinates, the address split into parts, the
 * full address text and a map path, set field by field or all at once.
 */
package com.solrano.fleamarket.bean;

public class LocationInfo {

	/**纬度**/
	public double lat;
	/**经度**/
	public double lon;
	
	public String addstr;
	/**省**/
	public String province;
	/**市**/
	public String city;
	/**区，县**/
	public String district;
	/**街道**/
	public String street;
	/**街道号码**/
	public String streetNumber;
	
	public String mappath;
	
	public LocationInfo(){}
	
	/**
	 * Longitude comes before latitude in this parameter list, the reverse of the field order.
	 */
	public LocationInfo(double lon,double lat,String province,
			String city,String district,
			String street,String streetNumber,
			String addstr,String mappath){
		this.lat=lat;
		this.lon=lon;
		this.province = province;
		this.city = city;
		this.district = district;
		this.street = street;
		this.streetNumber = streetNumber;
		this.addstr=addstr;
		this.mappath=mappath;
	}
	
}
