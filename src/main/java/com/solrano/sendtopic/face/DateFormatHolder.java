/*
 * Gives each thread its own SimpleDateFormat for the yyyy-MM-dd pattern, built lazily by
 * initialValue on that thread's first get.
 */
package com.solrano.sendtopic.face;

import java.text.SimpleDateFormat;

/**
 * 日期格式化Holder,这里不能用普通的静态日期对象，因为日期日期格式化类不是线程安全的。
 */
class DateFormatHolder extends ThreadLocal {

	protected SimpleDateFormat createFormat() {
		return new SimpleDateFormat("yyyy-MM-dd");
	}

	protected Object initialValue() {
		return createFormat();
	}
}
