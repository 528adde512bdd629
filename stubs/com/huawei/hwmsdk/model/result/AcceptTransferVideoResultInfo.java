// Plain stand-in for the Huawei cloud-meeting SDK: result of accepting a switch to video (named as a type only).
package com.huawei.hwmsdk.model.result;

public class AcceptTransferVideoResultInfo {
}
