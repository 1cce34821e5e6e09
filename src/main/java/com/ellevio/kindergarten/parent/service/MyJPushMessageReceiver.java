package com.ellevio.kindergarten.parent.service;

import cn.jpush.android.service.JPushMessageReceiver;

/**
 * JPushMessageReceiver 官方消息通道
 * 可以直接使用官方默认的实现逻辑，如果需要修改，可以继承此类进行修改
 */
public class MyJPushMessageReceiver extends JPushMessageReceiver {
}
