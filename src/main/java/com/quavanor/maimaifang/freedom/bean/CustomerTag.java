/*
 * Pairs a CustomerBean with an int index so both can be passed together. The position is stored as
 * given and is never checked against any list.
 */
package com.quavanor.maimaifang.freedom.bean;

/**
 * 列表中的一条客户数据及其位置
 */
public class CustomerTag {
    
    private CustomerBean customer;
    
    /** customer在列表中的位置 */
    private int position;
    
    public CustomerBean getCustomer() {
        return customer;
    }
    
    public int getPosition() {
        return position;
    }
    
    public void setCustomer(CustomerBean customer) {
        this.customer = customer;
    }
    
    public void setPosition(int position) {
        this.position = position;
    }
    
}
