package com.norvolia.storelineup.main.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class TableClass {
    @Id
    private Long id;
    private String tableClassNo;
    private String tableClassName;
    private int tableClassCount;
    private int tableClassMaxPersonNum;
    private int tableClassMinPersonNum;

    private boolean isSelect = false;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getTableClassMinPersonNum() {
        return tableClassMinPersonNum;
    }

    public void setTableClassMinPersonNum(int tableClassMinPersonNum) {
        this.tableClassMinPersonNum = tableClassMinPersonNum;
    }

    public int getTableClassMaxPersonNum() {
        return tableClassMaxPersonNum;
    }

    public void setTableClassMaxPersonNum(int tableClassMaxPersonNum) {
        this.tableClassMaxPersonNum = tableClassMaxPersonNum;
    }

    public int getTableClassCount() {
        return tableClassCount;
    }

    public void setTableClassCount(int tableClassCount) {
        this.tableClassCount = tableClassCount;
    }

    public String getTableClassName() {
        return tableClassName;
    }

    public void setTableClassName(String tableClassName) {
        this.tableClassName = tableClassName;
    }

    public String getTableClassNo() {
        return tableClassNo;
    }

    public void setTableClassNo(String tableClassNo) {
        this.tableClassNo = tableClassNo;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Generated(hash = 1049426464)
    public TableClass(Long id, String tableClassNo, String tableClassName,
            int tableClassCount, int tableClassMaxPersonNum,
            int tableClassMinPersonNum) {
        this.id = id;
        this.tableClassNo = tableClassNo;
        this.tableClassName = tableClassName;
        this.tableClassCount = tableClassCount;
        this.tableClassMaxPersonNum = tableClassMaxPersonNum;
        this.tableClassMinPersonNum = tableClassMinPersonNum;
    }

    @Generated(hash = 1235964449)
    public TableClass() {
    }



}
