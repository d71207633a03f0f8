/*
 * Parses a separator-joined descriptor of the form name[,width[,height[,suffix]]] into fields that
 * default to "" and 0, and returns this for chaining.
 */
package com.solrano.message.lexunframemessageback;

/**
 * 
 *	信息解析对象结构
 */
public class ParsedInfo{
	public String suffix= "";
	public int width= 0;
	public int height= 0;
	public String name= "";		
	public ParsedInfo(){		
	}		
	public ParsedInfo parse(String info, String separator){
		if(info== null || separator== null){
			return this;
		}				
		String[] infos= info.split(separator);
		if(infos== null || infos.length== 0){
			return this;
		}
		// The piece count picks the fields to fill; more than four pieces leaves every default.
		// The separator is a regex, so "a.jpg|100|80" needs "\\|" to give name a.jpg, width 100
		// and height 80.
		switch(infos.length){
		case 1:
			this.name= infos[0];
			break;
		case 2:
			this.name= infos[0];			
			try{
				this.width= Integer.parseInt(infos[1]);
			} catch (Exception e){				
			}							
			break;
		case 3:
			// A bad number stops the remaining assignments, so name and any width parsed before it
			// are kept, and later fields stay at their defaults.
			try{				
				this.name= infos[0];
				this.width= Integer.parseInt(infos[1]);				
				this.height= Integer.parseInt(infos[2]);				
			} catch (Exception e){
			}
			break;			
		case 4:
			try{				
				this.name= infos[0];
				this.width= Integer.parseInt(infos[1]);
				this.height= Integer.parseInt(infos[2]);
				this.suffix= infos[3];				
			} catch (Exception e){				
			}
			break;
		default:
			break;
		}
		return this;
	}
}
