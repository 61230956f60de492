/*
 * Holder for an invited-user count and a list of staff numbers that are already registered. Both
 * are set and read through plain accessors, and the list reference is kept as given.
 */
package com.quavanor.maimaifang.freedom.bean;

import java.util.List;

public class ContactInfo {

    // 已邀请用户数
    private int invitedCount;
    // 已经注册的麦麦房员工号
    private List<String> registerStaff;

    public int getInvitedCount() {
        return invitedCount;
    }

    public List<String> getRegisterStaff() {
        return registerStaff;
    }

    public void setInvitedCount(int invitedCount) {
        this.invitedCount = invitedCount;
    }

    public void setRegisterStaff(List<String> registerStaff) {
        this.registerStaff = registerStaff;
    }

}
