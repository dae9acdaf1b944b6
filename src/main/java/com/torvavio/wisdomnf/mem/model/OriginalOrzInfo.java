/*
 * Describes one organization level with three lists: sub-units with a count each, bars each with a
 * count and its staff, and staff placed directly at the level. Only the staff types are
 * Serializable, because they travel inside DistributeTaskInfo.ListBean; the level, child and bar
 * types are not.
 */
package com.torvavio.wisdomnf.mem.model;

import java.io.Serializable;
import java.util.List;

/**
 * 公司组织 (task/queryEmys, one element per level). children are sub-units, barList the bars with
 * their staff, staffList the staff directly under this unit.
 */
public class OriginalOrzInfo {

    /**
     * A child carries only id, name and sum; its own bars and staff are not nested here.
     */
    private List<ChildrenBeanXX> children;
    private List<BarListBean> barList;
    /**
     * Typed as StaffListBeanXXXXX, which adds nothing to StaffListBean, so these rows can be used
     * wherever bar staff rows are expected.
     */
    private List<StaffListBeanXXXXX> staffList;

    public List<ChildrenBeanXX> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBeanXX> children) {
        this.children = children;
    }

    public List<BarListBean> getBarList() {
        return barList;
    }

    public void setBarList(List<BarListBean> barList) {
        this.barList = barList;
    }

    public List<StaffListBeanXXXXX> getStaffList() {
        return staffList;
    }

    public void setStaffList(List<StaffListBeanXXXXX> staffList) {
        this.staffList = staffList;
    }

    public static class ChildrenBeanXX {

        private String id;
        private String name;
        /**
         * Taken as sent in the reply; nothing here computes it.
         */
        private int sum;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSum() {
            return sum;
        }

        public void setSum(int sum) {
            this.sum = sum;
        }
    }

    public static class BarListBean {

        /**
         * Same name and type as DistributeTaskInfo.ListBean's barId.
         */
        private String barId;
        private String barName;
        /**
         * Sent in the reply, not computed from staffList here.
         */
        private int sum;
        /**
         * These rows are the type that a DistributeTaskInfo.ListBean keeps in beanList.
         */
        private List<StaffListBean> staffList;

        public String getBarId() {
            return barId;
        }

        public void setBarId(String barId) {
            this.barId = barId;
        }

        public String getBarName() {
            return barName;
        }

        public void setBarName(String barName) {
            this.barName = barName;
        }

        public int getSum() {
            return sum;
        }

        public void setSum(int sum) {
            this.sum = sum;
        }

        public List<StaffListBean> getStaffList() {
            return staffList;
        }

        public void setStaffList(List<StaffListBean> staffList) {
            this.staffList = staffList;
        }

        /**
         * Kept on a DistributeTaskInfo.ListBean that travels in a Bundle, so it is Serializable.
         */
        public static class StaffListBean implements Serializable {

            /**
             * All four fields are Strings; a field added here must also be Serializable, or
             * passing the row in a Bundle fails.
             */
            private String userName;
            private String workNo;
            private String roleId;
            private String roleName;

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getWorkNo() {
                return workNo;
            }

            public void setWorkNo(String workNo) {
                this.workNo = workNo;
            }

            public String getRoleId() {
                return roleId;
            }

            public void setRoleId(String roleId) {
                this.roleId = roleId;
            }

            public String getRoleName() {
                return roleName;
            }

            public void setRoleName(String roleName) {
                this.roleName = roleName;
            }
        }
    }

    /**
     * The staff working directly at this level: the same fields as a store's staff.
     */
    public static class StaffListBeanXXXXX extends BarListBean.StaffListBean {
    }
}
