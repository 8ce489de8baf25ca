package com.dorvatra.colors.bean;

import java.io.Serializable;
import java.util.Map;

/**
 * Pairs a success flag with a map of string keys to string values.
 */
public class DownloadFilesBean implements Serializable {

    public boolean success;
    public Map<String, String> map;
}
