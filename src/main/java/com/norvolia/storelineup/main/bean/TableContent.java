package com.norvolia.storelineup.main.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class TableContent {
    @Id
    private Long id;
    private String tableContentNo;
    private String tableClassNo;
    private String tableContentName;
    private String tableContentPersonNum;
    private String tableContentPhone;
    private String tableContentTime;



    /**
     *  0 默认状态
     *  1 开吃
     *  2 过号
     */
    private String tableContentState;



    public String getTableContentState() {
        return tableContentState;
    }

    public void setTableContentState(String tableContentState) {
        this.tableContentState = tableContentState;
    }

    public String getTableContentTime() {
        return tableContentTime;
    }

    public void setTableContentTime(String tableContentTime) {
        this.tableContentTime = tableContentTime;
    }

    public String getTableContentPersonNum() {
        return tableContentPersonNum;
    }

    public void setTableContentPersonNum(String tableContentPersonNum) {
        this.tableContentPersonNum = tableContentPersonNum;
    }

    public String getTableContentName() {
        return tableContentName;
    }

    public void setTableContentName(String tableContentName) {
        this.tableContentName = tableContentName;
    }

    public String getTableContentNo() {
        return tableContentNo;
    }

    public void setTableContentNo(String tableContentNo) {
        this.tableContentNo = tableContentNo;
    }

    @Generated(hash = 1683524350)
    public TableContent(Long id, String tableContentNo, String tableClassNo,
            String tableContentName, String tableContentPersonNum,
            String tableContentPhone, String tableContentTime,
            String tableContentState) {
        this.id = id;
        this.tableContentNo = tableContentNo;
        this.tableClassNo = tableClassNo;
        this.tableContentName = tableContentName;
        this.tableContentPersonNum = tableContentPersonNum;
        this.tableContentPhone = tableContentPhone;
        this.tableContentTime = tableContentTime;
        this.tableContentState = tableContentState;
    }

    @Generated(hash = 941465313)
    public TableContent() {
    }

    @Override
    public String toString() {
        return "TableContent{" +
                "tableContentNo='" + tableContentNo + '\'' +
                ", tableClassNo='" + tableClassNo + '\'' +
                ", tableContentName='" + tableContentName + '\'' +
                ", tableContentPersonNum='" + tableContentPersonNum + '\'' +
                ", tableContentPhone='" + tableContentPhone + '\'' +
                ", tableContentTime='" + tableContentTime + '\'' +
                ", tableContentState='" + tableContentState + '\'' +
                '}';
    }

    public String getTableClassNo() {
        return tableClassNo;
    }

    public void setTableClassNo(String tableClassNo) {
        this.tableClassNo = tableClassNo;
    }

    public String getTableContentPhone() {
        return tableContentPhone;
    }

    public void setTableContentPhone(String tableContentPhone) {
        this.tableContentPhone = tableContentPhone;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
