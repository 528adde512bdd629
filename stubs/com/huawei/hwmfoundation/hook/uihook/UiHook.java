// Plain stand-in for the Huawei cloud-meeting SDK: the AspectJ aspect its woven UI classes route
// their clicks through. The stand-in just lets the click run.
package com.huawei.hwmfoundation.hook.uihook;

import org.aspectj.lang.ProceedingJoinPoint;

public class UiHook {
    private static final UiHook INSTANCE = new UiHook();

    public static UiHook aspectOf() {
        return INSTANCE;
    }

    public Object aroundJoinClickPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        return joinPoint.proceed();
    }
}
