package com.teldarel.heart.apshare;

import cn.sharesdk.alipay.utils.AlipayHandlerActivity;

/**
* FileName: ShareEntryActivity
* Fun: 支付宝回调类
*/
public class ShareEntryActivity extends AlipayHandlerActivity
{
}
