/*
 * Has no fields of its own and only scopes the row type ListBean. ListBean's fields gather the
 * fields of OriginalOrzInfo's child, bar and staff types into one row.
 */
package com.torvavio.wisdomnf.mem.model;

import java.io.Serializable;
import java.util.List;

/**
 * 分配任务. Only a holder for ListBean, the organization row the distribution screens build
 * client-side from OriginalOrzInfo.
 */
public class DistributeTaskInfo {

    /**
     * Passed as the "bean" fragment argument and posted on EventBus, so it is Serializable.
     * modelType 4 is a person row; disabled true marks a unit row that opens a child level.
     */
    public static class ListBean implements Serializable {

        /**
         * id and name match the same-named fields of ChildrenBeanXX.
         */
        private String id;
        private String name;
        /**
         * workNo, roleId and roleName match the same-named fields of StaffListBean.
         */
        private String workNo;
        private String roleId;
        private String roleName;
        private int modelType;
        private boolean disabled;
        /**
         * barList and barId sit beside beanList, which holds a bar's StaffListBean rows.
         */
        private boolean barList;
        private String barId;
        /**
         * Same name and type as sum on ChildrenBeanXX and BarListBean.
         */
        private int sum;
        /**
         * Each element must stay Serializable, and so must the List object itself, or writing this
         * bean into a Bundle fails.
         */
        private List<OriginalOrzInfo.BarListBean.StaffListBean> beanList;
        private boolean titleEnable;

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

        public String getWorkNo() {
            return workNo;
        }

        public void setWorkNo(String workNo) {
            this.workNo = workNo;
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

        public int getModelType() {
            return modelType;
        }

        public void setModelType(int modelType) {
            this.modelType = modelType;
        }

        public boolean isDisabled() {
            return disabled;
        }

        public void setDisabled(boolean disabled) {
            this.disabled = disabled;
        }

        public boolean isBarList() {
            return barList;
        }

        public void setBarList(boolean barList) {
            this.barList = barList;
        }

        public void setBarId(String barId) {
            this.barId = barId;
        }

        public int getSum() {
            return sum;
        }

        public void setSum(int sum) {
            this.sum = sum;
        }

        public List<OriginalOrzInfo.BarListBean.StaffListBean> getBeanList() {
            return beanList;
        }

        public void setBeanList(List<OriginalOrzInfo.BarListBean.StaffListBean> beanList) {
            this.beanList = beanList;
        }

        public boolean isTitleEnable() {
            return titleEnable;
        }

        public void setTitleEnable(boolean titleEnable) {
            this.titleEnable = titleEnable;
        }
    }
}
