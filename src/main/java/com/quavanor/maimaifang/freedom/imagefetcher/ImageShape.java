/*
 * Only Circle exists; ImageFetcher draws a circle for it and a plain bitmap while no shape is set.
 */
package com.quavanor.maimaifang.freedom.imagefetcher;

/**
 * 图片显示的形状.
 */
public enum ImageShape {
	Circle
}
