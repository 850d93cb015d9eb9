package com.teldarel.heart.ddshare;

import cn.sharesdk.dingding.utils.DingdingHandlerActivity;

/**
* FileName: DDShareActivity
* Fun: 钉钉回调类
*/
public class DDShareActivity extends DingdingHandlerActivity
{
}
