/*
 * Describes one numbered part of a file by start and end offsets; pos is relative, so startpos
 * 1000 with pos 200 means offset 1200.
 */
package com.solrano.socketuploadfile.bean;

public class CPartHead {

	/**
	 * 数据分区编号 ,从零开始
	 */
	public int partid;
	/**
	 * 数据起始位置
	 */
	public long startpos;
	/**
	 * 数据结束位置,有可能是文件大小
	 */
	public long endpos;
	/**
	 * 数据开始的【相对】位置，绝对位置要 加上startpos。
	 */
	public long pos;

	public CPartHead() {
		super();
	}

	public CPartHead(int partid, long startpos, long endpos, long pos) {
		super();
		this.partid = partid;
		this.startpos = startpos;
		this.endpos = endpos;
		this.pos = pos;
	}
}
