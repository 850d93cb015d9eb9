/*
 * Entry activity whose callback handling is inherited from the ShareSDK Yixin handler; received
 * messages trigger no action here.
 */
package com.teldarel.heart.yxapi;

import cn.sharesdk.yixin.utils.YXMessage;
import cn.sharesdk.yixin.utils.YixinHandlerActivity;

/**
 * @Description: 易信回调类
 */
public class YXEntryActivity extends YixinHandlerActivity
{

    @Override
    public void onReceiveMessageFromYX(YXMessage msg) {

    }
}
