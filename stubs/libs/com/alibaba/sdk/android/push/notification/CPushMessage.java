// Plain stand-in for the Alibaba Cloud push SDK (com.alibaba.sdk.android.push.notification.CPushMessage): a pushed message.
package com.alibaba.sdk.android.push.notification;

public class CPushMessage {
}
