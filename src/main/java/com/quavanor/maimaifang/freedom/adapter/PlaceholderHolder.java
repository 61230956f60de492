package com.quavanor.maimaifang.freedom.adapter;

/**
 * 占位符Holder
 * 
 */
class PlaceholderHolder {
}
