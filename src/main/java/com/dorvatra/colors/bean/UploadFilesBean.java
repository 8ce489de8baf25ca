/*
 * Holds a length int plus name, mimeType and url strings.
 */
package com.dorvatra.colors.bean;

import java.io.Serializable;

public class UploadFilesBean implements Serializable {

    public int length;
    public String name;
    public String mimeType;
    public String url;
}
