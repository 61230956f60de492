package com.quavanor.maimaifang.freedom.adapter;

/**
 * 标记接口
 */
public interface AdapterMarker {
}
