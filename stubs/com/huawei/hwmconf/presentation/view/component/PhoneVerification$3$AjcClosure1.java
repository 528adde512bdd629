// Plain stand-in for the Huawei cloud-meeting SDK: the ajc around-closure of the service agreement link click.
// Its state holds {owner, view, join point}; run does the click's body.
package com.huawei.hwmconf.presentation.view.component;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PhoneVerification$3$AjcClosure1 extends AroundClosure {
    public PhoneVerification$3$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) throws Throwable {
        PhoneVerification$3.onClick_aroundBody0((PhoneVerification$3) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
