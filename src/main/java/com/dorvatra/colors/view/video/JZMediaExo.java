/*
 * Keeps all of JZMediaSystem's playback behaviour; the constructor only passes the player through.
 */
package com.dorvatra.colors.view.video;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

/**
 * 播放器内核：VideoPlayActivity把这个类交给Jzvd，由它创建。这里用系统MediaPlayer播放。
 */
public class JZMediaExo extends JZMediaSystem {

    public JZMediaExo(Jzvd jzvd) {
        super(jzvd);
    }
}
