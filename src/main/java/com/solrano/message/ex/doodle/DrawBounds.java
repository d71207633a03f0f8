/*
 * Tracks a drawing's extent. setMaxX and setMaxY ignore negative values and only ever raise the
 * stored maxima, while setMax overwrites both maxima without checks. The minima have no setter
 * here, so they keep their initial 0.0.
 */
package com.solrano.message.ex.doodle;

/**当前路径的最大边界值对象*/
public class DrawBounds {
	/**路径的最大边界X值*/
	private float maxX = 0.0f;
	/**路径的最大边界Y值*/
	private float maxY = 0.0f;
	/**路径的最小边界X值*/
	private float minX = 0.0f;
	/**路径的最小边界Y值*/
	private float minY = 0.0f;

	public float getMaxX() {
		return maxX;
	}

	public void setMaxX(float maxX) {
		if (maxX < 0) {
			return;
		}
		if (maxX > this.maxX) {
			this.maxX = maxX;
		}
	}
	/**设置最大边界值
	 * @param x X轴的值
	 * @param y Y轴的值
	 * */
	public void setMax(float x,float y) {
		// Unlike setMaxX and setMaxY, this assigns directly, so it can lower the maxima or store
		// negative values.
		this.maxX = x;
		this.maxY = y;
	}
	public float getMaxY() {
		return maxY;
	}

	public void setMaxY(float maxY) {
		if (maxY < 0) {
			return;
		}
		if (maxY > this.maxY) {
			this.maxY = maxY;
		}
	}

	public float getMinX() {
		return minX;
	}

	public float getMinY() {
		return minY;
	}
	
}
