/*
 * Splits one string into a first and second part. Both fields start empty, and parse fills them in
 * place and returns this for chaining.
 */
package com.solrano.message.lexunframemessageback;

public class KeyValuePair{
	public String first= "";
	public String second= "";	
	public KeyValuePair(){		
	}		
	public KeyValuePair parse(String info, String separator){
		if(info== null || separator== null){
			return this;
		}				
		// separator is a regex for String.split. With ":", "a:b" gives first "a" and second "b".
		// Three or more pieces leave both fields unchanged.
		String[] infos= info.split(separator);
		if(infos== null || infos.length== 0){
			return this;
		}
		switch(infos.length){
		case 1:
			this.first= infos[0];
			break;
		case 2:
			this.first= infos[0];
			this.second= infos[1];
			break;
		default:
			break;
		}
		return this;
	}
}
