/*
 * Holds a record of string fields plus fileList, a list of FileList attachments.
 */
package com.dorvatra.colors.bean;

import java.io.Serializable;
import java.util.List;

public class SaveSolutionBean implements Serializable {

    public String contactName;
    public String phone;
    public String uuid;
    public String solutionItemUuid;
    public String solutionItemName;
    public String enterpriseUuid;
    public String enterpriseName;
    public String enterName;
    public String title;
    public String result;
    public String content;
    public String userUuid;
    public String userName;
    public String createTime;
    public String completeTime;
    public String remark;
    public List<FileList> fileList;
    /**
     * Static nested, so a FileList can be created on its own with new SaveSolutionBean.FileList(),
     * with no SaveSolutionBean instance behind it.
     */
    public static class FileList implements Serializable {

        public String uuid;
        public String consultUuid;
        public String fileName;
        public String filePath;
    }

}
