/*
 * Adds a new-version flag, plus download url and md5 strings that default to empty.
 */
package com.solrano.sjgslib.pagebean;

/**
 * 软件升级返回实体
 */
public class SoftUpdatePageBean extends BasePageBean {

    public int newversion;// 是否有新版本
    public String downurl = "";// 升级地址
    public String md5 = "";// 安装包的md5码
}
