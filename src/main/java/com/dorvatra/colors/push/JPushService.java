/*
 * Subclasses JCommonService without changes, so all behaviour comes from the JPush SDK.
 */
package com.dorvatra.colors.push;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {
}
