package com.ellevio.kindergarten.parent.service;

import cn.jpush.android.service.JCommonService;

/**
 * JCommonService 官方推送通用服务
 * 可以直接使用官方默认的实现逻辑，如果需要修改，可以继承此类进行修改
 */
public class MyJCommonService extends JCommonService {
}
